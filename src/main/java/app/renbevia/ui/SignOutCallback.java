/*
 * Runs when a sign-out task finishes and never inspects the task, so any outcome clears the stored
 * account, relabels the button, shows a short toast and resets welcomeShown.
 */
package app.renbevia.ui;

import android.widget.Toast;

import valbetix.android.renbevia.MainMenuActivity;
import valbetix.android.renbevia.R;

public class SignOutCallback implements c.b.b.a.m.c_2<Void>
{
	public final MainMenuActivity activity;


	public SignOutCallback(MainMenuActivity activity)
	{
		this.activity = activity;
	}


	public void a(c.b.b.a.m.g<Void> task)
	{
		activity.account = null;
		activity.signInButton.setText(R.string.sign_in);
		Toast.makeText(activity.getApplicationContext(), "You have signed out.", Toast.LENGTH_SHORT).show();
		activity.welcomeShown = false;
	}
}
