/*
 * Turns incoming push data that carries both a title and a description into a system notification
 * whose tap reopens MainActivity. onMessageReceived checks the payload and picks a path: when a
 * network is available it also posts a sticky MessageEvent, and when offline it puts the text in
 * the notification intent instead. MainActivity reads those intent extras when it is opened. Every
 * notification uses id 0, so a newer message replaces the one still shown.
 */
package com.my.pikup.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.my.pikup.R
import com.my.pikup.model.event.MessageEvent
import com.my.pikup.service.util.NetworkChecker
import com.my.pikup.view.activity.MainActivity
import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private fun showNotification(title: String, description: String, attachMessage: Boolean) {
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
        // task, so the tap does not stack another copy over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // MainActivity shows these extras in a dialog when opened from the notification
        if (attachMessage) {
            intent.putExtra("description", description)
            intent.putExtra("title", title)
        }

        // Request code 0 is shared by every message. FLAG_UPDATE_CURRENT overwrites the extras of
        // a pending intent that is still held, so the latest message's extras win. FLAG_ONE_SHOT
        // lets the intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "0!")
                .setSmallIcon(R.drawable.ic_wc_black_24dp)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        if (message != null) {
            val data = message.data

            if (data != null && data.containsKey("title") && message.data.containsKey("description")) {
                val title = data["title"] ?: ""
                val description = data["description"] ?: ""

                // When online, the extras are left off because the sticky event already carries
                // the message to MainActivity. When offline, the extras are the only carrier.
                if (NetworkChecker.isNetworkAvailable(this)) {
                    showNotification(title, description, false)
                    EventBus.getDefault().postSticky(MessageEvent(title, description))
                } else {
                    showNotification(title, description, true)
                }
            }
        }
    }
}
