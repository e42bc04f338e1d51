// Stand-in for the work library's work request: the worker to run and its initial delay.
package b.z;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public abstract class p
{
	public abstract static class a_2<B extends a_2<B, W>, W extends p>
	{
		public final Class<? extends ListenableWorker> workerClass;
		public long initialDelayMillis;

		public a_2(Class<? extends ListenableWorker> workerClass)
		{
			this.workerClass = workerClass;
		}

		/** Sets the initial delay. */
		@SuppressWarnings("unchecked")
		public B a(long delay, TimeUnit unit)
		{
			initialDelayMillis = unit.toMillis(delay);
			return (B) this;
		}

		/** Builds the request. */
		public abstract W a();
	}

	public final Class<? extends ListenableWorker> workerClass;
	public final long initialDelayMillis;

	public p(a_2<?, ?> builder)
	{
		workerClass = builder.workerClass;
		initialDelayMillis = builder.initialDelayMillis;
	}
}
