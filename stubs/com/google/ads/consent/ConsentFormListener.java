// Stand-in for the consent service's listener for the consent form.
package com.google.ads.consent;

public interface ConsentFormListener
{
	/** The user's choice. */
	void a(ConsentStatus status, Boolean userPrefersAdFree);

	/** The form failed. */
	void a(String error);

	/** The form loaded. */
	void a();

	/** The form opened. */
	void b();
}
