// Stand-in for the support and sign-in libraries' static helpers that the activities call.
package b.b.k;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import c.b.b.a.b.a.d.b_2;
import c.b.b.a.b.a.d.d_2;
import c.b.b.a.b.a.d.e.q;
import c.b.b.a.d.m.e;
import c.b.b.a.d.m.g;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class v
{
	/** Loads a font resource. */
	public static Typeface a(Context context, int fontId)
	{
		return context.getResources().getFont(fontId);
	}

	/** The account of the last sign-in, or null. */
	public static GoogleSignInAccount a(Context context)
	{
		return q.a(context).b();
	}

	/** A sign-in client for the options. */
	public static b_2 a(Activity activity, GoogleSignInOptions options)
	{
		return new b_2(activity, options);
	}

	public static <T> T a(T reference)
	{
		if (reference == null) throw new NullPointerException("null reference");
		return reference;
	}

	public static void b(Object reference, String message)
	{
		if (reference == null) throw new NullPointerException(message);
	}

	/** A pending result that already holds the result. */
	public static g a(d_2 result, e apiClient)
	{
		BasePendingResult<d_2> pending = new BasePendingResult<>();
		pending.a(result);
		return pending;
	}
}
