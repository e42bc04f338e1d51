/*
 * Launches the app as the launcher would. It asks the package manager which activity answers the
 * launcher intent, starts that activity, lets two seconds pass, and draws its window into a PNG
 * file.
 */
package valbetix.android.renbevia;

import static valbetix.android.renbevia.Phone.context;
import static valbetix.android.renbevia.Phone.idle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): plays the phone's part for a player who opens the app from the launcher,
 * and writes what its window shows to target/start.png. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Context context = context();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// The first match is taken, and with no match get(0) throws.
		ActivityInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
		// Naming the class makes the intent explicit, as the launcher's is.
		launcher.setClassName(info.packageName, info.name);
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
		idle(Duration.ofSeconds(2));

		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The target folder must already exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The launcher opened " + info.name + "; its window is in target/start.png");
	}
}
