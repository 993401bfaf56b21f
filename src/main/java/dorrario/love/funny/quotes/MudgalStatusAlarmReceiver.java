/*
 * Broadcast receiver that posts a notification each time it receives a broadcast, whatever the
 * intent holds. The notification shows the app name and one message picked at random from
 * messages, plays the default notification sound, and opens MudgalLauncherActivity when tapped. A
 * fixed notification id means each new post replaces the previous one rather than stacking. The
 * equals, hashCode, toString and peekService overrides only call super.
 */
package dorrario.love.funny.quotes;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class MudgalStatusAlarmReceiver extends BroadcastReceiver {
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }

    /**
     * The incoming intent is not read, so every broadcast delivered here produces the same kind of
     * notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }


    private void showNotification(Context context) {
        Intent resultIntent = new Intent(context, MudgalLauncherActivity.class);

        // Request code 0 with no flags means repeated calls match and reuse the same pending
        // intent for the launcher activity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The index is always within bounds, because pickRandomIndex draws from 0 up to
        // messages.length - 1.
        String message = messages[pickRandomIndex()];

        // BigTextStyle shows the whole message when the notification is expanded. Auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true);


        Notification notification = mBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);

        // Always using id 0 replaces any earlier notification from this receiver instead of adding
        // another.
        notificationManager.notify(0, notification);

    }

    /**
     * A new Random is created per call. With the 11 messages, nextInt returns a value from 0 to
     * 10.
     */
    private int pickRandomIndex(){
        Random rand = new Random();
        // Any of the messages can appear.
        int pick =  rand.nextInt(messages.length);
        return pick;
    }
    /**
     * pickRandomIndex picks one of these for each notification.
     */
    public final String[] messages = {
        "Share with your love ones new mesmerising love emoji",
        "Enjoy this season of love by getting free bunch of cutest romantic stickers",
        "Give your chat more romance ",
        "Let's share these beautiful love stickers",
        "Make your chat more loving by sending these emoji, Let's start now",
        "Do romance on social chat with love stickers, It's so easy now",
        "Bored with the traditional emoticons now it's time to get the new trendy emoticons",
        "Time for Most exciting and cutest love Stickers for your chat",
        "Make chat a heart felting and melodies experience by sharing these Romantic stickers, and have a great time",
        "Get here the Latest collection of Love Emoticons ever",
        "Share New Love Stickers over social media"

    };


}
