// Stand-in for the service library's bridge from a pending result to a task: the task completes
// with the converted result, or fails on a failed status.
package c.b.b.a.d.o;

import c.b.b.a.m.e;
import c.b.b.a.m.g;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class r
{
	/** Converts a result to the task's value. */
	public interface a_2<R extends Result, T>
	{
		T a(R result);
	}

	public static <R extends Result, T> g<T> a(c.b.b.a.d.m.g<R> pending, final a_2<R, T> converter)
	{
		final g<T> task = new g<>();
		pending.a(new e<R>()
		{
			public void a(R result)
			{
				Status status = result.getStatus();
				if (status.F()) task.setResult(converter.a(result));
				else task.setException(new Exception(status.c + ": " + status.d));
			}
		});
		return task;
	}
}
