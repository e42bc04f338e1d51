// Stand-in for the tasks library's task: completes once, and calls each listener on the main
// thread, also those added after completion.
package c.b.b.a.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g<T>
{
	public final Handler mainThread = new Handler(Looper.getMainLooper());
	public final List<c_2<T>> listeners = new ArrayList<>();
	public boolean complete;
	public boolean successful;
	public T result;
	public Exception exception;

	/** Successful? */
	public synchronized boolean d()
	{
		return successful;
	}

	/** The result. */
	public synchronized T b()
	{
		return result;
	}

	/** Calls the listener on success. */
	public g<T> a(final e<T> listener)
	{
		return a(new c_2<T>()
		{
			public void a(g<T> task)
			{
				if (task.d()) listener.a(task.b());
			}
		});
	}

	/** Calls the listener on completion; the activity is the one that asks. */
	public g<T> a(Activity activity, c_2<T> listener)
	{
		// The activity is ignored here; the library removes such a listener when that activity
		// stops.
		return a(listener);
	}

	/** Calls the listener on completion. */
	public synchronized g<T> a(c_2<T> listener)
	{
		if (complete) post(listener);
		else listeners.add(listener);
		return this;
	}

	public synchronized void setResult(T result)
	{
		this.result = result;
		successful = true;
		finish();
	}

	public synchronized void setException(Exception exception)
	{
		this.exception = exception;
		finish();
	}

	public void finish()
	{
		if (complete) throw new IllegalStateException("Task is already complete");
		complete = true;
		for (c_2<T> listener : listeners) post(listener);
		listeners.clear();
	}

	public void post(final c_2<T> listener)
	{
		mainThread.post(() -> listener.a(this));
	}
}
