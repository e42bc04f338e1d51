// Stand-in for the ad service's ad listener.
package c.b.b.a.a;

public interface b_2
{
	/** The ad was closed. */
	void a();
}
