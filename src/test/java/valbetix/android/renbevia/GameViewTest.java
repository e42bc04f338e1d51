/*
 * Drives MainActivity's game view by hand under Robolectric. start() builds the activity and fakes
 * its surface, frame() moves the main-looper clock 25 ms and draws into an off-screen bitmap, and
 * tap() sends touch-downs. Tests read the game's fields and the shadows of its sound pool,
 * vibrator and activity to follow a round from the first tap to the results screen. The @After
 * hook stops the game thread so that no round outlives its test.
 */
package valbetix.android.renbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbetix.android.renbevia.Phone.idle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.renbevia.ui.FallingItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest
{
	ActivityController<MainActivity> controller;
	GameView game;
	Bitmap screen;

	void start()
	{
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get().gameView;
		surface();
		screen = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
	}

	void surface()
	{
		// The holder callbacks are called by hand, first create and then change, at the view's own
		// size. Tests call surface() again after surfaceDestroyed to model a return to the app.
		game.surfaceCreated(game.getHolder());
		game.surfaceChanged(game.getHolder(), PixelFormat.TRANSPARENT, game.getWidth(), game.getHeight());
	}

	void frame()
	{
		// Each frame is 25 ms, so the 1000 frames of chickOnScreen are 25 seconds of game time.
		idle(Duration.ofMillis(25));
		game.draw(new Canvas(screen));
	}

	void tap(float x, float y)
	{
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void tapPauseIcon()
	{
		tap(game.pausePos[0] + 1, 1);
	}

	FallingItem chickOnScreen()
	{
		// This wants a live chick more than hitRadius inside both sides, so that a tap on it lands
		// on screen.
		for (int i = 0; i < 1000; i++)
		{
			frame();
			for (FallingItem chick : game.chicks)
				if (chick.alive && chick.offset > GameView.hitRadius && chick.offset < GameView.screenWidth - GameView.hitRadius) return chick;
		}
		throw new AssertionError("No chick ran onto the screen");
	}

	boolean chirped()
	{
		// This walks the ids as one range, so the eight chirp resources must have consecutive ids.
		for (int chirp = R.raw.chick_chirp1_amp; chirp <= R.raw.chick_chirp8_amp; chirp++)
			if (shadowOf(game.soundPool).wasResourcePlayed(chirp)) return true;
		return false;
	}

	boolean showsPlayIcon()
	{
		int pixel = screen.getPixel((int) game.pausePos[0] + game.playButtonSize / 2, (int) game.pausePos[1] + game.playButtonSize / 2);
		// A centre pixel of the button that is greener than it is red is taken as the play icon.
		return Color.green(pixel) > Color.red(pixel);
	}

	/** A chick placed by the test, standing still until the next frame. */
	FallingItem place(float offset, float depth, boolean movesLeft)
	{
		FallingItem chick = new FallingItem(GameView.screenWidth, 0);
		chick.offset = offset;
		chick.depth = depth;
		chick.movesLeft = movesLeft;
		chick.velocity = 0;
		game.chicks.add(chick);
		return chick;
	}

	/** A game screen where only the test places chicks; frames come only from the test until a tap starts the round. */
	void startWithoutSpawns()
	{
		start();
		// Long.MAX_VALUE is never reached, so only place() adds chicks.
		game.nextChickTime = Long.MAX_VALUE;
	}

	@After
	public void stopGameThread()
	{
		if (game != null) game.stopGameThread();
	}

	@Test
	public void aRoundCatchesChicksAndEndsWithTheResultsAfterSixEscapes()
	{
		start();
		// Recycling the surface before the first tap checks that a round still starts afterwards.
		controller.pause();
		game.surfaceDestroyed(game.getHolder());
		controller.resume();
		surface();
		frame();
		tap(game.getWidth() / 2f, game.getHeight() / 2f);
		assertTrue(game.started);
		assertTrue(game.gameThread.running);

		FallingItem chick = chickOnScreen();
		tap(chick.offset, chick.depth);
		assertEquals(1, game.score);
		assertFalse(chick.alive);
		assertTrue(chirped());
		assertEquals(25, shadowOf(game.vibrator).getMilliseconds());
		assertEquals(1, game.tapEffects.size());

		// This allows at most 10000 frames, which is 250 seconds of looper time, for the sixth
		// escape to finish the activity.
		for (int i = 0; i < 10000 && !controller.get().isFinishing(); i++) frame();
		assertEquals(6, game.missedChicks);
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.bell));
		Intent results = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
		assertEquals(1, results.getIntExtra("Score", -1));
	}

	@Test
	public void pausingStopsTheRoundAndARoundLeftAndResumedStillCatchesWithSound()
	{
		start();
		tap(0, game.getHeight() / 2f);
		FallingItem chick = chickOnScreen();
		tap(chick.offset, chick.depth);

		tapPauseIcon();
		frame();
		assertFalse(game.gameThread.running);
		assertTrue(showsPlayIcon());
		tapPauseIcon();
		assertTrue(game.gameThread.running);

		controller.pause();
		game.surfaceDestroyed(game.getHolder());
		assertFalse(game.gameThread.running);
		assertTrue(Phone.prefs().getBoolean("FIRST_CHICK_CAUGHT", false));

		controller.resume();
		surface();
		frame();
		// Coming back shows the game paused until the pause icon is tapped, and the score of 1
		// carries over.
		assertTrue(showsPlayIcon());
		tapPauseIcon();
		chick = chickOnScreen();
		tap(chick.offset, chick.depth);
		assertEquals(2, game.score);
		assertTrue(chirped());
	}

	@Test
	public void aTapCatchesEveryChickWithinTheHitRadiusButOnlyWhileTheRoundRuns()
	{
		startWithoutSpawns();
		tap(0, game.getHeight() / 2f);
		FallingItem chick = place(100, 200, false);
		FallingItem twin = place(100, 200, true);
		FallingItem far = place(200, 300, false);
		// This tap is hitRadius off on both axes, which is hitRadius times √2 in straight
		// distance, yet it catches both chicks at (100, 200). So the check is expected to work per
		// axis, to include its edge, and to take every chick in reach.
		tap(100 + GameView.hitRadius, 200 - GameView.hitRadius);
		assertEquals(2, game.score);
		assertFalse(chick.alive || twin.alive);
		tap(200 + GameView.hitRadius + 1, 300);
		assertEquals(2, game.score);

		tapPauseIcon();
		frame();
		tap(200, 300);
		assertEquals(2, game.score);
		assertTrue(far.alive);
	}

	@Test
	public void aChickCostsAnEggOnceAFullSpriteWidthPastTheEdgeAndTheSixthEndsTheRoundSilentlyASecondLater()
	{
		Phone.prefs().edit().putBoolean("SOUND_ON", false).commit();
		startWithoutSpawns();
		// The chick stands still one chickSize past the right edge: no egg is lost on the first
		// frame, and one is lost by the third.
		FallingItem chick = place(GameView.screenWidth + GameView.chickSize, 200, false);
		frame();
		assertEquals(0, game.missedChicks);
		frame();
		frame();
		assertEquals(1, game.missedChicks);
		assertFalse(chick.alive);

		game.missedChicks = 5;
		// One pixel further out on the left is lost on its first frame, which makes the sixth
		// loss.
		place(-GameView.chickSize - 1, 200, true);
		frame();
		assertEquals(6, game.missedChicks);
		int chicks = game.chicks.size();
		game.nextChickTime = 0;
		// 975 ms plus the frame's 25 ms lands exactly one second after the sixth loss. The round
		// is still open there and finishing 25 ms later, and no chick spawns even though one was
		// due.
		idle(Duration.ofMillis(975));
		frame();
		assertFalse(controller.get().isFinishing());
		frame();
		assertTrue(controller.get().isFinishing());
		assertEquals(chicks, game.chicks.size());
		assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.bell));
	}

	@Test
	public void chicksSpawnEveryQuarterToOneAndAHalfSecondsPastASideBelowTheBarAndSpeedUpWithTheScore()
	{
		start();
		for (int i = 0; i < 200; i++)
		{
			long now = SystemClock.elapsedRealtime();
			game.nextChickTime = 0;
			game.trySpawnChick(now);
			assertTrue(game.nextChickTime - now >= 250 && game.nextChickTime - now < 1500);
		}
		float previousDepth = 0;
		for (FallingItem chick : game.chicks)
		{
			assertTrue(chick.depth >= GameView.barHeight + GameView.chickSize);
			assertTrue(chick.depth < GameView.screenHeight - 1.25f * GameView.chickSize);
			// game.chicks is expected to stay ordered by depth, not by spawn time.
			assertTrue(chick.depth >= previousDepth);
			previousDepth = chick.depth;
			assertEquals(chick.movesLeft ? GameView.screenWidth + GameView.chickSize : -GameView.chickSize, chick.offset, 0f);
			assertEquals(chick.movesLeft, chick.velocity < 0);
		}
		// With the second argument at 800, raising the first from 0 to 100 takes the speed from 20
		// to 50.
		assertEquals(20f, FallingItem.computeVelocity(0, 800), 1e-4f);
		assertEquals(50f, FallingItem.computeVelocity(100, 800), 1e-4f);
	}
}
