package app.notification.image;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import app.notification.model.NotificationTarget;

import d.c.a.m.u.r;
import d.c.a.q.e_2;

import e.i.e.g_2;
import e.i.e.i_2;

/**
 * An [e_2] that posts the notification once its image has loaded, or without it when loading fails.
 */
public final class NotificationImageListener implements e_2 {
    public final i_2 builder;
    public final NotificationManager notificationManager;
    public final NotificationTarget idProvider;

    /**
     * The NotificationImageListener constructor.
     *
     * @param builder [i_2]
     *   for the notification.
     * @param notificationManager The manager that posts the notification, may be null.
     * @param idProvider The provider for the ID that is used for the notification.
     */
    public NotificationImageListener(
            final i_2 builder,
            final NotificationManager notificationManager,
            final NotificationTarget idProvider) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.idProvider = idProvider;
    }

    /**
     * Load failed. The notification is still posted, without the image.
     */
    @Override
    public boolean k(
            final r exception,
            final Object model,
            final d.c.a.q.j.i_2 target,
            final boolean isFirstResource) {
        Notification notification = builder.a();
        // With a null manager nothing is posted, on either path.
        if (notificationManager != null) {
            // Both paths use the request code as the notification ID, so a later post for the same
            // target replaces the earlier one.
            notificationManager.notify(idProvider.getRequestCode(), notification);
        }
        return false;
    }

    @Override
    public boolean d(
            final Object resource,
            final Object model,
            final d.c.a.q.j.i_2 target,
            final d.c.a.m.a dataSource,
            final boolean isFirstResource) {
        // The request must load a Bitmap, or this cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        builder.f(bitmap);
        // The same bitmap is set both through builder.f and in the style, and the style is applied
        // before the notification is built.
        final g_2 style = new g_2();
        style.c = bitmap;
        style.d = null;
        style.e = true;
        builder.g(style);
        Notification notification = builder.a();
        if (notificationManager != null) {
            notificationManager.notify(idProvider.getRequestCode(), notification);
        }
        return false;
    }
}
