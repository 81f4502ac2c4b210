/*
 * Handles Firebase Cloud Messaging pushes and acts only on session-end messages. onMessageReceived
 * parses the JSON string stored under the payload's "data" key. When its "type" equals
 * Constants.SESSION_ENDED, it posts a high-priority notification through pushNotif and then calls
 * PopupUtils.tokenExpired to clear the user and prompt for a new login. pushNotif enables
 * NotificationReceiver, points the notification's tap intent at it and, on Android O and later,
 * registers the channel before posting. Exceptions in both paths are logged through Timber and go
 * no further. getBitmapFromURL is a separate, blocking image download.
 */
package com.lanravan.bus.driver.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FirebaseMessagingSer : FirebaseMessagingService() {
    val TAG = "FirebaseMsgService"
    /**
     * A fixed id means each pushNotif call replaces the earlier notification rather than adding
     * another.
     */
    val id = 101
    val gson = Gson()
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            // Messages that carry only a notification part have an empty data map and are ignored.
            if (remoteMessage.data.isNotEmpty()) {
                Log.d(TAG, "Message data payload: ${remoteMessage.data}")

                // The "data" entry is itself a JSON string. When it is missing, toString() yields
                // "null", which JSONObject rejects, and the catch below logs the error.
                val type = JSONObject(remoteMessage.data["data"].toString())
                // get throws when "type" is absent. getValue("title") below throws when "title" is
                // missing, and that also skips tokenExpired.
                if (type.get("type") == Constants.SESSION_ENDED) {
                    pushNotif(
                        getString(R.string.app_name),
                        remoteMessage.data.getValue("title"), remoteMessage.data
                    )

                    // This runs after the notification is posted. The stored user is cleared even
                    // with no activity in front; the dialog appears only if one is current.
                    PopupUtils.tokenExpired()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    /**
     * FCM calls this when the registration token changes. The new token is logged and then handed
     * to sendRegistrationToServer.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }


    fun sendRegistrationToServer(token: String?) {
    }

    fun pushNotif(title: String, msg: String, type: Map<String, String>) {
        try {
            val manager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val CHANNEL_ID = getString(R.string.default_notification_channel_id)
            // The receiver component is switched on at runtime before it serves as the broadcast
            // target. DONT_KILL_APP keeps the process running through the state change.
            val receiver = ComponentName(this, NotificationReceiver::class.java)
            val pm: PackageManager = packageManager
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            val i = Intent(this, NotificationReceiver::class.java)
            // The current time serves as the request code, so successive PendingIntents differ;
            // toInt() keeps only the low 32 bits of the millisecond count.
            val pi = PendingIntent.getBroadcast(
                applicationContext, System.currentTimeMillis().toInt(),
                i, PendingIntent.FLAG_CANCEL_CURRENT
            )
            val b = NotificationCompat.Builder(App.application)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pi)
                .setChannelId(CHANNEL_ID)
                .setSound(Uri.parse("android.resource://" + packageName + "/" + R.raw.definite))

            // The priority decides heads-up display below Android O, where channels do not exist.
            b.priority = NotificationCompat.PRIORITY_MAX
            // Channel importance, sound and vibration apply only on O and later. Recreating a
            // channel with an existing id leaves those settings as they were first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val CHANNEL_NAME: CharSequence = getString(R.string.app_name)
                val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
                mChannel.lightColor = Color.BLUE
                // The values alternate between pauses and vibrations in milliseconds, starting
                // with a 100 ms pause; the pattern totals 2800 ms.
                mChannel.setVibrationPattern(
                    longArrayOf(
                        100,
                        200,
                        300,
                        400,
                        500,
                        400,
                        300,
                        200,
                        400
                    )
                )
                mChannel.enableVibration(true)
                mChannel.setShowBadge(true)
                // These attributes go with the custom raw sound so the channel plays it with a
                // ringtone-type usage.
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                mChannel.setSound(
                    Uri.parse("android.resource://" + packageName + "/" + R.raw.definite),
                    audioAttributes
                )
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                manager.createNotificationChannel(mChannel)
            }
            // On O and later, this post comes after createNotificationChannel because a
            // notification on an unregistered channel is not displayed.
            manager.notify(id, b.build())

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This is a blocking network call. On the main thread Android throws
     * NetworkOnMainThreadException, which is not an IOException. A null or malformed strURL raises
     * MalformedURLException, which the catch turns into null.
     */
    fun getBitmapFromURL(strURL: String?): Bitmap? {
        return try {
            val url = URL(strURL)
            val connection = url
                .openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            val input: InputStream = connection.getInputStream()
            // The stream is closed and the connection released once the image is read.
            val bitmap = input.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
            bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
