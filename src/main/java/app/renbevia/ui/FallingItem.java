package app.renbevia.ui;

import android.os.SystemClock;

import valbetix.android.renbevia.GameView;

/**
 * Item crossing the screen horizontally from a random side, ordered by depth.
 */
public class FallingItem implements Comparable
{
	/**
	 * Changing any of these constants at runtime does not update slope or inverseSizeScale, which
	 * are computed once when the class is initialised.
	 */
	public static double sizeScale = 40.0;

	public static double speedFactor  = 1.00;
	public static double drag         = 0.40;
	public static int    maxSteps     = 100;
	/**
	 * With the defaults: (1.00 - 0.40) / (0.40 * 100) = 0.015 per step.
	 */
	public static double slope        = (speedFactor - drag) / (drag * maxSteps);

	public static double inverseSizeScale = 1.0 / sizeScale;

	public boolean alive          = true;
	public int     state          = 0;
	public long    nextCrouchTime = 0;
	public int     frame          = 0;

	public float depth;
	public float offset;
	public float velocity;
	public float wobble;

	/**
	 * Each new item picks its side independently with even odds.
	 */
	public boolean movesLeft = Math.random() > 0.5;
	public int screenWidth = GameView.screenWidth;


	public int compareTo(Object o)
	{
		return Float.compare(depth, ((FallingItem)o).depth);
	}


	public FallingItem(int screenWidth, int step)
	{
		final int   screenHeight = GameView.screenHeight;
		final float chickSize    = GameView.chickSize;
		final float barHeight    = GameView.barHeight;

		// Depth is uniform in [barHeight + chickSize, screenHeight - 1.25 * chickSize).
		this.depth    = (barHeight + chickSize) + ((float)Math.random() * (screenHeight - (chickSize * 1.25f) - (barHeight + chickSize)));

		this.velocity = computeVelocity(step, screenWidth);
		this.wobble   = 0.0f;

		// When movesLeft is set, the item starts one sprite width past the right edge and its
		// velocity is negated, so offset decreases.
		if (movesLeft)
		{
			this.offset =  screenWidth + chickSize;
			this.velocity = -velocity;
		}
		else
		{
			this.offset = -chickSize;
		}
	}


	public static float computeVelocity(int step, int screenWidth)
	{
		// For example, step 0 on an 800-pixel screen gives 800 / 40 = 20, and step 100 gives 2.5 *
		// 20 = 50.
		return (float)((slope * step + 1.0) * (screenWidth / speedFactor) * inverseSizeScale);
	}


	public void stopRunning()
	{
		alive     = false;
		state     = -1;
		velocity  = 0.0f;
		wobble    = 0.0f;
		// The delay is 200 to 4999 ms on the monotonic clock, because the cast truncates toward
		// zero.
		nextCrouchTime = SystemClock.elapsedRealtime() + 200 + (int)(Math.random() * 4800);
	}
}
