package app.data.bookmark;

import El.D_2;

import io.realm.W0_2;
import io.realm.o0_2;
import io.realm.p0_2;

import java.util.List;

import ln.t_2;

public final class ResultsChangeListener
    implements p0_2 {

  public final t_2 consumer;

  public ResultsChangeListener(t_2 consumer) {
    this.consumer = consumer;
  }

  /**
   * Hands the consumer the whole converted results on every change; the change set is ignored.
   */
  @Override
  public final void onChange(Object o, o0_2 changeSet) {
    W0_2 results = (W0_2) o;
    final List list = D_2.p0(results);
    consumer.d(list);
  }
}
