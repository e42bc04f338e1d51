// Stand-in for the service library's call: a pending result that gets its result when the api
// client runs it.
package c.b.b.a.d.m.o;

import c.b.b.a.d.m.e;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class d_2<R extends Result> extends BasePendingResult<R>
{
	public d_2(e apiClient)
	{
	}

	public abstract void execute();
}
