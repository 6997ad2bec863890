/*
 * Turns incoming Firebase data messages into system notifications and reports their receipt and
 * delivery. onMessageReceived copies the data map into a Bundle and lets CleverTap render the
 * messages it recognises as its own. Every other data message goes to showNotificationBackground,
 * which picks a target activity from the "ActionType" field and wraps it in a PendingIntent keyed
 * by "NotificationId". It then hands that intent to commonMethodNotification, which fills the
 * custom layouts, creates the "default" channel and posts. The counter numMessages is shared by
 * all notifications posted while one service instance lives, and onNewToken stores refreshed push
 * tokens and passes them to CleverTap.
 */
package com.ralvodex.production.GCM;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.BuildWealthActivity;
import com.ralvodex.production.activity.ContentPersonalizeActivity;
import com.ralvodex.production.activity.DashBoardActivity;
import com.ralvodex.production.activity.DigitalGoldStepsActivity;
import com.ralvodex.production.activity.FDBuildWealthActivity;
import com.ralvodex.production.activity.ProvidentialApplicationClass;
import com.ralvodex.production.activity.QueriesActivity;
import com.ralvodex.production.activity.SIPDetail;
import com.ralvodex.production.activity.SplashActivity;
import com.ralvodex.production.activity.SubBrokerBrokerageActivity;
import com.ralvodex.production.common.CommonKeyUtility;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.model.DeviceInfo;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * A message whose "ActionType" is present but matches none of the known values, and is not empty,
 * is logged and reported as received but never shown.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Log tag used by showNotificationBackground; the other methods pass their own literal tags.
     */
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Description and name for the "default" channel. Both the CleverTap path in onMessageReceived
     * and the local path in commonMethodNotification use them, so both post to the same channel
     * id.
     */
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    private static final String CHANNEL_NAME = "FCM";
    /**
     * Badge count given to setNumber. It is pre-incremented for each built notification, so the
     * first shows 1 and the second 2, and a new service instance starts again from zero.
     */
    private int numMessages = 0;

    //*****************************START_ONDELETEMESSAGES*****************************
    @Override
    public void onDeletedMessages() {
        // FCM calls this when pending messages were dropped before delivery; nothing is recovered
        // here, and the event is only logged.
        super.onDeletedMessages();
        Utils.showLog("MyFirebaseMessagingService", "onDeletedMessages:  OK");
    }//*****************************END_ONDELETEMESSAGES*****************************

    //*****************************START_MESSAGERECEIVED*****************************
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from the routing below ends here, including a missing or non-numeric
        // "NotificationId" in showNotificationBackground. That message then shows no notification
        // and sends no receive event.
        try {
            // The notification block is only logged; display is driven entirely by the data map
            // below.
            if (remoteMessage.getNotification() != null) {
                Utils.showLog("MyFirebaseMsgService", "Notification_Found_YES: " + remoteMessage.getNotification());
            } else {
                Utils.showLog("MyFirebaseMsgService", "Notification_Found_NO: NULL");
            }
            // A message with an empty data map is ignored past the logs above, even if it carries
            // a notification block.
            if (remoteMessage.getData().size() > 0) {
                Utils.showLog("MyFirebaseMsgService", "Data_SIZE: " + remoteMessage.getData().size());
                // The Bundle copy exists because CleverTap's origin check reads a Bundle, not the
                // RemoteMessage map.
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                    Utils.showLog("extraData", entry.getKey() + "-" + entry.getValue());
                }
                // CleverTap's own pushes go to its handler, so they skip the ActionType routing,
                // the receive event and the delivery call made for other messages.
                boolean fromCleverTap = CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
                if (fromCleverTap) {
                    // Notification channels exist only from Android O, so on older versions the
                    // handler posts without creating one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CleverTapAPI.createNotificationChannel(getApplicationContext(), "default", CHANNEL_NAME, CHANNEL_DESC, NotificationManager.IMPORTANCE_DEFAULT, true);
                    }
                    // The handler gets the RemoteMessage itself, not the Bundle copy.
                    new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);
                } else {
                    showNotificationBackground(remoteMessage);
                }
            }
        }catch (Exception ex) {
            // The location string comes from a fresh stack frame taken at this catch block, not
            // from ex, so it points at this handler rather than at the call that failed.
            Utility.saveExceptionLog(MyFirebaseMessagingService.this, "MyFirebaseMsgService", String.valueOf(new Throwable().getStackTrace()[0].getLineNumber()), ex);
            ex.printStackTrace();
        }
    }//*****************************END_MESSAGERECEIVED*****************************

    //*****************************START_SCHEDULE_NOTIFICATION*****************************
    @SuppressLint("UnspecifiedImmutableFlag")
    private void showNotificationBackground(RemoteMessage remoteMessage) {
        // Stays null only when ActionType is empty; in that case commonMethodNotification is told
        // there is no content intent.
        PendingIntent pendingIntent = null;
        Bundle bundle = new Bundle();
        // A failure here leaves bundle empty but does not stop routing, so the chosen activity
        // simply opens without "payLoad".
        try {
            Map<String, String> data = remoteMessage.getData();
            JSONObject object = new JSONObject(data);
            // The whole data map reaches the target activity as one JSON string under "payLoad".
            // For example, {"ActionType":".activity.SIPDetail","NotificationId":"42"} arrives as
            // that text.
            bundle.putString("payLoad", String.valueOf(object));
            Utils.showLog(TAG, "RemoteMessage:  " + remoteMessage.getData());
            Utils.showLog(TAG, "showNotificationBackground:  " + object);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // ActionType is compared case-insensitively and the first matching branch wins. The
        // NotificationId parsed to an int is the PendingIntent request code. Messages with
        // distinct ids therefore get distinct PendingIntents. A repeated id with an equal intent
        // reuses the existing one, and FLAG_UPDATE_CURRENT swaps in the newer extras.
        if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.ContentPersonalizeActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: activity_ContentPersonalizeActivity");
            Intent intent = new Intent(getApplicationContext(), ContentPersonalizeActivity.class);
            intent.putExtras(bundle);
            // FLAG_MUTABLE exists only from Android S, where a PendingIntent must declare its
            // mutability, so earlier versions get only FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Objects.requireNonNull throws NullPointerException when NotificationId is
                // absent, and Integer.parseInt throws NumberFormatException for text such as
                // "abc". Both propagate to the catch in onMessageReceived.
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.SIPDetail")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: activity_SIPDetail");
            Intent intent = new Intent(getApplicationContext(), SIPDetail.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.ViewOrder")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: activity.ViewOrder");
            Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.SubBrokerCommissionActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: SubBrokerCommissionActivity");
            Intent intent = new Intent(getApplicationContext(), SubBrokerBrokerageActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.PlayStore")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: PlayStore");
            Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
            intent.putExtra("ACTION","PLAYSTORE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.SplashActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: activity_SplashActivity");
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.BuildWealthActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: BuildWealthActivity");
            Intent intent = new Intent(getApplicationContext(), BuildWealthActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.QueriesActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: QueriesActivity");
            Intent intent = new Intent(getApplicationContext(), QueriesActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.FDBuildWealthActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: FDBuildWealthActivity");
            Intent intent = new Intent(getApplicationContext(), FDBuildWealthActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.DigitalGoldStepsActivity")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: DigitalGoldStepsActivity");
            Intent intent = new Intent(getApplicationContext(), DigitalGoldStepsActivity.class);
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase(".activity.DashboardActivity")) {
            Utils.showLog("MyFirebaseMessagingService", " --> " +remoteMessage.getData());
            Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
            // bundle holds only the "payLoad" key, so the putExtras call below adds it beside
            // these two extras without replacing them.
            intent.putExtra("profile","client");
            intent.putExtra("ACTION","profile");
            intent.putExtras(bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            commonMethodNotification(pendingIntent, remoteMessage, true);
        }else if (remoteMessage.getData().get("ActionType") != null && remoteMessage.getData().get("ActionType").equalsIgnoreCase("")) {
            Utils.showLog("MyFirebaseMessagingService", "Read_at: ActionType_BLANK");
            // With hasContentIntent false, no content intent is set, so tapping the notification
            // opens nothing.
            commonMethodNotification(null, remoteMessage, false);
        }

        // The receive event runs for every message routed here, whether shown or not, including
        // unmatched ActionType values. Absent fields are passed as null.
        DeviceInfo deviceInfo = Utility.getDeviceInfo(MyFirebaseMessagingService.this);
        try {
            // Reporting failures, such as a null deviceInfo, are caught here so they never reach
            // the exception log in onMessageReceived.
            Utils.notificationReceiveEvent(remoteMessage.getData().get("ActionType"), remoteMessage.getData().get("NotificationId"), remoteMessage.getData().get("Title"), deviceInfo.getDeviceId(), "MyFirebaseMsgService");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts one notification from the data fields "Title" and "Body", then reports
     * delivery. contentIntent is null only when hasContentIntent is false.
     */
    private void commonMethodNotification(PendingIntent contentIntent, RemoteMessage remoteMessage, boolean hasContentIntent) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;
        // From Android O the builder needs a channel id; the one-argument form serves older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, "default");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        // The collapsed and expanded views use two layouts but receive the same title, message,
        // app name and icons.
        RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.layout_custom_notification);
        RemoteViews bigContentView = new RemoteViews(this.getPackageName(), R.layout.layout_custom_notification1);
        contentView.setTextViewText(R.id.text_title, remoteMessage.getData().get("Title"));
        Spanned message;
        // Body is parsed as HTML, so "<b>Due</b> today" shows "Due" in bold.
        // FROM_HTML_MODE_COMPACT exists only from Android N, hence the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message = Html.fromHtml(remoteMessage.getData().get("Body"), Html.FROM_HTML_MODE_COMPACT);
        } else {
            message = Html.fromHtml(remoteMessage.getData().get("Body"));
        }
        contentView.setTextViewText(R.id.text_message, message);
        contentView.setTextViewText(R.id.text_appname, Utility.getNotificationAppName());
        // The app name and both icons come from Utility and are the same for every message.
        contentView.setImageViewResource(R.id.img_large_image, Utility.getNotificationIconLarge());
        contentView.setImageViewResource(R.id.img_logo, Utility.getNotificationIcon());

        bigContentView.setTextViewText(R.id.text_title, remoteMessage.getData().get("Title"));
        bigContentView.setTextViewText(R.id.text_message, message);
        bigContentView.setTextViewText(R.id.text_appname, Utility.getNotificationAppName());
        bigContentView.setImageViewResource(R.id.img_large_image, Utility.getNotificationIconLarge());
        bigContentView.setImageViewResource(R.id.img_logo, Utility.getNotificationIcon());

        NotificationCompat.BigTextStyle mStyleBig = new NotificationCompat.BigTextStyle();
        mStyleBig.bigText(remoteMessage.getData().get("Title") + " " + message);

        // hasContentIntent is true exactly when contentIntent is non-null. The two chains differ in the joined
        // text: Title "Alert" and Body "Due" give "Alert Due" here and "Alert - Due" in the else
        // branch.
        if (hasContentIntent) {
            // DecoratedCustomViewStyle wraps the custom views in the system's standard header. The
            // plain content title still carries title and message joined, for places that read it
            // instead of the custom views.
            notificationBuilder
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(bigContentView)
                    .setContentTitle(remoteMessage.getData().get("Title") + " " + message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(contentIntent)
                    .setColor(getResources().getColor(R.color.colorAccent))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(Utility.getNotificationIcon())
                    .setNumber(++numMessages);
        } else {
            // Same chain as above but without setContentIntent, since contentIntent is null on
            // this path.
            notificationBuilder
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(bigContentView)
                    .setContentTitle(remoteMessage.getData().get("Title") + " - " + message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setColor(getResources().getColor(R.color.colorAccent))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(Utility.getNotificationIcon())
                    .setNumber(++numMessages);
            notificationBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with the existing id "default" leaves its importance, lights
            // and vibration as first created. Editing those values here therefore has no effect on
            // devices that already have the channel.
            NotificationChannel notificationChannel = new NotificationChannel("default",
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // The pattern alternates wait and vibrate durations in milliseconds: wait 100, vibrate
            // 200, wait 300, vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // setDefaults replaces the value set in the chains above instead of adding to it, so this
        // value, not DEFAULT_VIBRATE, is the one the notification carries.
        notificationBuilder.setDefaults(7);

        // NotificationId also serves as the notification id, so a second message with the same id
        // replaces the first on screen. Without an id, every such notification uses 0 and each
        // replaces the last.
        if (remoteMessage.getData().get("NotificationId") != null && !TextUtils.isEmpty(remoteMessage.getData().get("NotificationId"))) {
            Utils.showLog("MyFirebaseMessagingService", "NotificationId_Found_YES");
            // From Android 13, posting needs the POST_NOTIFICATIONS runtime permission. When it is
            // not granted nothing is posted, but the delivery call below still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManager.notify(Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), notificationBuilder.build());
                }
            } else {
                notificationManager.notify(Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("NotificationId"))), notificationBuilder.build());
            }
        } else {
            Utils.showLog("MyFirebaseMessagingService", "NotificationId_Found_NO");
            notificationManager.notify(0, notificationBuilder.build());
        }

        /*Write Delivered On to the API...*/
        DeviceInfo deviceInfo = Utility.getDeviceInfo(MyFirebaseMessagingService.this);
        // The JSONObject is built from the data map so has() can test for the key and the whole
        // map can be passed along with the delivery report.
        JSONObject jsonRequestBg = new JSONObject(remoteMessage.getData());
        if (jsonRequestBg.has("NotificationId")) {
            Utils.showLog("MyFirebaseMessagingService_DeviceID", "ID->" + deviceInfo.getDeviceId());
            // Reported as "DELIVERED" once the notification is handed to the manager, whether or
            // not the permission check let it post.
            CommonKeyUtility.readNotificationCall("MyFirebaseMessagingService_Notification_DeliveryAPi", deviceInfo.getDeviceId(), "DELIVERED", jsonRequestBg);
        }
    }//*****************************END_SCHEDULE_NOTIFICATION*****************************

    /**
     * FCM calls this when the registration token is issued or refreshed.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String refreshedToken = token;
        Utils.showLog("MyFirebaseMessagingService", "refreshedToken:  " + refreshedToken);
        String TokenFetched;
        // An empty token is stored as the literal text "Null", so later readers of the preference
        // see that placeholder rather than an empty value.
        if (TextUtils.isEmpty(refreshedToken)) {
            TokenFetched = "Null";
        } else {
            TokenFetched = refreshedToken;
        }
        SharedPrefrenceDataMethods.setGcmAppId(TokenFetched,
                MyFirebaseMessagingService.this, "Gcm App Id");
        // CleverTap receives the raw token, not the placeholder, with true asking it to register
        // this device for push.
        ProvidentialApplicationClass.getClevertapDefaultInstance().pushFcmRegistrationId(token, true);
    }
}
