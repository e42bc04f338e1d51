/*
 * Checks the launcher menu under Robolectric. open() builds it from a launcher intent and lets two
 * seconds of main-looper time pass. Each test then clicks buttons, hands results back through the
 * activity shadow, and reads labels, toasts, logs, saved preferences and the next started
 * activity. Start is judged by the ad counters in the preferences, sign-in by results fed in and
 * by sign-ins stored through Phone.signedIn, and ads by the consent choice and the interstitial's
 * request extras.
 */
package valbetix.android.renbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbetix.android.renbevia.Phone.context;
import static valbetix.android.renbevia.Phone.idle;
import static valbetix.android.renbevia.Phone.logged;
import static valbetix.android.renbevia.Phone.prefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import app.renbevia.ui.ConsentCallback;

import c.b.b.a.b.a.d.e.g;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest
{
	ActivityController<MainMenuActivity> controller;
	MainMenuActivity menu;

	void open()
	{
		// The launcher action and category are what the app_open event reports as from_launcher=1.
		controller = Robolectric.buildActivity(MainMenuActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		menu = controller.get();
		// Two seconds let work posted during setup run, such as the consent dialog that the
		// consent test reads.
		idle(Duration.ofSeconds(2));
	}

	void resume()
	{
		// A pause and resume rerun the resume-time checks, such as reusing a saved sign-in, and
		// the 100 ms lets their posted work finish.
		controller.pause().resume();
		idle(Duration.ofMillis(100));
	}

	String signInLabel()
	{
		return menu.signInButton.getText().toString();
	}

	String startedActivity()
	{
		// getNextStartedActivity consumes the intent it returns, so each call reads the next
		// start.
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	void assertCentred(View button)
	{
		// The button's centre must be within 1 pixel of half the screen width that the activity
		// measured.
		assertEquals(menu.screenWidth / 2f, button.getX() + button.getWidth() / 2f, 1f);
	}

	@Test
	public void openingShowsTheMenuCentredInTheAppsFont()
	{
		open();
		String[] labels = {"Start", "Sound: On", "Highscores"};
		for (int i = 0; i < labels.length; i++)
		{
			Button button = menu.menuButtons[i];
			assertEquals(labels[i], button.getText().toString());
			assertEquals(context().getResources().getFont(R.font.atari), button.getTypeface());
			assertEquals(menu.signInButton.getWidth(), button.getWidth());
			assertCentred(button);
		}
		assertEquals("Sign in", signInLabel());
		assertCentred(menu.signInButton);
		assertTrue(logged("Analytics", "event app_open from_launcher=1"));
	}

	@Test
	public void startOpensTheGameOrFirstTheInterstitialWhoseCloseResetsTheCounter()
	{
		open();
		menu.menuButtons[0].performClick();
		assertEquals(MainActivity.class.getName(), startedActivity());

		// Six games since the last ad, with a game just now, make Start reset the counter to 0
		// before the game opens.
		prefs().edit().putInt("NUM_PLAYED_SINCE_LAST_AD", 6).putLong("LAST_GAME_TIME", SystemClock.elapsedRealtime()).commit();
		menu.menuButtons[0].performClick();
		assertEquals(0, prefs().getInt("NUM_PLAYED_SINCE_LAST_AD", -1));
		assertEquals(MainActivity.class.getName(), startedActivity());
	}

	@Test
	public void startSkipsTheInterstitialAfterFewGamesOrTwoMinutesAway()
	{
		open();
		prefs().edit().putInt("NUM_PLAYED_SINCE_LAST_AD", 2).putLong("LAST_GAME_TIME", SystemClock.elapsedRealtime()).commit();
		menu.menuButtons[0].performClick();
		assertEquals(2, prefs().getInt("NUM_PLAYED_SINCE_LAST_AD", -1));

		// Six games with the last one 120000 ms ago also skip the ad, so the counter stays 6. Two
		// games, as above, are too few.
		prefs().edit().putInt("NUM_PLAYED_SINCE_LAST_AD", 6).putLong("LAST_GAME_TIME", SystemClock.elapsedRealtime() - 2 * 60 * 1000).commit();
		menu.menuButtons[0].performClick();
		assertEquals(6, prefs().getInt("NUM_PLAYED_SINCE_LAST_AD", -1));
		assertEquals(MainActivity.class.getName(), startedActivity());
	}

	@Test
	public void soundFlipsItsLabelAndIsSaved()
	{
		open();
		menu.menuButtons[1].performClick();
		assertEquals("Sound: Off", menu.menuButtons[1].getText().toString());
		assertFalse(prefs().getBoolean("SOUND_ON", true));
		menu.menuButtons[1].performClick();
		assertEquals("Sound: On", menu.menuButtons[1].getText().toString());
		assertTrue(prefs().getBoolean("SOUND_ON", false));
	}

	@Test
	public void signingInWelcomesThePlayerOnceAndSigningOutSaysSo()
	{
		open();
		menu.signInButton.performClick();
		ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(3754, signIn.requestCode);
		// Pausing before the result and resuming after it mimic the player coming back from the
		// sign-in screen.
		controller.pause();
		shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent(signIn.intent).putExtra(g.EXTRA_DISPLAY_NAME, "Ann"));
		controller.resume();
		idle(Duration.ofMillis(100));
		assertEquals("Sign out", signInLabel());
		assertEquals("Welcome, Ann!", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Analytics", "event login"));
		int toasts = ShadowToast.shownToastCount();
		// Another pause and resume must not show the welcome toast again.
		resume();
		assertEquals(toasts, ShadowToast.shownToastCount());

		menu.signInButton.performClick();
		idle(Duration.ofMillis(100));
		assertEquals("Sign in", signInLabel());
		assertEquals("You have signed out.", ShadowToast.getTextOfLatestToast());
		assertNull(menu.account);
	}

	@Test
	public void aFailedSignInShowsItsMessageOrLogsItsCode()
	{
		open();
		menu.signInButton.performClick();
		Intent signIn = shadowOf(menu).getNextStartedActivityForResult().intent;
		// A cancelled result with status 7 and a message shows that message in an alert dialog.
		shadowOf(menu).receiveResult(signIn, Activity.RESULT_CANCELED,
				new Intent().putExtra(g.EXTRA_STATUS_CODE, 7).putExtra(g.EXTRA_STATUS_MESSAGE, "No network"));
		assertEquals("No network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		menu.signInButton.performClick();
		signIn = shadowOf(menu).getNextStartedActivityForResult().intent;
		// With no data, the code g.SIGN_IN_CANCELLED is logged under chickendebug instead, and no
		// account is kept.
		shadowOf(menu).receiveResult(signIn, Activity.RESULT_CANCELED, null);
		assertTrue(logged("chickendebug", "Sign-in error status code: " + g.SIGN_IN_CANCELLED));
		assertNull(menu.account);
	}

	@Test
	public void resumingReusesASavedSignInOnlyWhileItIsValid()
	{
		GoogleSignInOptions noScopes = new GoogleSignInOptions(Collections.emptyList());
		// A saved sign-in with 3600 seconds left is reused on open.
		Phone.signedIn("Ann", noScopes, 3600);
		open();
		assertTrue(logged("SignIn", "Eligible saved sign in result found"));
		assertEquals("Sign out", signInLabel());

		// Clearing the log lets the checks below see only what the next resume logs.
		ShadowLog.clear();
		// With 299 seconds left the saved sign-in is not reused: a silent sign-in is tried and the
		// button offers sign-in again.
		Phone.signedIn("Ann", noScopes, 299);
		resume();
		assertFalse(logged("SignIn", "Eligible saved sign in result found"));
		assertTrue(logged("SignIn", "trySilentSignIn()"));
		assertEquals("Sign in", signInLabel());
	}

	@Test
	public void highscoresOpensTheLeaderboardOnlyWhenSignedIn()
	{
		open();
		menu.menuButtons[2].performClick();
		// This message spells sign-in with a hyphen, unlike the one in ResultsActivityTest.
		assertEquals("Please sign-in to view the global highscores.", ShadowToast.getTextOfLatestToast());

		Phone.signedIn("Ann", GoogleSignInOptions.q, 3600);
		// The resume picks up the sign-in stored just before it. The leaderboard is then started
		// for result with code 1638 and the id from the string resource.
		resume();
		menu.menuButtons[2].performClick();
		idle(Duration.ofMillis(100));
		ShadowActivity.IntentForResult leaderboard = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(1638, leaderboard.requestCode);
		assertEquals(menu.getString(R.string.leaderboard_high_scores), leaderboard.intent.getStringExtra(c.b.b.a.h.b_2.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void theConsentFormsChoiceIsSavedAndShapesTheAdRequest()
	{
		open();
		// The latest dialog after open() is taken as the consent form, and its negative button
		// chooses non-personal ads.
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(Duration.ofMillis(100));
		assertFalse(menu.personalAds);
		assertFalse(prefs().getBoolean("PERSONAL_ADS", true));
		// Non-personal ads put npa=1 in the AdMobAdapter extras of the interstitial's request.
		assertEquals("1", menu.interstitialAd.request.extras.get(AdMobAdapter.class).getString("npa"));
	}

	@Test
	public void consentInTheEeaFollowsTheStatusOutsideIsPersonalAndAFailureIsNotSaved()
	{
		open();
		ConsentInformation inEea = ConsentInformation.a(menu);
		// This is the same information, but e() always gives false, and the test calls this case
		// outside.
		ConsentInformation outside = new ConsentInformation(menu)
		{
			@Override
			public boolean e()
			{
				return false;
			}
		};
		new ConsentCallback(menu, inEea).onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
		assertTrue(prefs().getBoolean("PERSONAL_ADS", false));
		// Personal ads leave the request with no extras at all.
		assertTrue(menu.interstitialAd.request.extras.isEmpty());
		new ConsentCallback(menu, inEea).onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
		assertFalse(prefs().getBoolean("PERSONAL_ADS", true));
		// With e() false the status is ignored and ads are personal.
		new ConsentCallback(menu, outside).onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
		assertTrue(menu.personalAds);
		assertTrue(prefs().getBoolean("PERSONAL_ADS", false));

		// A failed update switches the request to non-personal ads, but the saved true from the
		// call before is left as it was.
		new ConsentCallback(menu, inEea).onFailedToUpdateConsentInfo("offline");
		assertFalse(menu.personalAds);
		assertTrue(prefs().getBoolean("PERSONAL_ADS", false));
		assertEquals("1", menu.interstitialAd.request.extras.get(AdMobAdapter.class).getString("npa"));
	}
}
