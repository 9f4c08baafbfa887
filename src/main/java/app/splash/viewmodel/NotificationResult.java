/*
 * Describes the outcome of reading notification data: NotificationSuccess carries the data,
 * NotificationEmpty means none was found, and NotificationFailure holds the exception that stopped
 * the read. FetchNotificationData produces these and NavigationObserver consumes them. The two
 * value-carrying cases compare by their contents, while NotificationEmpty keeps identity equality.
 */
package app.splash.viewmodel;

import app.util.StringUtils;
import app.data.NotificationData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationResult {

    public NotificationResult() {
    }
    public NotificationResult(DefaultConstructorMarker marker) {

    }

    public static final class NotificationEmpty extends NotificationResult {
        public static final NotificationEmpty INSTANCE = new NotificationEmpty();

        public NotificationEmpty() {
            super(null);
        }
    }

    public static final class NotificationFailure extends NotificationResult {
        public final Exception exception;

        /**
         * The exception is stored without a null check; hashCode then yields 0 for a null one.
         */
        public NotificationFailure(Exception exc) {
            super(null);
            this.exception = exc;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NotificationFailure) {
                    NotificationFailure other = (NotificationFailure) obj;
                    // areEqual treats two nulls as equal and otherwise uses the exception's
                    // equals, which for Throwable is identity, so two failures match only when
                    // they wrap the same exception object.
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
            // The exception appears through its own toString inside the Error(exception=...)
            // wrapper.
            return StringUtils.newBuilder("Error(exception=").append(this.exception).append(")").toString();
        }
    }

    public static final class NotificationSuccess extends NotificationResult {
        public final NotificationData value;

        public NotificationSuccess(NotificationData notificationData) {
            super(null);
            // A null argument makes checkNotNullParameter throw, so value is always non-null once
            // constructed and hashCode returns the data's own hash.
            if (notificationData != null) {
                this.value = notificationData;
                return;
            }
            Intrinsics.checkNotNullParameter(notificationData, "value");
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NotificationSuccess) {
                    NotificationSuccess other = (NotificationSuccess) obj;
                    if (Intrinsics.areEqual(this.value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            NotificationData notificationData = this.value;
            if (notificationData != null) {
                return notificationData.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return StringUtils.newBuilder("Data(value=").append(this.value).append(")").toString();
        }
    }
}
