/*
 * Checks the results screen that follows a round. open(score) starts it with a Score extra and
 * lets two seconds pass. Each test then reads its texts, the saved highscore and game counters,
 * the leaderboard file and what its buttons start.
 */
package valbetix.android.renbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbetix.android.renbevia.Phone.context;
import static valbetix.android.renbevia.Phone.idle;
import static valbetix.android.renbevia.Phone.logged;
import static valbetix.android.renbevia.Phone.prefs;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest
{
	ResultsActivity open(int score)
	{
		ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class,
				new Intent(context(), ResultsActivity.class).putExtra("Score", score)).setup().get();
		idle(Duration.ofSeconds(2));
		return results;
	}

	SharedPreferences leaderboards()
	{
		// Scores submitted while signed in are read back from this preference file, keyed by the
		// leaderboard id.
		return context().getSharedPreferences("leaderboards", 0);
	}

	void assertReplayStartsTheGame(ResultsActivity results)
	{
		results.replayButton.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
		assertTrue(results.isFinishing());
	}

	@Test
	public void aNewBestIsShownSavedSubmittedAndLogged()
	{
		prefs().edit().putInt("USER_HIGHSCORE", 5).putInt("NUM_PLAYED_SINCE_LAST_AD", 1).commit();
		Phone.signedIn("Ann", GoogleSignInOptions.q, 3600);
		ResultsActivity results = open(7);
		// Scores are shown zero-padded to three digits.
		assertEquals("007", results.scoreText.getText().toString());
		assertEquals("New highscore!", results.remarkText.getText().toString());
		assertEquals(7, prefs().getInt("USER_HIGHSCORE", 0));
		// Opening the results counts a game, so 1 becomes 2, and the game time is saved.
		assertEquals(2, prefs().getInt("NUM_PLAYED_SINCE_LAST_AD", 0));
		assertTrue(prefs().contains("LAST_GAME_TIME"));
		assertEquals(7, leaderboards().getLong(results.getString(R.string.leaderboard_high_scores), 0));
		assertTrue(logged("Analytics", "event post_score"));
		assertTrue(logged("Analytics", "score=7"));
		assertEquals(results.screenHeight / 2f, results.resultsLayout.getY() + results.resultsLayout.getHeight() / 2f, 1f);
	}

	@Test
	public void tyingTheBestShowsItAndSignedOutSubmitsNothing()
	{
		prefs().edit().putInt("USER_HIGHSCORE", 5).commit();
		ResultsActivity results = open(5);
		// A score equal to the best is not new, so the best is shown instead, also padded.
		assertEquals("Highscore: 005", results.remarkText.getText().toString());
		assertEquals(5, prefs().getInt("USER_HIGHSCORE", 0));
		assertTrue(leaderboards().getAll().isEmpty());
	}

	@Test
	public void replayStartsANewGameOrFirstTheInterstitialWhoseCloseResetsTheCounter()
	{
		// With the counter at its default, replay starts the game straight away.
		assertReplayStartsTheGame(open(3));

		prefs().edit().putInt("NUM_PLAYED_SINCE_LAST_AD", 5).commit();
		// Opening adds one to the counter, so 5 becomes 6, and interstitialAd.a.b() reads true.
		// After replay it reads false and the counter is back at 0.
		ResultsActivity results = open(3);
		assertTrue(results.interstitialAd.a.b());
		assertReplayStartsTheGame(results);
		assertFalse(results.interstitialAd.a.b());
		assertEquals(0, prefs().getInt("NUM_PLAYED_SINCE_LAST_AD", -1));
	}

	@Test
	public void highscoresOpensTheLeaderboardOnlyWhenSignedIn()
	{
		ResultsActivity results = open(3);
		results.highscoresButton.performClick();
		// Unlike the menu's message, this one writes sign in without a hyphen.
		assertEquals("Please sign in to view the global highscores.", ShadowToast.getTextOfLatestToast());

		// The sign-in is stored before a new results screen is opened, so that screen sees it.
		Phone.signedIn("Ann", GoogleSignInOptions.q, 3600);
		results = open(3);
		results.highscoresButton.performClick();
		idle(Duration.ofMillis(100));
		ShadowActivity.IntentForResult leaderboard = shadowOf(results).getNextStartedActivityForResult();
		assertEquals(1638, leaderboard.requestCode);
		assertEquals(results.getString(R.string.leaderboard_high_scores), leaderboard.intent.getStringExtra(c.b.b.a.h.b_2.EXTRA_LEADERBOARD_ID));
	}
}
