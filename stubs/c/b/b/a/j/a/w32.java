// Stand-in for the ad service's start-up (no ad service here): records the app id it was given.
package c.b.b.a.j.a;

import android.content.Context;
import android.util.Log;

public class w32
{
	public static final w32 instance = new w32();

	public String appId;

	public static w32 a()
	{
		return instance;
	}

	/** Initialises the ads. */
	public void a(Context context, String appId, Object settings)
	{
		this.appId = appId;
		Log.d("Ads", "initialised for " + appId);
	}
}
