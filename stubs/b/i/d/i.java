// Stand-in for the support library's notification manager: posts through the platform's.
package b.i.d;

import android.app.NotificationManager;
import android.content.Context;

public class i
{
	public final NotificationManager manager;

	public i(Context context)
	{
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Posts a notification under its id. */
	public void a(int id, android.app.Notification notification)
	{
		manager.notify(id, notification);
	}
}
