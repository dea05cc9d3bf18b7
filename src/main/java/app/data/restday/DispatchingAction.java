package app.data.restday;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of WorkoutDao.sync (switchId 0): the single argument is the transaction's
 * Continuation, and the work goes to RestDayStore.runSync with the DAO and the buffer.
 */
public final class DispatchingAction implements Function1 {
  public final int switchId;
  public final WorkoutDao dao;
  public final DoubleBuffer buffer;

  public DispatchingAction(int i, WorkoutDao dao, DoubleBuffer buffer) {
    this.switchId = i;
    this.dao = dao;
    this.buffer = buffer;
  }

  @Override
  public final Object invoke(Object obj) {
    return RestDayStore.runSync(this.dao, this.buffer, (Continuation) obj);
  }
}
