// Stand-in for the support library's notification builder: builds a platform Notification on a
// channel.
package b.i.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class f
{
	public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

	public final Context context;
	public final String channelId;
	/** Holds the small icon. */
	public final Notification N = new Notification();
	/** Title, text, priority, category and content intent. */
	public CharSequence d;
	public CharSequence e;
	public int l;
	public String A;
	public PendingIntent f;
	public boolean autoCancel;

	public f(Context context, String channelId)
	{
		this.context = context;
		this.channelId = channelId;
	}

	/** Limits a text's length. */
	public static CharSequence b(CharSequence text)
	{
		if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
		return text;
	}

	/** Sets the text. */
	public f a(CharSequence text)
	{
		e = b(text);
		return this;
	}

	/** Sets auto-cancel. */
	public f a(boolean autoCancel)
	{
		this.autoCancel = autoCancel;
		return this;
	}

	/** Builds the notification. */
	@SuppressWarnings("deprecation")
	public Notification a()
	{
		// Only these settings reach the notification, and other builder settings of the support
		// library, such as sound or style, are not copied.
		return new Notification.Builder(context, channelId)
				.setSmallIcon(N.icon)
				.setContentTitle(d)
				.setContentText(e)
				.setPriority(l)
				.setCategory(A)
				.setContentIntent(f)
				.setAutoCancel(autoCancel)
				.build();
	}
}
