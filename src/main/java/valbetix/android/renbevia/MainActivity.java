/*
 * Hosts the GameView full screen as a transparent surface drawn on top of the window, and when the
 * activity pauses it flags the game as paused and saves its progress.
 */
package valbetix.android.renbevia;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import b.b.k.l;

public class MainActivity extends l
{
	public GameView gameView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		gameView = findViewById(R.id.game_view);
		gameView.setZOrderOnTop(true);
		gameView.getHolder().setFormat(PixelFormat.TRANSPARENT);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.d("chickendebug", "main onPause");
		// Only sets the flag; GameView's next draw, if any, stops its thread.
		gameView.paused = true;
		gameView.saveProgress();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.d("chickendebug", "main onResume, " + gameView.paused);
	}
}
