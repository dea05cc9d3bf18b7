package rollouts;

import java.util.Set;

/** The rollouts active at one time. */
public interface RolloutsState {
    Set<RolloutAssignment> getRolloutAssignments();
}
