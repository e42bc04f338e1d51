// Stand-in for the work library's synchronous worker: k() does the work.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker
{
	public Worker(Context context, WorkerParameters parameters)
	{
		super(context, parameters);
	}

	public abstract ListenableWorker.a_2 k();
}
