/*
 * Turns each incoming push message into a notification that opens EntryActivity, with the message
 * data as a DeepLink. The data map goes through Gson to JSON and back into a DeepLink. That object
 * is put on the notification's intent and supplies the title and text. A message whose type is
 * "verifieddocuments" in any letter case is also broadcast with that action, even if building the
 * notification failed. onNewToken compares the new token with the stored one but takes no action.
 */
package com.lorsano.payment.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lorsano.payment.EntryActivity;
import com.lorsano.payment.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.deeplink.DeepLink;
import app.util.RecyclerUtils;
import app.main.PrefsHelper;

import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Small icon resource, chosen anew for each message by API level; the builder reads a local
     * copy.
     */
    public int notificationIcon;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Passes only when the new token is non-empty, a token is already stored, and the two
        // differ.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(PrefsHelper.getInstance(this.getApplicationContext()).getString("KEY_FCM_TOKEN")) && !PrefsHelper.getInstance(this.getApplicationContext()).getString("KEY_FCM_TOKEN").equals(token)) {
            // a changed token is not acted on here
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {

        if (remoteMsg != null) {
            // The JSON round trip fills each DeepLink field whose serialized name matches a data
            // key; Gson drops keys with no matching field.
            String mapToStringJson = new Gson().toJson(remoteMsg.getData());
            DeepLink deepLink = new Gson().fromJson(mapToStringJson, DeepLink.class);
            try {
                Intent intent = new Intent(this, EntryActivity.class);
                intent.putExtra("deepLink", deepLink);
                // Also set as the plain pushMessageId extra, one of the keys EntryActivity can
                // rebuild a link from and clearDeepLink removes.
                if (!TextUtils.isEmpty(deepLink.getId())) {
                    intent.putExtra("pushMessageId", deepLink.getId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Using the current time as request code gives each notification its own
                // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite an earlier one's
                // extras; the int cast keeps only the low 32 bits.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    notificationIcon = R.mipmap.ic_blink_launcher;
                } else {
                    notificationIcon = R.drawable.app_icon;
                }

                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_blink_launcher);
                int notificationIcon = this.notificationIcon;
                NotificationCompat.Builder notificationBuilder;
                // From N on, the builder gets the channel id resource and high priority; below N
                // the remote-config app name is passed as the channel id, and Android ignores
                // channel ids before O.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id)).setLargeIcon(largeIcon).setSmallIcon(notificationIcon).setColor(getResources().getColor(R.color.white)).setContentTitle(deepLink.getTitle()).setContentText(deepLink.getMessage()).setStyle(new NotificationCompat.BigTextStyle().bigText(deepLink.getMessage())).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(Notification.CATEGORY_SERVICE);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, FirebaseRemoteConfig.getInstance().getString("app_name"))
                            .setSmallIcon(notificationIcon).setLargeIcon(largeIcon)
                            .setContentTitle(deepLink.getTitle())
                            .setContentText(deepLink.getMessage()).setStyle(new NotificationCompat.BigTextStyle().bigText(deepLink.getMessage()));
                }

                notificationBuilder.setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // From O on, a notification needs an existing channel; creating one that already
                // exists is allowed, so this runs for every message.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id), FirebaseRemoteConfig.getInstance().getString("app_name"), NotificationManager.IMPORTANCE_HIGH);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                if (notificationManager != null) {
                    // Uses a time-based id like the request code, so each new message adds a
                    // notification instead of replacing an older one.
                    notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
                }
            } catch (Exception exception) {
                RecyclerUtils.logException(exception);
            }

            if (deepLink != null && deepLink.getDeeplinkType() != null &&
                    !TextUtils.isEmpty(deepLink.getDeeplinkType()) && deepLink.getDeeplinkType().toLowerCase(Locale.ROOT).equalsIgnoreCase("verifieddocuments")) {
                // Receivers registered for this action get the same DeepLink object that was put
                // on the notification intent.
                Intent intent = new Intent("verifieddocuments");
                intent.putExtra("deepLink", deepLink);
                sendBroadcast(intent);
            }
        }
    }
}
