// Stand-in for the service library's converter to no value.
package c.b.b.a.d.o;

import com.google.android.gms.common.api.Result;

public class e0 implements r.a_2<Result, Void>
{
	public Void a(Result result)
	{
		return null;
	}
}
