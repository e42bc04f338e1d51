// Stand-in for the work library's one-time work request.
package b.z;

import androidx.work.ListenableWorker;

public final class j extends p
{
	public static final class a_2 extends p.a_2<a_2, j>
	{
		public a_2(Class<? extends ListenableWorker> workerClass)
		{
			super(workerClass);
		}

		public j a()
		{
			return new j(this);
		}
	}

	public j(a_2 builder)
	{
		super(builder);
	}
}
