/*
 * Reacts to a consent-info update by choosing whether ads are personalized, then passing a request
 * built with that choice to the activity's interstitialAd and saving it as PERSONAL_ADS. When e()
 * is false the flag is forced on; a failed update forces it off and saves nothing.
 */
package app.renbevia.ui;

import android.content.SharedPreferences;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import valbetix.android.renbevia.MainMenuActivity;

public class ConsentCallback implements ConsentInfoUpdateListener
{
	public final MainMenuActivity    activity;
	public final ConsentInformation  consentInformation;


	public ConsentCallback(MainMenuActivity activity, ConsentInformation consentInformation)
	{
		this.activity           = activity;
		this.consentInformation = consentInformation;
	}


	public void onConsentInfoUpdated(ConsentStatus status)
	{
		if (consentInformation.e())
		{
			activity.analytics.a("in_eea", "1");

			if (status == ConsentStatus.PERSONALIZED)
			{
				activity.personalAds = true;
			}
			else if (status == ConsentStatus.NON_PERSONALIZED)
			{
				activity.personalAds = false;
			}
			else if (status == ConsentStatus.UNKNOWN)
			{
				// UNKNOWN leaves personalAds unchanged after the form is requested, so the request
				// below and the saved value use the flag the activity already held.
				activity.showConsentForm();
			}
		}
		else
		{
			activity.personalAds = true;
			activity.analytics.a("in_eea", "0");
		}

		activity.interstitialAd.a(MainMenuActivity.buildAdRequest(activity.personalAds));

		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("PERSONAL_ADS", activity.personalAds);
		editor.apply();
	}


	public void onFailedToUpdateConsentInfo(String errorDescription)
	{
		activity.personalAds = false;
		activity.interstitialAd.a(MainMenuActivity.buildAdRequest(activity.personalAds));
	}
}
