/*
 * Names the notification kinds, and createTarget turns one into a NotificationTarget by looking up
 * the constant of the same name.
 */
package app.tag.model.meta;

import app.notification.model.NotificationTarget;

public enum NotificationType {
    COUNTRY_UPDATE, NEWS, UNKNOWN;

    /**
     * The target whose screen a notification of this type opens.
     */
    public static NotificationTarget createTarget(NotificationType type) {
        // Enum.valueOf throws IllegalArgumentException if NotificationTarget has no constant with
        // this exact name, and a null type throws NullPointerException.
        return NotificationTarget.valueOf(type.name());
    }

    public static final NotificationTypeCompanion Companion =
            new NotificationTypeCompanion();

    public static final class NotificationTypeCompanion {
        private NotificationTypeCompanion() {}
    }
}
