package app.data.restday;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands each batch of a large video key set back to WorkoutDao.populateVideos (switchId 0). */
public final class DelegatingVideoFunction implements Function1 {
  public final int switchId;
  public final Object target;

  public DelegatingVideoFunction(int i, Object obj) {
    this.switchId = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    ((WorkoutDao) this.target).populateVideos((ArrayMap) obj);
    return Unit.INSTANCE;
  }
}
