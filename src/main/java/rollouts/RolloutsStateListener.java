package rollouts;

/** Told each time the active rollouts change. */
public interface RolloutsStateListener {
    void onRolloutsStateChanged(RolloutsState rolloutsState);
}
