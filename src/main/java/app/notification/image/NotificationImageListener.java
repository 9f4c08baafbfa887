package app.notification.image;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import app.notification.model.NotificationTarget;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An [RequestListener] that posts the notification once its image has loaded, or without it when loading fails.
 */
public final class NotificationImageListener implements RequestListener<Bitmap> {
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;
    public final NotificationTarget idProvider;

    /**
     * The NotificationImageListener constructor.
     *
     * @param builder [NotificationCompat.Builder]
     *   for the notification.
     * @param notificationManager The manager that posts the notification, may be null.
     * @param idProvider The provider for the ID that is used for the notification.
     */
    public NotificationImageListener(
            final NotificationCompat.Builder builder,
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
    public boolean onLoadFailed(
            final GlideException exception,
            final Object model,
            final Target target,
            final boolean isFirstResource) {
        Notification notification = builder.build();
        // With a null manager nothing is posted, on either path.
        if (notificationManager != null) {
            // Both paths use the request code as the notification ID, so a later post for the same
            // target replaces the earlier one.
            notificationManager.notify(idProvider.getRequestCode(), notification);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(
            final Bitmap resource,
            final Object model,
            final Target target,
            final DataSource dataSource,
            final boolean isFirstResource) {
        // The request must load a Bitmap, or the cast in the generated bridge method throws
        // ClassCastException.
        Bitmap bitmap = resource;
        builder.setLargeIcon(bitmap);
        // The same bitmap is set both as the large icon and in the style, and the style is applied
        // before the notification is built.
        final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(bitmap);
        style.bigLargeIcon(null);
        builder.setStyle(style);
        Notification notification = builder.build();
        if (notificationManager != null) {
            notificationManager.notify(idProvider.getRequestCode(), notification);
        }
        return false;
    }
}
