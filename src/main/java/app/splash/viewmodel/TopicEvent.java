/*
 * Describes topic subscription events: Idle is a stateless singleton, Subscribed and Unsubscribed
 * name the topic involved, and Error carries the exception that occurred. The three value-carrying
 * cases get equals and hashCode from their single field, so two events of the same class with
 * equal contents compare equal. EventObserver receives these and picks out errors.
 */
package app.splash.viewmodel;

import app.util.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TopicEvent {

    public TopicEvent() {
    }
    public TopicEvent(DefaultConstructorMarker marker) {

    }

    public static final class Error extends TopicEvent {
        public final Exception exception;

        public Error(Exception exc) {
            super(null);
            // There is no null check here, unlike the topic classes; a null exception gives
            // hashCode 0 and equals another Error with a null exception.
            this.exception = exc;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Error) {
                    Error other = (Error) obj;
                    // Exceptions compare by identity, so two Errors are equal only when they hold
                    // the same exception object.
                    if (Intrinsics.areEqual(this.exception, other.exception)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Exception exc = this.exception;
            if (exc != null) {
                return exc.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Error(exception=").append(this.exception).append(")").toString();
        }
    }

    public static final class Idle extends TopicEvent {
        public static final Idle INSTANCE = new Idle();

        /**
         * Idle keeps Object's identity equality, so separately constructed Idle objects are never
         * equal to each other.
         */
        public Idle() {
            super(null);
        }
    }

    public static final class Subscribed extends TopicEvent {
        public final String topic;

        public Subscribed(String topic) {
            super(null);
            // A null topic makes checkNotNullParameter throw, so topic is never null after
            // construction.
            if (topic != null) {
                this.topic = topic;
                return;
            }
            Intrinsics.checkNotNullParameter(topic, "topic");
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // The class check keeps Subscribed and Unsubscribed apart: Subscribed(all-en)
                // equals another Subscribed(all-en) but not Unsubscribed(all-en).
                if (obj instanceof Subscribed) {
                    Subscribed other = (Subscribed) obj;
                    if (Intrinsics.areEqual(this.topic, other.topic)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String topic = this.topic;
            if (topic != null) {
                // Equal topic strings give equal hashes, since String hashCode depends only on the
                // characters, which keeps hashCode consistent with equals.
                return topic.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringUtils.appendTwo(StringUtils.newBuilder("Subscribed(topic="), this.topic, ")");
        }
    }

    public static final class Unsubscribed extends TopicEvent {
        public final String topic;

        public Unsubscribed(String topic) {
            super(null);
            // The same null rule as Subscribed applies: a null topic throws, so the field is
            // always set.
            if (topic != null) {
                this.topic = topic;
                return;
            }
            Intrinsics.checkNotNullParameter(topic, "topic");
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Unsubscribed) {
                    Unsubscribed other = (Unsubscribed) obj;
                    if (Intrinsics.areEqual(this.topic, other.topic)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String topic = this.topic;
            if (topic != null) {
                return topic.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringUtils.appendTwo(StringUtils.newBuilder("Unsubscribed(topic="), this.topic, ")");
        }
    }
}
