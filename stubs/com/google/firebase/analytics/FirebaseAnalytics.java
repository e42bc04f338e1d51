// Stand-in for the analytics service (no server here): writes each event and user property to
// the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics
{
	public static final String TAG = "Analytics";

	public static class Event
	{
		public static final String LOGIN = "login";
		public static final String POST_SCORE = "post_score";
	}

	public static class Param
	{
		public static final String SCORE = "score";
	}

	public static FirebaseAnalytics getInstance(Context context)
	{
		// This stub gives a new object on each call, while the library returns one shared
		// instance.
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle parameters)
	{
		StringBuilder line = new StringBuilder("event " + name);
		for (String key : parameters.keySet()) line.append(' ').append(key).append('=').append(parameters.get(key));
		Log.i(TAG, line.toString());
	}

	public void a(String name, Bundle parameters)
	{
		logEvent(name, parameters);
	}

	/** Sets a user property. */
	public void a(String name, String value)
	{
		Log.i(TAG, "property " + name + "=" + value);
	}
}
