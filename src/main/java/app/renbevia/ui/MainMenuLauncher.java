/*
 * Casts the object delivered to a to an Intent and starts it from the main menu for a result under
 * request code 1638.
 */
package app.renbevia.ui;

import android.content.Intent;

import valbetix.android.renbevia.MainMenuActivity;

public class MainMenuLauncher implements c.b.b.a.m.e
{
	public final MainMenuActivity activity;


	public MainMenuLauncher(MainMenuActivity activity)
	{
		this.activity = activity;
	}


	public void a(Object object)
	{
		Intent intent = (Intent)object;
		activity.startActivityForResult(intent, 1638);
	}
}
