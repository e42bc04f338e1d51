// Stand-in for the sign-in library's helpers: its logger (a), the sign-in screen's Intent and
// forgetting the saved sign-in. No sign-in screen is built: whoever plays it answers the Intent
// as g reads it.
package c.b.b.a.b.a.d.e;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public final class i
{
	public static final String ACTION_SIGN_IN = "c.b.b.a.b.a.SIGN_IN";

	public static final class Logger
	{
		public void a(String message)
		{
			Log.d("SignIn", message);
		}
	}

	public static final Logger a = new Logger();

	/** The sign-in screen's Intent: it asks for the options' scopes. */
	public static Intent a(Context context, GoogleSignInOptions options)
	{
		return new Intent(ACTION_SIGN_IN).putStringArrayListExtra(g.EXTRA_SCOPES, new ArrayList<>(q.names(options.F())));
	}

	/** Forgets the saved sign-in. */
	public static void a(Context context)
	{
		q.a(context).a();
	}
}
