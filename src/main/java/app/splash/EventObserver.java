package app.splash;

import app.splash.viewmodel.TopicEvent;

import e.q.r;

public final class EventObserver<T> implements r {
    /**
     * One shared instance is enough because this observer has no fields.
     */
    public static final EventObserver INSTANCE = new EventObserver<>();

    @Override
    public final void a(Object obj) {
        TopicEvent topicEvent = (TopicEvent) obj;
        if (!(topicEvent instanceof TopicEvent.Unsubscribed) && !(topicEvent instanceof TopicEvent.Subscribed)) {
            boolean isError = topicEvent instanceof TopicEvent.Error;
        }
    }
}
