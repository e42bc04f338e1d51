/*
 * Checks the reminder notification. After the menu is opened, it lets main-looper time pass an
 * hour at a time until a notification is posted, then reads that notification's channel, texts,
 * flags and tap intent, and opens the menu with that intent.
 */
package valbetix.android.renbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbetix.android.renbevia.Phone.context;
import static valbetix.android.renbevia.Phone.idle;
import static valbetix.android.renbevia.Phone.logged;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest
{
	NotificationManager manager = context().getSystemService(NotificationManager.class);
	ShadowNotificationManager notifications = shadowOf(manager);

	/** Hours until the reminder is posted. */
	int hoursUntilReminder()
	{
		// Cancelling first makes the loop wait for a fresh post. The count is in whole hours and
		// stops at 100, which fails the 24 to 72 check.
		manager.cancelAll();
		int hours = 0;
		while (notifications.size() == 0 && hours < 100)
		{
			idle(Duration.ofHours(1));
			hours++;
		}
		return hours;
	}

	@Test
	public void theReminderComesOneToThreeDaysAfterOpeningAndAgainAndOpensTheMenu()
	{
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		int hours = hoursUntilReminder();
		assertTrue(hours >= 24 && hours <= 72);

		Notification reminder = notifications.getNotification(0);
		assertEquals("ChickenDashChannel28102019", reminder.getChannelId());
		assertEquals("RenbeVia", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue(Arrays.asList(NotificationWorker.messages).contains(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
		assertEquals(Notification.FLAG_AUTO_CANCEL, reminder.flags & Notification.FLAG_AUTO_CANCEL);
		// A second wait in the same range shows that the reminder comes again.
		hours = hoursUntilReminder();
		assertTrue(hours >= 24 && hours <= 72);

		Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(MainMenuActivity.class.getName(), tap.getComponent().getClassName());
		// Clearing the log makes sure the from_notification event below comes only from the launch
		// by the tap intent.
		ShadowLog.clear();
		Robolectric.buildActivity(MainMenuActivity.class, tap).setup();
		assertTrue(logged("Analytics", "event app_open from_notification=1"));
	}
}
