// Stand-in for the consent service's form: a dialog with a button for each choice offered; a
// click saves that status and reports it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm
{
	public static class Builder
	{
		public final Context context;
		public final URL privacyUrl;
		public ConsentFormListener listener;
		public boolean personalized;
		public boolean nonPersonalized;

		public Builder(Context context, URL privacyUrl)
		{
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder a(ConsentFormListener listener)
		{
			this.listener = listener;
			return this;
		}

		/** Offers personalised ads. */
		public Builder c()
		{
			personalized = true;
			return this;
		}

		/** Offers non-personalised ads. */
		public Builder b()
		{
			nonPersonalized = true;
			return this;
		}

		public ConsentForm a()
		{
			return new ConsentForm(this);
		}
	}

	public final Builder options;

	public ConsentForm(Builder options)
	{
		this.options = options;
	}

	/** Loads the form. */
	public void a()
	{
		// Loading reports success at once here, while the library's form first loads its page over
		// the network.
		options.listener.a();
	}

	/** Shows the form. */
	public void b()
	{
		// The library shows a web form; this stub builds a plain dialog instead.
		AlertDialog.Builder builder = new AlertDialog.Builder(options.context)
				.setTitle("Ads")
				.setMessage("Show ads that fit your interests? Privacy policy: " + options.privacyUrl)
				.setCancelable(false);
		if (options.personalized)
			builder.setPositiveButton("Personalised", (dialog, which) -> choose(ConsentStatus.PERSONALIZED));
		if (options.nonPersonalized)
			builder.setNegativeButton("Non-personalised", (dialog, which) -> choose(ConsentStatus.NON_PERSONALIZED));
		builder.show();
		options.listener.b();
	}

	public void choose(ConsentStatus status)
	{
		ConsentInformation.a(options.context).save(status);
		options.listener.a(status, false);
	}
}
