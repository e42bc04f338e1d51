// Stand-in for the dynamic-animation library's spring animation: moves a view property towards
// its final position as a damped spring of unit mass, one step every frame on the main thread.
package b.l.a;

import android.os.SystemClock;
import android.util.Property;
import android.view.View;

public class e implements Runnable
{
	public static final long FRAME_MILLIS = 16;

	public final f u = new f();
	public final View view;
	public final Property<View, Float> property;
	public float finalPosition;
	public float velocity;
	public long lastFrame = -1;

	public e(View view, Property<View, Float> property, float finalPosition)
	{
		this.view = view;
		this.property = property;
		this.finalPosition = finalPosition;
	}

	/** Animates to a new final position. */
	public void b(float finalPosition)
	{
		this.finalPosition = finalPosition;
		if (lastFrame < 0)
		{
			lastFrame = SystemClock.uptimeMillis();
			view.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void run()
	{
		long now = SystemClock.uptimeMillis();
		// Each step is a semi-implicit Euler step with dt capped at 64 ms, posted every 16 ms,
		// whereas the library's spring evaluates a closed-form solution each frame.
		float dt = Math.min(now - lastFrame, 4 * FRAME_MILLIS) / 1000f;
		lastFrame = now;
		float position = property.get(view);
		float force = -u.stiffness * (position - finalPosition)
				- 2f * u.dampingRatio * (float) Math.sqrt(u.stiffness) * velocity;
		velocity += force * dt;
		position += velocity * dt;
		if (Math.abs(position - finalPosition) < 0.5f && Math.abs(velocity) < 1f)
		{
			property.set(view, finalPosition);
			velocity = 0;
			lastFrame = -1;
		} else
		{
			property.set(view, position);
			view.postDelayed(this, FRAME_MILLIS);
		}
	}
}
