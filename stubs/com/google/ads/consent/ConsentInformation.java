// Stand-in for the consent service (no consent server here): answers on the main thread with
// the status saved for the app, UNKNOWN until a choice is saved. The user's location is not
// known here, which counts as in the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation
{
	public final SharedPreferences prefs;

	protected ConsentInformation(Context context)
	{
		prefs = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation a(Context context)
	{
		return new ConsentInformation(context);
	}

	/** Asks for the consent status of the publishers' ads. */
	public void a(String[] publisherIds, final ConsentInfoUpdateListener listener)
	{
		// The publisher ids are ignored; the library asks its server, but this stub only reads the
		// saved status.
		final ConsentStatus status = ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
		new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
	}

	/** In the EEA or unknown? */
	public boolean e()
	{
		// Always true in this stub, whereas the library answers from its server's location check.
		return true;
	}

	public void save(ConsentStatus status)
	{
		prefs.edit().putString("status", status.name()).apply();
	}
}
