/*
 * Shows the score of a finished game, updates and stores the high score and a play counter, and
 * routes the player either to a new game or to a leaderboard. onCreate reads the saved counters
 * from shared preferences before updateScore runs, because updateScore increments them and writes
 * them back. The replay handler compares the play counter with a random threshold. It then either
 * calls interstitialAd.a.c() or starts MainActivity directly. The callback registered on
 * interstitialAd zeroes the counter and also starts MainActivity.
 */
package valbetix.android.renbevia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.k.l;
import b.b.k.v;
import b.l.a.e;
import b.l.a.f;

import c.b.b.a.a.i;
import c.b.b.a.b.a.d.e.q;
import c.b.b.a.h.o;
import c.b.b.a.j.a.w32;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.renbevia.ui.ResultsLauncher;

import java.util.Locale;

public class ResultsActivity extends l {

    public i interstitialAd;
    public Button replayButton, highscoresButton;
    public TextView scoreText, remarkText;
    public int score = 0;
    /**
     * Best score loaded from preferences; updateScore raises it only when the current score is
     * strictly greater.
     */
    public int highScore = 0;
    /**
     * Games counted since the counter was last zeroed; persisted under NUM_PLAYED_SINCE_LAST_AD
     * and checked against the random threshold in the replay handler.
     */
    public int playsSinceAd = 0;
    public SharedPreferences prefs;
    /**
     * Null when no account is returned at sign-in lookup; the leaderboard submission is then
     * skipped and the highscores button shows a toast instead.
     */
    public GoogleSignInAccount account;
    public e springAnimation;
    public ConstraintLayout resultsLayout;
    /**
     * Display height in pixels, combined with the layout height to compute the vertical-center
     * offset.
     */
    public int screenHeight;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        Log.d("chickendebug", "onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        String appId = getString(R.string.admob_appid);
        w32.a().a(this, appId, null);
        analytics = FirebaseAnalytics.getInstance(this);

        account = q.a(this).b();
        // Both counters must be read before updateScore runs, since it increments playsSinceAd and
        // overwrites both keys with the in-memory values.
        prefs = getSharedPreferences("Pref@Chicken#Dash%19", MODE_PRIVATE);
        highScore = prefs.getInt("USER_HIGHSCORE", 0);
        playsSinceAd = prefs.getInt("NUM_PLAYED_SINCE_LAST_AD", 0);
        boolean personalizedAd = prefs.getBoolean("PERSONAL_ADS", true);
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.admob_adunitid_results));
        interstitialAd.a(MainMenuActivity.buildAdRequest(personalizedAd));
        highscoresButton = findViewById(R.id.btn_results_highscores);
        replayButton = findViewById(R.id.btn_replay);
        scoreText = findViewById(R.id.txtscore);
        remarkText = findViewById(R.id.txtscore_remark);
        Typeface typeface = v.a(getApplicationContext(), R.font.atari);
        highscoresButton.setTypeface(typeface);
        highscoresButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.button_text));
        replayButton.setTypeface(typeface);
        replayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.button_text));


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        resultsLayout = findViewById(R.id.layout_results);
        springAnimation = new e(resultsLayout, b.l.a.b_2.n, 0.0F);
        f spring = springAnimation.u;
        spring.a(0.75F);
        spring.b(200.0F);

        // Once laid out, match the button widths and spring the layout to the vertical center
        resultsLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until after layout, so getWidth returns the measured width
                // rather than zero.
                replayButton.setWidth(highscoresButton.getWidth());
                // Half the leftover space: with a 1920 px screen and an 800 px layout this passes
                // (1920 - 800) * 0.5 = 560.
                springAnimation.b((screenHeight - resultsLayout.getHeight()) * .5f);
            }
        });

        // Without extras, or without a Score key, score stays 0, which is shown as 000 and still
        // logged to analytics.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            score = extras.getInt("Score");

        updateScore();

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the interstitial after a random number of games, if it has loaded
                int numGames = (int) (Math.random() * 4 + 2);
                // Math.random() * 4 + 2 lies in [2, 6), so numGames truncates to 2, 3, 4 or 5.
                // Because the test is strict, 3 to 6 plays are needed; for example, numGames 3
                // requires playsSinceAd of 4 or more. Otherwise, or if interstitialAd.a.b() is
                // false, the game restarts at once.
                if (playsSinceAd > numGames && interstitialAd.a.b())
                    interstitialAd.a.c();
                else {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        });
        interstitialAd.a(new c.b.b.a.a.b_2() {
            @Override
            public void a() {
                // The counter is reset only through this callback, so plays keep accumulating
                // across results screens until it fires.
                playsSinceAd = 0;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("NUM_PLAYED_SINCE_LAST_AD", playsSinceAd);
                editor.apply();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        highscoresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (account != null) {
                    c.b.b.a.h.b_2.a(ResultsActivity.this, account).a(getString(R.string.leaderboard_high_scores))
                            .a(new ResultsLauncher(ResultsActivity.this));
                } else {
                    Toast.makeText(ResultsActivity.this, "Please sign in to view the global highscores.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    public void updateScore() {
        // Each results screen counts one play, since onCreate calls this once.
        playsSinceAd++;
        // Pads to at least three digits: 7 becomes 007, while 1234 stays 1234.
        scoreText.setText(String.format(Locale.US, "%03d", score));

        // A score equal to the stored best shows the Highscore line, not the new-highscore
        // message.
        if (score > highScore) {
            highScore = score;
            remarkText.setText(R.string.new_highscore);
        } else
            remarkText.setText(String.format(Locale.US, "Highscore: %03d", highScore));

        // The high score is written even when unchanged; LAST_GAME_TIME holds
        // SystemClock.elapsedRealtime(), which counts from boot.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("USER_HIGHSCORE", highScore);
        editor.putInt("NUM_PLAYED_SINCE_LAST_AD", playsSinceAd);
        editor.putLong("LAST_GAME_TIME", SystemClock.elapsedRealtime());
        editor.apply();
        if (account != null) {
            // Submits the best score rather than the current one.
            c.b.b.a.h.b_2.a(this, account).b(new o(getString(R.string.leaderboard_high_scores), highScore));
        }

        Bundle bundle = new Bundle();
        // Logs the current score, not highScore, together with the leaderboard id.
        bundle.putLong(FirebaseAnalytics.Param.SCORE, score);
        bundle.putString("leaderboard_id", getResources().getString(R.string.leaderboard_high_scores));
        analytics.logEvent(FirebaseAnalytics.Event.POST_SCORE, bundle);
    }
}
