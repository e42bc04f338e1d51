// Stand-in for the service library's pending result of a call.
package c.b.b.a.d.m;

import c.b.b.a.m.e;

import com.google.android.gms.common.api.Result;

public abstract class g<R extends Result>
{
	/** Hands the result to the receiver once it is set. */
	public abstract void a(e<R> receiver);
}
