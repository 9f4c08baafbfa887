/*
 * Receives Firebase Cloud Messaging pushes and ignores any message that has no notification part.
 * For the rest, it maps the data payload into NotificationData and chooses a target from the type.
 * It then builds a high-importance notification on channel "19" whose tap opens the target's
 * pending intent. Glide loads the notification image, and the builder, manager and target are
 * handed to NotificationImageListener; this method never calls notify itself.
 */
package com.quavalia.sports.app.footballmap.ui.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import com.quavalia.sports.app.footballmap.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notification.image.NotificationImageListener
import app.data.NotificationData
import app.util.NotificationData
import app.tag.model.meta.NotificationType

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.notification != null) {
            val notification = remoteMessage.notification

            // Each "as String" throws when its key is missing, so the payload must carry all nine
            // keys. An unrecognised "type" value maps to UNKNOWN, but a missing one throws.
            val notificationData = with(remoteMessage.data) {
                NotificationData(
                    notificationType = when (get("type") as String) {
                        "NEWS" -> NotificationType.NEWS
                        "COUNTRY_UPDATE" -> NotificationType.COUNTRY_UPDATE
                        else -> NotificationType.UNKNOWN
                    },
                    documentId = get("document_id") as String,
                    collection = get("collection") as String,
                    imageUrl = get("image_url") as String,
                    title_en = get("title_en") as String,
                    title_de = get("title_de") as String,
                    title_es = get("title_es") as String,
                    title_fr = get("title_fr") as String,
                    title_pt = get("title_pt") as String
                )
            }
            // The same target builds the content intent and is passed to the image listener.
            val target = NotificationType.createTarget(notificationData.notificationType)
            val intent = target.createPendingIntent(this, notificationData)
            val notificationManager = getSystemService<NotificationManager>()

            // Channels exist only from API 26 on. Creating an already existing channel again does
            // not reset its importance, so doing it on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "19",
                    "Main",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager?.createNotificationChannel(channel)
            }

            // This channel ID must match the one created above, or the notification will not show
            // on API 26 and later.
            val builder = NotificationCompat.Builder(this, "19")
            builder.setContentTitle(notification?.title)
            builder.setContentText(notification?.body)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentIntent(intent)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(notification?.body)
            builder.setStyle(bigTextStyle)
            // A tap dismisses the notification.
            builder.setAutoCancel(true)
            // The image URL comes from the notification part, not from "image_url" in the data.
            // SIZE_ORIGINAL loads the bitmap at full size.
            Glide.with(this)
                .asBitmap()
                .load(notification?.imageUrl)
                .listener(NotificationImageListener(builder, notificationManager, target))
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }

    /**
     * The new token is only logged; this service does not send it anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d("MessagingService", token)
    }
}
