/*
 * Runs a tap-to-catch chick game on a SurfaceView, with game state updated and drawn together in
 * onDraw. A GameThread is created in surfaceChanged and started by the first tap or by
 * togglePause, and it asks for a redraw about every 25 ms. Each onDraw advances every chick's run
 * or crouch animation, counts chicks that leave the screen, spawns new ones, draws tap rings and
 * the top bar, and ends the game after six misses. surfaceCreated loads sounds and sizes every
 * bitmap and paint through initLayout, and surfaceDestroyed stops the thread and releases the
 * sounds.
 */
package valbetix.android.renbevia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.renbevia.ui.FallingItem;
import b.b.k.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@SuppressWarnings("SuspiciousNameCombination")
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Drives redraws from a background loop; a Thread can be started only once, so pausing ends
	 * this one and resuming builds a new one.
	 */
	public class GameThread extends Thread
	{
		public final SurfaceHolder surfaceHolder;
		/**
		 * Volatile so the UI thread's write in stopGameThread is seen by the loop, which exits on
		 * its next check.
		 */
		public volatile boolean running = false;
		/**
		 * Clock time of the last requested redraw, in elapsedRealtime milliseconds.
		 */
		public long lastDrawTime = 0;

		public GameThread(SurfaceHolder surfaceHolder)
		{
			this.surfaceHolder = surfaceHolder;

			running = true;
		}

		@Override
		public void run()
		{
			Canvas canvas = null;
			long elapsedTime;

			while (running)
			{
				elapsedTime = SystemClock.elapsedRealtime();
				// Checks the clock on every pass and requests a redraw only once more than 25 ms
				// have passed, capping redraws near 40 per second.
				if (elapsedTime - lastDrawTime > 25)
				{
					try
					{
						canvas = surfaceHolder.lockCanvas();
						synchronized (surfaceHolder)
						{
							// Schedules onDraw on the UI thread, where all game updates and
							// drawing happen.
							postInvalidate();
							lastDrawTime = elapsedTime;
						}
					} finally
					{
						// Unlocked in finally so a locked canvas is posted back on every path,
						// including when postInvalidate throws.
						if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}

	/**
	 * Position and start time of one expanding ring drawn where a chick was caught; onDraw removes
	 * it after TAP_ANIM_DURATION.
	 */
	public class TapEffect
	{
		public long startTime;
		public float x;
		public float y;

		public TapEffect(long startTime, float x, float y)
		{
			this.startTime = startTime;
			this.x = x;
			this.y = y;
		}
	}

	// Constants
	static private final long TAP_ANIM_DURATION = 500; // in millis

	// ====== Important objects
	public SharedPreferences prefs;
	public Vibrator vibrator;
	public SoundPool soundPool;
	public GameThread gameThread;
	public SurfaceHolder surfaceHolder;

	// ====== Size-related Variables
	public static int screenWidth;
	public static int screenHeight;
	public static int barHeight;
	/**
	 * Static, so sizes computed by initLayout are shared by every GameView instance.
	 */
	public static int chickSize = 128; // default until initLayout runs
	public static int hitRadius = 64;
	public static int effectStartRadius = 64;
	public static int effectEndRadius = 100;
	/**
	 * initLayout sets right and bottom to chickSize; every chick bitmap is scaled to a chickSize
	 * square, so one source rect fits all of them.
	 */
	public static Rect sourceRect = new Rect(); // All source rects are 0, 0, chickSize, chickSize
	/**
	 * Reused for each chick in onDraw instead of allocating a rect per draw.
	 */
	public static Rect destRect = new Rect();
	public float scoreTextSize;
	public float labelTextSize;
	public int eggSize;
	public float eggY;
	public int playButtonSize;


	// ====== Drawing-related
	public int score = 0;
	/**
	 * Six misses end the game; onDraw derives lives left as 6 minus this.
	 */
	public int missedChicks = 0;
	public Paint scorePaint, tapHelpPaint, startHelpPaint, effectPaint, barPaint, labelPaint;
	public Bitmap[] runFramesFlipped = new Bitmap[4];
	public Bitmap[] runFrames = new Bitmap[4];
	public Bitmap[] crouchFramesFlipped = new Bitmap[4];
	public Bitmap[] crouchFrames = new Bitmap[4];
	public Bitmap standBitmap, mirroredStandBitmap;
	public Bitmap eggBitmap;
	public Bitmap playBitmap;
	public Bitmap pauseBitmap;
	public float[] scorePos = new float[2], scoreLabelPos = new float[2], livesLabelPos = new float[2];
	public float[] pausePos = new float[2];
	public ArrayList<FallingItem> chicks = new ArrayList<>(50);


	// ====== Gameplay-related
	public long nextChickTime = 0;
	public boolean paused = false;
	/**
	 * Stays -1 until the sixth miss; onDraw then records the time and shows results 1000 ms later.
	 */
	public long gameOverTime = -1;
	public boolean started = false;
	public boolean firstChickCaught = false;
	/**
	 * Also the number of chirp sounds loaded, so chirpSoundIds has one slot per chirp.
	 */
	public static int maxSoundStreams = 8;
	public int[] chirpSoundIds = new int[maxSoundStreams];
	public boolean soundOn;
	public boolean bellPlayed = false;
	public int bellSoundId;
	public ArrayList<TapEffect> tapEffects = new ArrayList<>(5);


	/**
	 * Registers for surface callbacks and reads saved flags; layout and sounds wait for
	 * surfaceCreated, when the view has a size.
	 */
	public GameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getHolder().addCallback(this);

		vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		// SurfaceView skips onDraw by default; clearing this flag lets postInvalidate from
		// GameThread reach onDraw.
		setWillNotDraw(false);

		prefs = context.getSharedPreferences("Pref@Chicken#Dash%19", Context.MODE_PRIVATE);
		// Once a chick has ever been caught, the "Tap me!" hint stays hidden in later games.
		firstChickCaught = prefs.getBoolean("FIRST_CHICK_CAUGHT", false);
		soundOn = prefs.getBoolean("SOUND_ON", true);
	}

	/**
	 * Both steps the game and draws it, so updates happen only as often as GameThread requests
	 * redraws.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		FallingItem chick;
		float scale;
		long elapsedTime = SystemClock.elapsedRealtime();

		for (int i = 0; i < chicks.size(); i++)
		{
			chick = chicks.get(i);

			// Do relevant updates if game is playing
			if (!paused && missedChicks < 6)
			{
				// Running chicks move by velocity, which is recomputed from the current score each
				// draw, so speed follows the score; the sign follows movesLeft.
				if (chick.alive)
				{
					// Update chick
					chick.offset += chick.velocity;
					chick.depth += chick.wobble;
					chick.velocity = FallingItem.computeVelocity(score, chick.screenWidth);
					if (chick.movesLeft) chick.velocity = -chick.velocity;
					// The run frame advances once per draw and wraps from 3 to 0, indexing
					// runFrames 0 to 3.
					chick.state++;
					if (chick.state % 4 == 0) chick.state = 0;
				} else if (chick.state != -1 || elapsedTime < chick.nextCrouchTime)
				{
					// A chick that isn't alive plays crouch states 0-3, then stands (-1) until
					// nextCrouchTime, then crouches again.
					if (chick.state >= 0)
					{
						// After an advance, frame resets to 0 and then becomes 1, so the next pass
						// only increments it and the one after advances again; four crouch states
						// take eight draws.
						if (chick.frame % 2 == 0) // advance to a new frame every 2 iterations
						{
							chick.state++;
							chick.frame = 0;
							if (chick.state % 4 == 0)
							{
								chick.state = -1;
								// Stands for a random 200 to 5000 ms before the next crouch.
								chick.nextCrouchTime = elapsedTime + 200 + (int) (4800 * Math.random());
							}
						}
						chick.frame++;
					}
				} else chick.state = 0;
			}

			// Chicks lower on screen are drawn larger: with chickSize 108 the sprite is 91.8 px at
			// depth 0, 108 px at mid-height and 124.2 px at the bottom.
			scale = chickSize * (0.85f + 0.30f * chick.depth / screenHeight);
			destRect.left = (int) (chick.offset - scale * 0.5f);
			destRect.right = (int) (chick.offset + scale * 0.5f);
			destRect.top = (int) (chick.depth - scale * 0.5f);
			destRect.bottom = (int) (chick.depth + scale * 0.5f);

			if (chick.alive)
			{
				if (chick.movesLeft)
				{
					canvas.drawBitmap(runFramesFlipped[chick.state], sourceRect, destRect, null);
					// Leaving by a full chickSize beyond either edge counts as a miss; the check
					// runs after drawing, so the chick still shows this frame.
					if (chick.offset < -chickSize)
					{
						chick.stopRunning();
						missedChicks++;
					}
				} else
				{
					canvas.drawBitmap(runFrames[chick.state], sourceRect, destRect, null);
					if (chick.offset > screenWidth + chickSize)
					{
						chick.stopRunning();
						missedChicks++;
					}
				}

				// Records only the first draw with six misses, so the 1000 ms delay before results
				// is measured from that moment.
				if (missedChicks >= 6 && gameOverTime == -1) gameOverTime = elapsedTime;
			} else
			{
				Bitmap bitmap;
				// Stopped chicks show the stand pose at state -1 and crouch frames otherwise,
				// mirrored to match their direction.
				if (chick.movesLeft)
					bitmap = chick.state == -1 ? mirroredStandBitmap : crouchFramesFlipped[chick.state];
				else bitmap = chick.state == -1 ? standBitmap : crouchFrames[chick.state];
				canvas.drawBitmap(bitmap, sourceRect, destRect, null);
			}
		}

		float progress;
		TapEffect tapEffect;
		float currRadius;
		for (int i = 0; i < tapEffects.size(); i++)
		{
			tapEffect = tapEffects.get(i);
			// Progress runs from 0 to 1 over 500 ms; with effectStartRadius 81, at 250 ms the ring
			// has radius 121.5 and alpha 127.
			progress = (float) (elapsedTime - tapEffect.startTime) / TAP_ANIM_DURATION;
			if (progress <= 1)
			{
				currRadius = effectStartRadius + (effectEndRadius - effectStartRadius) * progress;
				effectPaint.setAlpha((int) ((1 - progress) * 255));
				canvas.drawCircle(tapEffect.x, tapEffect.y, currRadius, effectPaint);
			} else
			{
				// Stepping i back keeps the element that shifted into this index from being
				// skipped.
				tapEffects.remove(i);
				i--;
			}
		}

		// Hints only the first chick in list order, which follows the sort applied at each spawn.
		if (!firstChickCaught && chicks.size() > 0 && chicks.get(0).alive)
			canvas.drawText("Tap me!",
					chicks.get(0).offset,
					chicks.get(0).depth - 0.8f * chickSize,
					tapHelpPaint);

		int livesLeft = 6 - missedChicks;

		// Spawning stops once no lives are left, so the final draws show only the chicks already
		// present.
		if (livesLeft > 0) trySpawnChick(elapsedTime);

		canvas.drawRect(0, 0, screenWidth, barHeight, barPaint);

		// Lays out six egg slots centred horizontally and fills them from the left; width 1080
		// with eggSize 50 starts the row at x 390.
		for (int i = 0; i < livesLeft; i++)
			canvas.drawBitmap(eggBitmap, (screenWidth - 6 * eggSize) * 0.5f + i * eggSize, eggY, null);

		// Pads the score to three digits, so 7 shows as 007.
		canvas.drawText(String.format(Locale.US, "%03d", score), scorePos[0], scorePos[1], scorePaint);

		canvas.drawText("SCORE", scoreLabelPos[0], scoreLabelPos[1], labelPaint);

		canvas.drawText("LIVES", livesLabelPos[0], livesLabelPos[1], labelPaint);

		if (paused)
		{
			// The pause request is handled here so the play icon is drawn before the thread stops;
			// stopGameThread then sets paused back to true, and GameThread requests no more
			// redraws.
			canvas.drawBitmap(playBitmap, pausePos[0], pausePos[1], null);
			paused = false;
			stopGameThread();
		} else canvas.drawBitmap(pauseBitmap, pausePos[0], pausePos[1], null);

		if (!started)
			canvas.drawText("Tap to start",
					screenWidth * 0.5f,
					screenHeight * 0.5f,
					startHelpPaint);

		// The bell plays once per game, and GameThread keeps requesting draws, so the results
		// check repeats until 1000 ms after gameOverTime.
		if (livesLeft <= 0)
		{
			if (soundOn && !bellPlayed)
			{
				bellPlayed = true;
				soundPool.play(bellSoundId, 0.5f, 0.5f, 1, 0, 1);
			}
			if (elapsedTime - gameOverTime > 1000) showResults();
		}
	}

	/**
	 * Derives every size from the view size and rebuilds all bitmaps and paints; 1080 by 1920
	 * gives barHeight 192, chickSize 108, hitRadius 81 and a tap ring growing from 81 to 162.
	 */
	public void initLayout(int w, int h)
	{
		screenWidth = w;
		screenHeight = h;
		barHeight = (int) (0.1 * screenHeight);

		chickSize = (int) (0.10 * screenWidth);
		hitRadius = (int) (0.75 * chickSize);
		effectStartRadius = hitRadius;
		effectEndRadius = 2 * effectStartRadius;
		Matrix matrix = new Matrix();

		// Mirrors horizontally about the centre of a chickSize square, producing the left-facing
		// frames.
		matrix.postScale(-1, 1, chickSize / 2f, chickSize / 2f);

		runFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_run1_256px);
		runFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_run2_256px);
		runFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_run3_256px);
		crouchFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_crouch1_256px);
		crouchFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_crouch2_256px);
		crouchFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.chick_crouch3_256px);
		standBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chick_stand_256px);
		// Scaling comes before mirroring, since the matrix pivot and the createBitmap bounds
		// assume a chickSize square.
		standBitmap = Bitmap.createScaledBitmap(standBitmap, chickSize, chickSize, true);
		mirroredStandBitmap = Bitmap.createBitmap(standBitmap, 0, 0, chickSize, chickSize, matrix, true);
		sourceRect.right = sourceRect.bottom = chickSize;

		for (int i = 0; i < 3; i++)
		{
			// Scale chick bitmaps to size
			runFrames[i] = Bitmap.createScaledBitmap(runFrames[i], chickSize, chickSize, true);
			runFramesFlipped[i] = Bitmap.createBitmap(runFrames[i], 0, 0, chickSize, chickSize, matrix, true);
			crouchFrames[i] = Bitmap.createScaledBitmap(crouchFrames[i], chickSize, chickSize, true);
			crouchFramesFlipped[i] = Bitmap.createBitmap(crouchFrames[i], 0, 0, chickSize, chickSize, matrix, true);
		}

		// Frame 3 repeats frame 1 so that the animations cycle through four frames (0-3).
		runFrames[3] = runFrames[1];
		runFramesFlipped[3] = runFramesFlipped[1];
		crouchFrames[3] = crouchFrames[1];
		crouchFramesFlipped[3] = crouchFramesFlipped[1];

		Typeface typeface = v.a(getContext(), R.font.atari);
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		Rect textBounds = new Rect();

		// Score text is 35% and label text 15% of barHeight, 67.2 and 28.8 px for a 192 px bar.
		scoreTextSize = barHeight * 0.35f;
		scorePaint = new Paint();
		scorePaint.setTypeface(typeface);
		scorePaint.setTextSize(scoreTextSize);
		scorePaint.setTextAlign(Paint.Align.LEFT);
		scorePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		scorePaint.setColor(Color.WHITE);
		// The glyph height of "0" sets the score line's vertical spacing and the egg size.
		scorePaint.getTextBounds("0", 0, 1, textBounds);
		int textHeight = textBounds.height();

		labelTextSize = barHeight * 0.15f;
		labelPaint = new Paint();
		labelPaint.setTypeface(typeface);
		labelPaint.setTextSize(labelTextSize);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		labelPaint.setColor(Color.WHITE);
		labelPaint.getTextBounds("S", 0, 1, textBounds);
		int labelHeight = textBounds.height();

		float scoreXPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
		float scoreLabelYPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);
		float scoreYPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);

		// The label baseline sits 15 dp plus the label glyph height from the top; the score
		// baseline lies 7 dp plus the score glyph height below it.
		scoreLabelPos[0] = scoreXPadding;
		scoreLabelPos[1] = scoreLabelYPadding + labelHeight;
		scorePos[0] = scoreLabelPos[0];
		scorePos[1] = scoreLabelPos[1] + scoreYPadding + textHeight;


		// ===== Other text / UI elements
		eggSize = textHeight; // make size same as score
		eggBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.egg_128px);
		eggBitmap = Bitmap.createScaledBitmap(eggBitmap, eggSize, eggSize, true);

		// Play and pause icons are half the bar high and centred in it vertically, 96 px at y 48
		// for a 192 px bar.
		playButtonSize = (int) (0.5f * barHeight);
		playBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_128px);
		playBitmap = Bitmap.createScaledBitmap(playBitmap, playButtonSize, playButtonSize, true);

		pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pause_128px);
		pauseBitmap = Bitmap.createScaledBitmap(pauseBitmap, playButtonSize, playButtonSize, true);

		// Set positions
		pausePos[0] = screenWidth - scoreXPadding - playButtonSize;
		pausePos[1] = 0.5f * (barHeight - playButtonSize);

		// The LIVES label starts where the first egg slot starts and shares the SCORE label's
		// baseline.
		livesLabelPos[0] = (screenWidth - 6 * eggSize) * 0.5f;
		livesLabelPos[1] = scoreLabelPos[1];
		// eggY is the top edge of the egg bitmaps, 7 dp below the label baseline.
		eggY = livesLabelPos[1] + scoreYPadding;

		// Begin labels
		startHelpPaint = new Paint();
		startHelpPaint.setTypeface(typeface);
		startHelpPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_start_help));
		startHelpPaint.setTextAlign(Paint.Align.CENTER);
		startHelpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		startHelpPaint.setColor(Color.argb(128, 0, 0, 0));

		effectPaint = new Paint();
		effectPaint.setStrokeWidth(3);
		effectPaint.setStyle(Paint.Style.STROKE);
		effectPaint.setColor(Color.LTGRAY);
		effectPaint.setAlpha(255);

		barPaint = new Paint();
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setColor(Color.argb(128, 128, 128, 128));

		tapHelpPaint = new Paint();
		tapHelpPaint.setTypeface(typeface);
		tapHelpPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tap_help));
		tapHelpPaint.setTextAlign(Paint.Align.CENTER);
		tapHelpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tapHelpPaint.setColor(Color.argb(200, 255, 255, 255));
		tapHelpPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * Acts only on finger-down; the first tap just starts the thread, so it neither pauses nor
	 * scores.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			float touchX = event.getX();
			float touchY = event.getY();

			if (!started)
			{
				started = true;
				gameThread.start();
			} else
			{
				// The pause area is everything right of the icon's left edge within the bar
				// height.
				if (touchX > pausePos[0] && touchY < barHeight) togglePause();

				// A tap that pauses still scores in the same event, because paused is acted on
				// later in onDraw while the thread keeps running.
				if (gameThread.running)
				{
					for (FallingItem chick : chicks)
					{
						// The hit test is a square of side 2 * hitRadius around the chick's
						// centre; one tap can catch several overlapping chicks.
						if (chick.alive
								&& touchX >= (chick.offset - hitRadius)
								&& touchX <= (chick.offset + hitRadius)
								&& touchY >= (chick.depth - hitRadius)
								&& touchY <= (chick.depth + hitRadius))
						{
							chick.stopRunning();
							score++;
							// Picks one of the eight chirps at random, index 0 to 7.
							if (soundOn) soundPool.play(chirpSoundIds[(int) (maxSoundStreams * Math.random())],
									0.5f,
									0.5f,
									1,
									0,
									1);
							vibrator.vibrate(25);
							// The ring is centred on the chick, not on the touch point.
							tapEffects.add(new TapEffect(SystemClock.elapsedRealtime(),
									chick.offset,
									chick.depth));
							firstChickCaught = true;
						}
					}
				}
			}
		}

		// Returning true keeps this view receiving the rest of each gesture.
		return true;
	}

	/**
	 * Pausing only sets the flag, and onDraw stops the thread on its next draw; resuming needs a
	 * fresh GameThread because a finished Thread cannot be started again.
	 */
	public void togglePause()
	{
		if (gameThread.running) paused = true;
		else
		{
			gameThread = new GameThread(surfaceHolder);
			gameThread.start();
			paused = false;
		}
	}

	public void stopGameThread()
	{
		// isAlive skips the join for a thread that was built but never started.
		if (gameThread != null && gameThread.running && gameThread.isAlive())
		{
			// Ensure game loop is cancelled
			gameThread.running = false;
			paused = true;

			// Wait for the game thread to finish
			boolean retry = true;
			// Retries the join after an interruption until the loop has ended, so the caller never
			// proceeds while it still runs.
			while (retry)
			{
				try
				{
					gameThread.join();
					retry = false;
				} catch (InterruptedException e)
				{
					Log.d(GameView.class.getSimpleName(), "Interrupted Exception", e);
				}
			}
		}
	}

	/**
	 * Only the first-catch flag is saved; apply writes it in the background.
	 */
	public void saveProgress()
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("FIRST_CHICK_CAUGHT", firstChickCaught);
		editor.apply();
	}

	public void trySpawnChick(long elapsedTime)
	{
		if (elapsedTime >= nextChickTime)
		{
			chicks.add(new FallingItem(screenWidth, score));
			// The next spawn comes 250 to 1500 ms later.
			nextChickTime = elapsedTime + (int) (250 + 1250 * Math.random());
			// Sorting after each add keeps the list in FallingItem's natural order, which is also
			// the draw order, since later entries are drawn over earlier ones.
			Collections.sort(chicks);
		}
	}

	/**
	 * The score travels under the "Score" key; the hosting context must be an Activity, which is
	 * finished so it leaves the back stack.
	 */
	public void showResults()
	{
		stopGameThread();

		Intent resultIntent = new Intent(getContext().getApplicationContext(), ResultsActivity.class);
		Bundle resultPacket = new Bundle();
		resultPacket.putInt("Score", score);
		resultIntent.putExtras(resultPacket);
		getContext().startActivity(resultIntent);

		((Activity) getContext()).finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.d("chickendebug", "surfaceCreated: " + getWidth() + "x" + getHeight());
		surfaceHolder = holder;

		// Built with each surface, as surfaceDestroyed releases it when the player leaves.
		Context context = getContext();
		// Prepare sound resources
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			soundPool = new SoundPool.Builder().setMaxStreams(maxSoundStreams).build();
		else soundPool = new SoundPool(maxSoundStreams, AudioManager.STREAM_MUSIC, 0);
		// Each chirp gets its own load id; onTouchEvent picks among them at random and the bell
		// plays at game over.
		chirpSoundIds[0] = soundPool.load(context, R.raw.chick_chirp1_amp, 1);
		chirpSoundIds[1] = soundPool.load(context, R.raw.chick_chirp2_amp, 1);
		chirpSoundIds[2] = soundPool.load(context, R.raw.chick_chirp3_amp, 1);
		chirpSoundIds[3] = soundPool.load(context, R.raw.chick_chirp4_amp, 1);
		chirpSoundIds[4] = soundPool.load(context, R.raw.chick_chirp5_amp, 1);
		chirpSoundIds[5] = soundPool.load(context, R.raw.chick_chirp6_amp, 1);
		chirpSoundIds[6] = soundPool.load(context, R.raw.chick_chirp7_amp, 1);
		chirpSoundIds[7] = soundPool.load(context, R.raw.chick_chirp8_amp, 1);
		bellSoundId = soundPool.load(context, R.raw.bell, 1);

		// Layout is built here rather than in the constructor because the view's width and height
		// are known once the surface exists.
		initLayout(getWidth(), getHeight());
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		surfaceHolder = holder;

		// Builds but does not start a thread; the first tap or togglePause starts it. It is
		// skipped while paused, so resuming goes through togglePause.
		if (gameThread == null || !gameThread.running)
			if (!paused) gameThread = new GameThread(surfaceHolder);

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Stopping first ends the redraw requests, so no draw reaches soundPool after it is
		// released.
		stopGameThread();

		// Released with the surface; surfaceCreated builds it again.
		if (soundPool != null) soundPool.release();
		soundPool = null;
	}
}
