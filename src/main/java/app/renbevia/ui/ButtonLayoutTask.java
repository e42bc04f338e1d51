package app.renbevia.ui;

import android.widget.Button;

import valbetix.android.renbevia.MainMenuActivity;

/**
 * This {@link Runnable} passes the offset of each main menu {@link Button}'s centre
 * from the horizontal screen centre to the animation of that button.
 */
public class ButtonLayoutTask implements Runnable
{
	public final MainMenuActivity activity;


	public ButtonLayoutTask(MainMenuActivity activity)
	{
		this.activity = activity;
	}


	public void run()
	{
		// Relies on menuButtons and buttonSprings being parallel arrays of equal length.
		for (int i = 0; i < activity.menuButtons.length; i++)
		{
			// For example, a 400-wide button at x = 340 on a 1080 screen has centre 540, so its
			// offset is 0.
			final float x = activity.menuButtons[i].getX() + (activity.menuButtons[i].getWidth() * 0.5f);
			activity.buttonSprings[i].b((activity.screenWidth * 0.5f) - x);
		}

		final float x = activity.signInButton.getX() + (activity.signInButton.getWidth() * 0.5f);
		activity.signInSpring.b((activity.screenWidth * 0.5f) - x);
	}
}
