/*
 * Handles a finished sign-in task: when task.d() is true the activity's shared signed-in handling
 * runs, otherwise only the sign-in button's text is reset to the sign-in label.
 */
package app.renbevia.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import valbetix.android.renbevia.MainMenuActivity;
import valbetix.android.renbevia.R;

public class SignInCallback implements c.b.b.a.m.c_2<GoogleSignInAccount>
{
	public final MainMenuActivity activity;


	public SignInCallback(MainMenuActivity activity)
	{
		this.activity = activity;
	}


	public void a(c.b.b.a.m.g<GoogleSignInAccount> task)
	{
		if (task.d())
		{
			MainMenuActivity.handleSignedIn(activity);
		}
		else
		{
			activity.signInButton.setText(R.string.sign_in);
		}
	}
}
