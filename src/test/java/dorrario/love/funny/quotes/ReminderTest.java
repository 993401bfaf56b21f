/*
 * Checks the reminder path end to end. The launcher's setup schedules an alarm, and firing it
 * delivers the broadcast to the receiver. The receiver posts notification 0, whose text comes from
 * its messages array and whose tap opens the launcher.
 */
package dorrario.love.funny.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The launcher's alarm reaches the receiver, which posts the reminder. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void theAlarmPostsAReminderThatOpensTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MudgalLauncherActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        // peekNextScheduledAlarm leaves the alarm in place, and idling the main looper delivers
        // the broadcast the fired alarm sends.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertEquals(context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MudgalLauncherActivity.class.getName(),
            shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void everyMessageCanBeTheReminder() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MudgalStatusAlarmReceiver receiver = new MudgalStatusAlarmReceiver();
        Set<String> shown = new HashSet<>();
        // Each direct onReceive call posts under id 0, and the text read back after each call is
        // collected. After 300 calls the set must equal the messages array's distinct entries, so
        // every message has to appear and no text outside the array may.
        for (int i = 0; i < 300; i++) {
            receiver.onReceive(context, new Intent());
            shown.add(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        assertEquals(new HashSet<>(Arrays.asList(receiver.messages)), shown);
    }
}
