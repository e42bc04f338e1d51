// Stand-in for the sign-in service's account: the player's display name, the granted scopes (k)
// and the expiry in seconds (i), against the clock o.
package com.google.android.gms.auth.api.signin;

import c.b.b.a.d.r.c_2;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;

public class GoogleSignInAccount
{
	public static final c_2 o = new c_2();

	public final String displayName;
	public final ArrayList<Scope> k;
	public final long i;

	public GoogleSignInAccount(String displayName, Collection<Scope> grantedScopes, long expirySeconds)
	{
		this.displayName = displayName;
		k = new ArrayList<>(grantedScopes);
		i = expirySeconds;
	}
}
