/*
 * Handles incoming push messages by turning the data payload into an intent for MainActivity. A
 * "report" kind opens the profile page. Any other kind opens a chat using the "ids" value. When no
 * activity is started, the intent goes to a system notification. Otherwise only "match" messages
 * produce UI, as an in-app dialog, and other kinds are just logged. Token changes are passed to
 * PushToken.
 */
package com.ixmemex.firebase

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixmemex.App
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.utils.extensions.showMatchDialog
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Shared across calls and reassigned by every message before use.
     */
    lateinit var intent: Intent
    /**
     * The new token is stored and refreshNextTime is set, so the next profile load sends it to the
     * server.
     */
    override fun onNewToken(token: String) {
        PushToken.currentToken = token
        PushToken.refreshNextTime = true
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.e("remoteMessage = ${remoteMessage.data}")
        // Missing keys become empty strings, so a message without "kind" falls through to the last
        // branch.
        val notificationBody = remoteMessage.data?.get("text") ?: ""
        var notificationTitle = remoteMessage.data?.get("title") ?: ""
        val type = remoteMessage.data?.get("kind") ?: ""
        var chatId = ""
        if (type == "report") {
            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("openProfilePage", true)
            notificationTitle = "Report"
        } else if (type == "message") {
            chatId = remoteMessage.data?.get("ids") ?: ""

            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("openChatById", chatId)
        } else {
            // "match" messages land here too, so their intent also opens a chat by "ids".
            chatId = remoteMessage.data?.get("ids") ?: ""

            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("openChatById", chatId)
        }

        // A null context means no activity is in the started state, so the user is told through
        // the notification shade instead.
        if (App.activityContextProvider.startedActivityContext == null)
            MyNotificationManager.createNotification(intent, notificationTitle, notificationBody)
        else {
            Timber.i("App is Active")
            // Compared ignoring case, unlike the exact checks on "report" and "message" above.
            if (type.equals("match", true)) {
                val context = App.activityContextProvider.startedActivityContext
                // Kept for the tap, since a later message replaces the intent field.
                val matchIntent = intent
                // The dialog must be built on the main thread, while Firebase delivers messages on
                // a background thread.
                context?.runOnUiThread {
                    showMatchDialog(context) {
                        context.startActivity(matchIntent)
                    }
                }
            }
        }
    }
}
