// Stand-in for the consent service's listener for the consent information.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener
{
	void onConsentInfoUpdated(ConsentStatus status);

	void onFailedToUpdateConsentInfo(String errorDescription);
}
