// Stand-in for the ad service's interstitial (no ad is fetched or shown here): it is loaded once
// a request is given to it; showing it ends at once as a close.
package c.b.b.a.a;

import android.content.Context;

public class i
{
	public final class Ad
	{
		/** Loaded? */
		public boolean b()
		{
			return request != null;
		}

		/** Shows the ad, which closes at once. */
		public void c()
		{
			if (!b()) return;
			request = null;
			// The library's interstitial shows a full-screen ad first; here only the close
			// callback fires.
			if (listener != null) listener.a();
		}
	}

	public final Ad a = new Ad();
	public String adUnitId;
	public d_2 request;
	public b_2 listener;

	public i(Context context)
	{
	}

	public void a(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for the request. */
	public void a(d_2 request)
	{
		this.request = request;
	}

	public void a(b_2 listener)
	{
		this.listener = listener;
	}
}
