// Stand-in for the service library's wall clock.
package c.b.b.a.d.r;

public class c_2
{
	/** Now, in ms. */
	public long a()
	{
		return System.currentTimeMillis();
	}
}
