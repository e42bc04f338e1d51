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

	public boolean alive   = true;
	public int     state   = 0;
	public long    respawnTime = 0;
	public int     frame   = 0;

	public float depth;
	public float offset;
	public float velocity;
	public float wobble;

	/**
	 * Each new item picks its side independently with even odds.
	 */
	public boolean movesRight = Math.random() > 0.5;
	public int spawnSlot = GameView.screenWidth;


	public int compareTo(Object o)
	{
		FallingItem other     = (FallingItem)o;
		float       thisDepth = depth;
		float       thatDepth = other.depth;
		return Float.compare(thisDepth, thatDepth);
	}


	public FallingItem(int screenWidth, int step)
	{
		final int   coordsX = GameView.screenHeight;
		final float spriteW = GameView.chickSize;
		final float surfY   = GameView.barHeight;

		// Depth is uniform in [surfY + spriteW, coordsX - 1.25 * spriteW).
		this.depth    = (surfY + spriteW) + ((float)Math.random() * (coordsX - (spriteW * 1.25f) - (surfY + spriteW)));

		this.velocity = computeVelocity(step, screenWidth);
		this.wobble   = 0.0f;

		// When movesRight is set, the item starts one sprite width past the right edge and its
		// velocity is negated, so offset decreases.
		if (movesRight)
		{
			this.offset =  screenWidth + spriteW;
			this.velocity = -velocity;
		}
		else
		{
			this.offset = -spriteW;
		}
	}


	public static float computeVelocity(int step, int screenWidth)
	{
		// For example, step 0 on an 800-pixel screen gives 800 / 40 = 20, and step 100 gives 2.5 *
		// 20 = 50.
		return (float)((slope * step + 1.0) * (screenWidth / speedFactor) * inverseSizeScale);
	}


	public void respawn()
	{
		alive     = false;
		state     = -1;
		velocity  = 0.0f;
		wobble    = 0.0f;
		// The delay is 200 to 4999 ms on the monotonic clock, because the cast truncates toward
		// zero.
		respawnTime = SystemClock.elapsedRealtime() + 200 + (int)(Math.random() * 4800);
	}
}
