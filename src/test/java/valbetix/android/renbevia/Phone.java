/*
 * Static helpers the tests share for the Robolectric application: its clock, preferences, log and
 * a stored sign-in.
 */
package valbetix.android.renbevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import c.b.b.a.b.a.d.e.q;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** What the tests do in the phone's place: let time pass, read what the app saved and logged. */
public final class Phone
{
	public static Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	public static void idle(Duration duration)
	{
		// Runs the main-looper tasks that fall due within the duration and moves the clock on by
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	public static SharedPreferences prefs()
	{
		// The name must match the app's own preference file, or the tests read only defaults.
		return context().getSharedPreferences("Pref@Chicken#Dash%19", Context.MODE_PRIVATE);
	}

	public static boolean logged(String tag, String text)
	{
		// Matches any part of any message logged under the tag since the last ShadowLog.clear.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	/** A sign-in that the sign-in service kept from an earlier start. */
	public static void signedIn(String name, GoogleSignInOptions granted, long secondsLeft)
	{
		// The account's third argument is now plus secondsLeft in epoch seconds, so 3600 gives one
		// hour from now.
		long now = System.currentTimeMillis() / 1000L;
		q.a(context()).a(new GoogleSignInAccount(name, granted.F(), now + secondsLeft), GoogleSignInOptions.q);
	}
}
