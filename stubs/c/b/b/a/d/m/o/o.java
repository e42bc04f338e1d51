// Stand-in for the service library's optional pending result: the result of the call it wraps.
package c.b.b.a.d.m.o;

import c.b.b.a.d.m.g;
import c.b.b.a.m.e;

import com.google.android.gms.common.api.Result;

public class o<R extends Result> extends g<R>
{
	public final d_2<R> call;

	public o(d_2<R> call)
	{
		this.call = call;
	}

	public void a(e<R> receiver)
	{
		call.a(receiver);
	}
}
