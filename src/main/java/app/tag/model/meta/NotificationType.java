package app.tag.model.meta;

public enum NotificationType {
    /**
     * UNKNOWN stands apart from the two named types.
     */
    COUNTRY_UPDATE, NEWS, UNKNOWN;

    public static final NotificationTypeCompanion Companion =
            new NotificationTypeCompanion();

    public static final class NotificationTypeCompanion {
        private NotificationTypeCompanion() {}
    }
}
