// Stand-in for the sign-in service's options: the scopes asked for, and the account, offline
// access and server client id settings that the saved-sign-in check compares.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class GoogleSignInOptions
{
	public static final Scope GAMES_SCOPE = new Scope("https://www.googleapis.com/auth/games_lite");
	/** The games sign-in. */
	public static final GoogleSignInOptions q = new GoogleSignInOptions(Collections.singletonList(GAMES_SCOPE));

	public static final class a_2
	{
		public final GoogleSignInOptions options;

		public a_2(GoogleSignInOptions options)
		{
			this.options = options;
		}

		public GoogleSignInOptions a()
		{
			GoogleSignInOptions copy = new GoogleSignInOptions(options.c);
			copy.d = options.d;
			copy.e = options.e;
			copy.f = options.f;
			copy.h = options.h;
			return copy;
		}
	}

	public final ArrayList<Scope> c;
	public Account d;
	public boolean e;
	public boolean f;
	public String h;

	public GoogleSignInOptions(Collection<Scope> scopes)
	{
		c = new ArrayList<>(scopes);
	}

	public Collection<Scope> F()
	{
		return c;
	}
}
