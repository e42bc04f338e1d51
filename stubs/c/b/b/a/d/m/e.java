// Stand-in for the service library's api client: runs each call it is given, here and now.
package c.b.b.a.d.m;

import c.b.b.a.d.m.o.d_2;

public class e
{
	/** Enqueues the call. */
	public <T extends d_2<?>> T a(T call)
	{
		// Runs at once on the caller's thread here, whereas the library completes its calls
		// asynchronously.
		call.execute();
		return call;
	}

	/** Executes the call. */
	public <T extends d_2<?>> T b(T call)
	{
		return a(call);
	}
}
