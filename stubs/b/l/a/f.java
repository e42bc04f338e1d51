// Stand-in for the dynamic-animation library's spring force: its damping ratio and stiffness.
package b.l.a;

/**
 * This stub keeps any damping ratio or stiffness, while the library's spring force throws on a
 * negative ratio or a stiffness not above zero.
 */
public class f
{
	public float dampingRatio = 0.5f;
	public float stiffness = 1500f;

	public void a(float dampingRatio)
	{
		this.dampingRatio = dampingRatio;
	}

	public void b(float stiffness)
	{
		this.stiffness = stiffness;
	}
}
