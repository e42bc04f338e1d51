// Stand-in for the work library's base of all workers.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker
{
	/** The result of a run. */
	public abstract static class a_2
	{
		/** A successful run with its output data. */
		public static final class c_2 extends a_2
		{
			public c_2(b.z.e outputData)
			{
			}
		}
	}

	public final Context context;

	/**
	 * The parameters are dropped, while the library's worker keeps them for its id and input data.
	 */
	public ListenableWorker(Context context, WorkerParameters parameters)
	{
		this.context = context;
	}

	/** The application context. */
	public final Context a()
	{
		return context.getApplicationContext();
	}
}
