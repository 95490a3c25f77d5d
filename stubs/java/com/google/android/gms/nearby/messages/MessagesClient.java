package com.google.android.gms.nearby.messages;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google Nearby Messages' MessagesClient (play-services-nearby), which needs Play
 * services and a Bluetooth radio. Here "nearby" is the running application: its screens stand for
 * phones side by side. A subscriber is told, on the main thread, of each message published and
 * not yet unpublished: of those already out when it subscribes, and of later ones as they are
 * published, until it unsubscribes. Publications and subscriptions last as long as the
 * application (a new application starts with none).
 */
public class MessagesClient {

    private static Application application;
    private static final List<Message> published = new ArrayList<>();
    private static final List<MessageListener> subscribers = new ArrayList<>();

    public MessagesClient(Activity activity) {
        if (application != activity.getApplication()) {
            application = activity.getApplication();
            published.clear();
            subscribers.clear();
        }
    }

    private static void tell(MessageListener listener, Message message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only while both are still out when the main thread gets to it.
            if (subscribers.contains(listener) && published.contains(message)) {
                listener.onFound(message);
            }
        });
    }

    public Task<Void> publish(Message message) {
        if (!published.contains(message)) {
            published.add(message);
            for (MessageListener listener : subscribers) {
                tell(listener, message);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unpublish(Message message) {
        published.remove(message);
        return Tasks.forResult(null);
    }

    public Task<Void> subscribe(MessageListener listener) {
        if (!subscribers.contains(listener)) {
            subscribers.add(listener);
            for (Message message : published) {
                tell(listener, message);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        subscribers.remove(listener);
        return Tasks.forResult(null);
    }
}
