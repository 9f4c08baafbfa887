/*
 * Receives each TopicEvent from a LiveData stream and sorts it by type: Subscribed and
 * Unsubscribed are passed over, and any other event is checked for being an Error.
 */
package app.splash;

import app.splash.viewmodel.TopicEvent;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer<T> {
    public static final EventObserver INSTANCE = new EventObserver<>();

    @Override
    public final void onChanged(Object obj) {
        TopicEvent topicEvent = (TopicEvent) obj;
        if (!(topicEvent instanceof TopicEvent.Unsubscribed) && !(topicEvent instanceof TopicEvent.Subscribed)) {
            boolean isError = topicEvent instanceof TopicEvent.Error;
        }
    }
}
