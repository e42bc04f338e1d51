// Stand-in for the work library's scheduler: unique work runs on the main looper once its
// initial delay has passed; the worker is built with (Context, WorkerParameters), then k() runs.
package b.z.r;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

public class i
{
	public static i instance;

	public final Context context;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Map<String, Runnable> pending = new HashMap<>();

	public i(Context context)
	{
		this.context = context;
	}

	public static synchronized i a(Context context)
	{
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new i(application);
		return instance;
	}

	/** Cancels the pending unique work of that name. */
	public void a(String name)
	{
		Runnable work = pending.remove(name);
		if (work != null) handler.removeCallbacks(work);
	}

	/** Enqueues unique work, replacing any pending work of that name. */
	public void a(final String name, b.z.f policy, final b.z.j request)
	{
		// The policy is ignored here, so pending work of that name is always replaced.
		a(name);
		Runnable work = new Runnable()
		{
			public void run()
			{
				pending.remove(name);
				try
				{
					((Worker) request.workerClass.getConstructor(Context.class, WorkerParameters.class)
							.newInstance(context, new WorkerParameters())).k();
				} catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		};
		pending.put(name, work);
		// Unlike the work library, this stub keeps work only in memory and runs the worker on the
		// main thread rather than a background one.
		handler.postDelayed(work, request.initialDelayMillis);
	}
}
