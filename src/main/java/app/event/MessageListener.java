package app.event;

import com.google.firebase.messaging.t_2;

import java.util.concurrent.Executor;

public interface MessageListener {
    void notifyMessage(t_2 messagePayload);

    void addListener(Executor executor, DravaLioDetails listener);

    void removeListener(DravaLioDetails listener);
}
