package app.event;

/** Listener registered on a MessageListener with the executor it is called on. */
public interface CommunityWorkoutDetails {
}
