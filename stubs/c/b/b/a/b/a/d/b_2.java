// Stand-in for the sign-in library's sign-in client: its context (a), options (c_4) and api
// client (a()). The stand-in itself serves the plain sign-in (kind 2 of d()).
package c.b.b.a.b.a.d;

import android.content.Context;

import c.b.b.a.d.m.e;
import c.b.b.a.d.o.r;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2
{
	public static final int KIND_SIGN_IN = 2;

	/** Converts a sign-in result to its account. */
	public static final r.a_2<d_2, GoogleSignInAccount> j = result -> result.c;

	public final Context a;
	public final GoogleSignInOptions c_4;
	public final e apiClient = new e();

	public b_2(Context context, GoogleSignInOptions options)
	{
		a = context;
		c_4 = options;
	}

	public e a()
	{
		return apiClient;
	}

	/** The kind of sign-in: 1 fallback, 2 sign-in screen, 3 none available. */
	public int d()
	{
		return KIND_SIGN_IN;
	}
}
