/*
 * Contract for delivering a RemoteMessage and for adding CommunityWorkoutDetails listeners, each
 * with an Executor, or removing them.
 */
package app.event;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.Executor;

public interface MessageListener {
    void notifyMessage(RemoteMessage messagePayload);

    void addListener(Executor executor, CommunityWorkoutDetails listener);

    void removeListener(CommunityWorkoutDetails listener);
}
