/*
 * cues and eventTimesUs are parallel lists: cues.get(i) holds the cues shown from
 * eventTimesUs.get(i) until the next event time. The times must be sorted ascending for the binary
 * searches to work.
 */
package subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A {@link Subtitle} made of cue lists and their sorted event times. */
@Deprecated
public final class SubtitleCues implements Subtitle {

  public final List<List<Cue>> cues;
  public final List<Long> eventTimesUs;

  public SubtitleCues(ArrayList<List<Cue>> cues, ArrayList<Long> eventTimesUs) {
    this.cues = cues;
    this.eventTimesUs = eventTimesUs;
  }

  @Override
  public final int getNextEventTimeIndex(long timeUs) {
    Long time = timeUs;
    List<Long> eventTimesUs = this.eventTimesUs;
    // When timeUs is absent, binarySearch returns the insertion point encoded as a negative value,
    // which ~ turns into the index of the first later event.
    int index = Collections.binarySearch(eventTimesUs, time);
    if (index < 0) {
      index = ~index;
    } else {
      int size = eventTimesUs.size();
      // Move past every event at exactly this time.
      while (++index < size && eventTimesUs.get(index).compareTo(time) == 0) {}
    }
    // For times [0, 10, 10, 20] and timeUs 10 this ends at index 3, the event at 20; -1 is
    // returned when no later event exists.
    return index < eventTimesUs.size() ? index : -1;
  }

  @Override
  public final List<Cue> getCues(long timeUs) {
    // Finds the last event time at or before timeUs; a time before the first event yields -1 and
    // so no cues.
    int index = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
    return index == -1 ? Collections.emptyList() : cues.get(index);
  }

  @Override
  public final long getEventTime(int index) {
    // Together the two checks throw IllegalArgumentException for any index outside 0 to
    // getEventTimeCount() - 1.
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < eventTimesUs.size());
    return eventTimesUs.get(index);
  }

  @Override
  public final int getEventTimeCount() {
    return eventTimesUs.size();
  }
}
