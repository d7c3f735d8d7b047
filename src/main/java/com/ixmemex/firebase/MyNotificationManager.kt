/*
 * Posts system notifications on one high-importance channel, using the App instance as context. On
 * Android O and later, notifications sent to a channel that does not exist are not shown, so
 * setupChannel should run before createNotification. createNotification wraps the caller's intent
 * in a pending intent that can fire only once. It posts the result under a random id, so several
 * notifications can stay visible together. closeNotifications clears them all.
 */
package com.ixmemex.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.utils.DrawableTools
import java.security.SecureRandom

class MyNotificationManager {
    companion object {
        /**
         * Read once when the companion is first initialized, so App.app must already be set by
         * then.
         */
        private var mContext: App = App.app
        private var random = SecureRandom()
        /**
         * The same string serves as the channel's id, user-visible name and description.
         */
        private val channelId = "MeetRight-Notifications"

        fun setupChannel() {
            val notificationManager = NotificationManagerCompat.from(mContext)

            // Channels exist only from API 26. A channel that is already registered is left
            // untouched, so repeated calls are harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId)
                == null
            ) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(channelId, channelId, importance)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                channel.description = channelId
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(100)
                channel.setShowBadge(true)
                notificationManager.createNotificationChannel(channel)
            }
        }

        fun createNotification(intent: Intent, mTitle: String, text: String) {

            lateinit var notification: Notification
            // A random id keeps each notification separate instead of replacing the last one. Used
            // as the request code too, it gives each notification its own one-shot pending intent
            // with its own extras.
            val id = random.nextInt()
            // FLAG_ONE_SHOT lets the tap fire the intent once. FLAG_IMMUTABLE stops other apps
            // from changing its extras.
            val pendingIntent = PendingIntent
                .getActivity( mContext, id , intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE )
            val notificationManager = NotificationManagerCompat.from(mContext)

                // Priority, defaults and vibration set here take effect only below Android O. From
                // O onward, the channel settings above apply instead.
                notification = NotificationCompat.Builder(mContext, channelId)
                    .setContentTitle(mTitle)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setVibrate(longArrayOf(100))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(DrawableTools.drawableToBitmap(DrawableTools.getDrawable(mContext, R.mipmap.ic_launcher)))
                    .setSmallIcon(R.drawable.ic_push)
                    .build()

            notificationManager.notify(id, notification)
        }

        fun closeNotifications() {
            val notificationManager = NotificationManagerCompat.from(mContext)
            // This removes every notification this app has posted, not only those made by
            // createNotification.
            notificationManager.cancelAll()
        }
    }
}
