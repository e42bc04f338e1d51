/*
 * Drives the main menu screen. It loads saved settings from SharedPreferences, wires the start,
 * sound, highscores and sign-in buttons, sets up an interstitial ad with a consent flow, logs
 * analytics events and schedules a fresh PlayReminder job. Sign-in state lives in the account
 * field. onResume checks whether that account already holds every requested scope and otherwise
 * tries a silent sign-in, and the sign-in button either launches an interactive sign-in, whose
 * reply arrives in onActivityResult under request code 3754, or signs out. The ad pacing counters
 * are kept in prefs and read again on each start click, and the ad listener resets them. Layout
 * work waits until runnables posted to the start, sound and sign-in buttons have all run.
 */
package valbetix.android.renbevia;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.renbevia.ui.ButtonLayoutTask;
import app.renbevia.ui.ConsentCallback;
import app.renbevia.ui.MainMenuLauncher;
import app.renbevia.ui.SignInCallback;
import app.renbevia.ui.SignOutCallback;

import b.b.k.l;
import b.b.k.v;
import b.l.a.e;
import b.l.a.f;
import b.z.p;

import c.b.b.a.a.i;
import c.b.b.a.b.a.d.d_2;
import c.b.b.a.b.a.d.e.q;
import c.b.b.a.b.a.d.j;
import c.b.b.a.d.m.o.o;
import c.b.b.a.d.m.o.t;
import c.b.b.a.d.o.e0;
import c.b.b.a.d.o.r;
import c.b.b.a.h.w;
import c.b.b.a.j.a.w32;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class MainMenuActivity extends l  {

    public Button[] menuButtons = new Button[3];   //Start, Sound, Leaderboards.
    /**
     * Parallel to menuButtons: entry i is built around menuButtons[i] in onCreate with the same
     * 0.75F and 200.0F settings as signInSpring.
     */
    public e[] buttonSprings = new e[3];

    public e signInSpring;

    public ConstraintLayout menuLayout;

    public GoogleSignInOptions signInOptions;
    public GoogleSignInButton signInButton;
    public GoogleSignInAccount account;

    /**
     * Each of these three flags is set by a runnable posted to its own button in onCreate, and
     * checkLayoutReady needs all three to be true.
     */
    public boolean startReady = false;
    public boolean soundReady = false;
    public boolean signInReady = false;

    public SharedPreferences prefs;

    /**
     * Saved under PERSONAL_ADS; the consent form listener updates it and buildAdRequest reads it
     * to choose the request type.
     */
    public boolean personalAds = true;

    /**
     * Mirrors NUM_PLAYED_SINCE_LAST_AD in prefs; the start button reads the stored value again on
     * every click, and the ad listener resets it to zero.
     */
    public int numPlayedSinceLastAd = 0;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime scale, read from LAST_GAME_TIME.
     */
    public long lastGameTime = 0;

    /**
     * Limits the welcome toast in onSignedIn to one showing per activity instance, even though
     * onSignedIn can run on every resume.
     */
    public boolean welcomeShown = false;

    public boolean soundOn = true;

    public int screenWidth;

    public FirebaseAnalytics analytics;

    public i interstitialAd;

    public ConsentForm consentForm;

    /**
     * Static route into onSignedIn for callers that hold only an activity reference.
     */
    public static void handleSignedIn(MainMenuActivity activity){
        activity.onSignedIn();
    }

    /**
     * Called once by each of the three readiness runnables on the UI thread, so only the call that
     * finds all three flags true posts ButtonLayoutTask; each flag is set once per onCreate, so
     * the task is posted at most once.
     */
    public static void checkLayoutReady(MainMenuActivity activity){
        if(activity.startReady && activity.soundReady && activity.signInReady){
            activity.menuLayout.post(new ButtonLayoutTask(activity));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 3754 is the request code the sign-in button passes to startActivityForResult, so only
        // that reply is handled here.
        if(requestCode == 3754){
            d_2 signInResult = c.b.b.a.b.a.a_2.f.a(data);

            // When signInResult.b.F() is true the account is stored but onSignedIn is not called
            // here; onResume, which the platform runs after onActivityResult when the activity
            // returns, reads the account again and makes that decision.
            if(signInResult.b.F()){
                account = signInResult.c;
            }else{
                String message = signInResult.b.d;
                // A null or empty message only logs the numeric status code, so the user sees no
                // dialog in that case.
                if (message != null && !message.isEmpty()) {
                    new AlertDialog.Builder(this).setMessage(message)
                            .setNeutralButton(android.R.string.ok, null).show();
                } else {
                    Log.d("chickendebug", "Sign-in error status code: " + signInResult.b.c);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume so that a sign-in or sign-out finished since the last resume
        // is picked up.
        account = v.a(this);

        // signInOptions is built in onCreate, which always runs before the first onResume, so it
        // is non-null here.
        ArrayList scopeList = signInOptions.c;
        Scope[] scopes = (Scope[]) scopeList.toArray(new Scope[scopeList.size()]);
        boolean hasPermissions;
        if(account == null){
            hasPermissions = false;
        }else{
            HashSet requestedScopes = new HashSet<>();
            Collections.addAll(requestedScopes, scopes);
            // The account counts as signed in only if its scopes from account.k include every
            // scope in signInOptions.c. Sets drop duplicates, and an empty scope list lets any
            // non-null account pass; for example, a request for {A, B} with {A} granted fails and
            // falls through to silent sign-in.
            hasPermissions = new HashSet<>(account.k).containsAll(requestedScopes);
        }

        if(hasPermissions){
            onSignedIn();
        }else{
            //Silent sign-in
            c.b.b.a.b.a.d.b_2 client = v.a(this, signInOptions);
            c.b.b.a.d.m.e apiClient = client.a();
            Context clientContext = client.a;
            GoogleSignInOptions clientOptions = client.c_4;
            // A value of 3 from client.d() is treated as no implementation, the same test the
            // sign-out path uses.
            boolean noImplementation = client.d() == 3;

            c.b.b.a.b.a.d.e.i.a.a("silentSignIn()");
            c.b.b.a.b.a.d.e.i.a.a("getEligibleSavedSignInResult()");
            v.a(clientOptions);

            // Reuse the stored sign-in when it matches the requested options and has not expired.
            GoogleSignInOptions savedOptions = q.a(clientContext).c();
            d_2 savedResult = null;
            if(savedOptions != null){
                Account savedAccountName = savedOptions.d;
                Account requestedAccountName = clientOptions.d;
                // The saved options qualify only if four checks pass. The accounts in field d must
                // match, with null matching null, and clientOptions.f must be false. When
                // clientOptions.e is set, the saved options must also have e set and an equal h.
                // Finally, the saved scope set from F() must cover the requested one.
                if((savedAccountName == null ? requestedAccountName == null : savedAccountName.equals(requestedAccountName))
                        && !clientOptions.f
                        && (!clientOptions.e || savedOptions.e && clientOptions.h.equals(savedOptions.h))
                        && new HashSet<>(savedOptions.F()).containsAll(new HashSet<>(clientOptions.F()))){
                    GoogleSignInAccount savedAccount = q.a(clientContext).b();
                    if(savedAccount != null
                            && GoogleSignInAccount.o.a() / 1000L < savedAccount.i - 300L){
                        savedResult = new d_2(savedAccount, Status.f);
                    }
                }
            }

            c.b.b.a.d.m.g pendingResult;
            // Three outcomes, in order of preference: a reused saved result, an immediate result
            // with Status code 4 and no account when there is no implementation, or a real silent
            // sign-in call.
            if(savedResult != null){
                c.b.b.a.b.a.d.e.i.a.a("Eligible saved sign in result found");
                pendingResult = v.a(savedResult, apiClient);
            }else if(noImplementation){
                pendingResult = v.a(new d_2(null, new Status(4)), apiClient);
            }else{
                c.b.b.a.b.a.d.e.i.a.a("trySilentSignIn()");
                c.b.b.a.d.m.o.d_2 silentCall = apiClient.a(new c.b.b.a.b.a.d.e.j(apiClient, clientContext, clientOptions));
                pendingResult = new o<>(silentCall);
            }

            // Whichever pending result was chosen, SignInCallback receives its outcome bound to
            // this activity.
            r.a(pendingResult, c.b.b.a.b.a.d.b_2.j)
                    .a(this,
                            new SignInCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        Log.d("chickendebug", "onCreate");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every saved setting and counter in this class uses this one preferences file, so the key
        // names here must match those written by the click handlers and listeners.
        prefs = getSharedPreferences("Pref@Chicken#Dash%19", MODE_PRIVATE);

        numPlayedSinceLastAd = prefs.getInt("NUM_PLAYED_SINCE_LAST_AD", 0);
        // With no stored time, the default is the current elapsedRealtime, which makes the gap
        // since the last game about zero.
        lastGameTime = prefs.getLong("LAST_GAME_TIME", SystemClock.elapsedRealtime());
        soundOn = prefs.getBoolean("SOUND_ON", true);
        personalAds = prefs.getBoolean("PERSONAL_ADS", true);

        analytics = FirebaseAnalytics.getInstance(this);

        String admobAppId = getString(R.string.admob_appid);

        w32.a().a(this, admobAppId, null);

        // Within this class, a request is loaded into it only by the consent form listener and the
        // ad listener, both through buildAdRequest.
        interstitialAd = new i(this);
        interstitialAd.a(getString(R.string.admob_adunitid_mainmenu));

        ConsentInformation consentInformation = ConsentInformation.a(this);

        String[] publisherIds = {getString(R.string.admob_publisherid)};

        // ConsentCallback receives the result of the consent status request for these publisher
        // ids, along with the ConsentInformation instance.
        consentInformation.a(publisherIds, new ConsentCallback(this, consentInformation));

        menuButtons[0] = findViewById(R.id.btn_start);
        menuButtons[1] = findViewById(R.id.btn_sound);
        menuButtons[2] = findViewById(R.id.btn_highscores);
        signInButton = findViewById(R.id.btn_signin);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        Typeface typeface = v.a(getApplicationContext(), R.font.atari);
        for(int i = 0; i < menuButtons.length; i++){
            // Each entry wraps its button with b.l.a.b_2.m and a start value of 0.0F; the values
            // 0.75F and 200.0F are then applied through its u member.
            buttonSprings[i] = new e(
                    menuButtons[i], b.l.a.b_2.m, 0.0F);

            f spring = buttonSprings[i].u;
            spring.a(0.75F);
            spring.b(200.0F);

            menuButtons[i].setTypeface(typeface);
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels, so the
            // same size applies to all three buttons on any density.
            menuButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.button_text));
        }

        signInSpring = new e(
                signInButton, b.l.a.b_2.m, 0.0F);

        f spring = signInSpring.u;
        spring.a(0.75F);
        spring.b(200.0F);

        // The sound label is set from the restored soundOn before any click can toggle it.
        if(soundOn){
            menuButtons[1].setText(R.string.btn_sound_on);
        }else{
            menuButtons[1].setText(R.string.btn_sound_off);
        }

        // Runs after layout, so getWidth returns measured sizes. All four buttons take the larger
        // of the highscores and sign-in widths; for example, 300 and 420 pixels give every button
        // 420.
        menuButtons[2].post(new Runnable() {
            @Override
            public void run() {
                int width = Math.max(menuButtons[2].getWidth(), signInButton.getWidth());
                menuButtons[0].setWidth(width);
                menuButtons[1].setWidth(width);
                menuButtons[2].setWidth(width);
                signInButton.setWidth(width);
            }
        });

        menuButtons[0].post(new Runnable() {
            @Override
            public void run() {
                // These posted runnables run after onCreate has returned, so menuLayout, assigned
                // further down, is already set when checkLayoutReady posts to it.
                startReady = true;
                checkLayoutReady(MainMenuActivity.this);
            }
        });

        menuButtons[1].post(new Runnable() {
            @Override
            public void run() {
                soundReady = true;
                checkLayoutReady(MainMenuActivity.this);
            }
        });

        signInButton.post(new Runnable() {
            @Override
            public void run() {
                signInReady = true;
                checkLayoutReady(MainMenuActivity.this);
            }
        });

        menuLayout = findViewById(R.id.layout_menu);

        boolean notification = false;

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // NotificationWorker sets FromNotification on the intent that its notification opens.
            notification = extras.getBoolean("FromNotification", false);
        }

        Bundle bundle = new Bundle();
        // Exactly one of from_notification or from_launcher is put with value 1, which lets the
        // app_open event tell the two launch routes apart.
        bundle.putInt(notification ? "from_notification" : "from_launcher", 1);
        analytics.a("app_open", bundle);

        // Must be built in onCreate because onResume and both sign-in button branches read
        // signInOptions.
        signInOptions = new GoogleSignInOptions.a_2(GoogleSignInOptions.q).a();

        menuButtons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Math.random() * 4 lies in [0, 4), so numGames is 2, 3, 4 or 5; a fresh threshold
                // is drawn on every click.
                int numGames = 2 + (int)(Math.random() * 4);

                // Read from prefs rather than the fields, so values stored since onCreate are
                // counted.
                numPlayedSinceLastAd = prefs.getInt("NUM_PLAYED_SINCE_LAST_AD", 0);
                lastGameTime = prefs.getLong("LAST_GAME_TIME", SystemClock.elapsedRealtime());

                boolean goIntoGame = true;

                // The ad path is taken only when more games than the threshold have been played,
                // the last game was under 120000 ms ago, and the check on interstitialAd.a returns
                // true. For example, 4 games against a threshold of 3 with a 90-second gap
                // qualifies.
                if(numPlayedSinceLastAd > numGames){
                    if((SystemClock.elapsedRealtime() - lastGameTime) < 2 * 60 * 1000){
                        if(interstitialAd.a.b()) {
                            interstitialAd.a.c();
                            // In that case the game is not started from this click; the a()
                            // callback of the listener set on interstitialAd at the end of
                            // onCreate starts MainActivity and resets the counter.
                            goIntoGame = false;
                        }
                    }
                }

                if(goIntoGame){
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        menuButtons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled and saved at once under SOUND_ON, so the setting survives restarts and
                // is read back in onCreate.
                soundOn = !soundOn;
                if(soundOn)
                    menuButtons[1].setText(R.string.btn_sound_on);
                else
                    menuButtons[1].setText(R.string.btn_sound_off);

                SharedPreferences.Editor soundPrefsEditor = prefs.edit();
                soundPrefsEditor.putBoolean("SOUND_ON", soundOn);
                soundPrefsEditor.apply();
            }
        });

        menuButtons[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leaderboard needs the signed-in account; with none, the user gets a toast
                // instead.
                if(account != null){
                    c.b.b.a.h.b_2
                            .a(MainMenuActivity.this, account)
                            .a(getString(R.string.leaderboard_high_scores))
                            .a(new MainMenuLauncher(MainMenuActivity.this));
                }else{
                    Toast.makeText(MainMenuActivity.this, "Please sign-in to view the global highscores.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button signs in when account is null and signs out otherwise, matching
                // the sign-out text that onSignedIn sets.
                if(account == null){
                    c.b.b.a.b.a.d.b_2 signInClient = v.a(MainMenuActivity.this, signInOptions);
                    Context clientContext = signInClient.a;
                    Intent signInIntent;
                    // signInClient.d() is used as a 1-based value, so one is subtracted to index
                    // j.a, and the entry picks one of three intent variants; any entry other than
                    // 1 or 2 gets the NO_IMPL action.
                    switch (j.a[signInClient.d() - 1]) {
                        case 1: {
                            GoogleSignInOptions clientOptions = signInClient.c_4;
                            c.b.b.a.b.a.d.e.i.a.a("getFallbackSignInIntent()");
                            signInIntent = c.b.b.a.b.a.d.e.i.a(clientContext, clientOptions);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                        case 2:
                            signInIntent = c.b.b.a.b.a.d.e.i.a(clientContext, signInClient.c_4);
                            break;
                        default: {
                            GoogleSignInOptions clientOptions = signInClient.c_4;
                            c.b.b.a.b.a.d.e.i.a.a("getNoImplementationSignInIntent()");
                            signInIntent = c.b.b.a.b.a.d.e.i.a(clientContext, clientOptions);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                    }
                    // The reply comes back to onActivityResult under this request code.
                    startActivityForResult(signInIntent, 3754);
                }else{
                    c.b.b.a.b.a.d.b_2 signInClient = v.a(MainMenuActivity.this, signInOptions);
                    c.b.b.a.d.m.e apiClient = signInClient.a();
                    Context clientContext = signInClient.a;
                    boolean noImplementation = signInClient.d() == 3;
                    c.b.b.a.b.a.d.e.i.a.a("Signing out");
                    c.b.b.a.b.a.d.e.i.a(clientContext);
                    BasePendingResult result;
                    // With no implementation, the result is built already completed with Status.f
                    // instead of issuing a call.
                    if(noImplementation){
                        Status status = Status.f;
                        v.b(status, "Result must not be null");
                        result = new t(apiClient);
                        result.a(status);
                    }else{
                        result = apiClient.b(new c.b.b.a.b.a.d.e.l(apiClient));
                    }
                    // SignOutCallback receives the sign-out outcome bound to this activity.
                    r.a(result, new e0()).a(MainMenuActivity.this, new SignOutCallback(MainMenuActivity.this));
                }
            }
        });

        b.z.r.i.a(this).a("PlayReminder");   //Stop previous jobs.

        // Math.random() * 3 truncates to 0, 1 or 2, so the reminder is set 1 to 3 days out with
        // TimeUnit.DAYS, the same draw NotificationWorker uses.
        int days = 1 + (int)(Math.random() * 3);

        p.a_2<b.z.j.a_2, b.z.j> notificationWorker = new b.z.j.a_2(NotificationWorker.class);
        notificationWorker.a(days, TimeUnit.DAYS);
        b.z.j work = notificationWorker.a();

        // Enqueued as unique work named PlayReminder with REPLACE, so opening the menu swaps any
        // pending reminder for this new one; the worker reuses the same name when it reschedules
        // itself.
        b.z.r.i.a(this).a("PlayReminder", b.z.f.REPLACE, work);

        interstitialAd.a(new c.b.b.a.a.b_2() {
            @Override
            public void a() {
                // The next request is loaded right away with the current personalAds choice. The
                // counter is then zeroed and stored before the game starts.
                interstitialAd.a(buildAdRequest(personalAds));

                numPlayedSinceLastAd = 0;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("NUM_PLAYED_SINCE_LAST_AD", numPlayedSinceLastAd);
                editor.apply();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs from onResume when the account already has every requested scope, and through
     * handleSignedIn. It logs a LOGIN event and relabels the sign-in button as sign out.
     */
    public final void onSignedIn(){

        Bundle bundle = new Bundle();
        analytics.a(FirebaseAnalytics.Event.LOGIN, bundle);

        signInButton.setText(R.string.sign_out);

        if(account != null) {
            c.b.b.a.h.b_2.b(this, account)
                    .a(0, new w())
                    .a(new c.b.b.a.m.c_2<c.b.b.a.h.d_2>() {
                        @Override
                        public void a(c.b.b.a.m.g<c.b.b.a.h.d_2> task) {
                            // The toast needs task.d() to be true, welcomeShown to still be false
                            // and a non-null display name; a null name leaves welcomeShown false,
                            // so a later call can try again.
                            if (task.d() && !welcomeShown) {
                                c.b.b.a.h.d_2 player = task.b();
                                String name = player.getDisplayName();

                                if (name != null) {
                                    Toast.makeText(getApplicationContext(), "Welcome, " + name + "!", Toast.LENGTH_SHORT).show();
                                    welcomeShown = true;
                                }
                            }
                        }
                    });
        }
    }

    public static c.b.b.a.a.d_2 buildAdRequest(boolean personalised){
        String deviceId = "CB468B541F8675923CA11D7321708F57";

        c.b.b.a.a.d_2 adRequest;

        // Both branches add deviceId the same way through the builder's a member; the
        // non-personalised one also attaches an extras bundle for AdMobAdapter with npa set to 1.
        if(personalised) {

            c.b.b.a.a.d_2.a_2 adRequestBuilder = new c.b.b.a.a.d_2.a_2();
            adRequestBuilder.a.a(deviceId);
            adRequest = adRequestBuilder.a();

            Log.d("chickendebug", "Loading personalized ad.");
        }else{
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            c.b.b.a.a.d_2.a_2 adRequestBuilder = new c.b.b.a.a.d_2.a_2();
            adRequestBuilder.a(AdMobAdapter.class, extras);
            adRequestBuilder.a.a(deviceId);
            adRequest = adRequestBuilder.a();

            Log.d("chickendebug", "Loading non-personalized ad.");
        }

        return adRequest;
    }

    public void showConsentForm(){
        URL privacyUrl = null;
        // If the URL is malformed, the stack trace is printed and privacyUrl stays null when it is
        // passed to the builder.
        try {
            privacyUrl = new URL("https://www.gamestudio.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .a(new ConsentFormListener() {
                    @Override
                    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Choosing ad-free only logs that choice and leaves personalAds unchanged;
                        // any status other than PERSONALIZED or NON_PERSONALIZED also keeps the
                        // previous value.
                        if(userPrefersAdFree){
                            analytics.a("ad_consent", "adfree");
                        }else {
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                personalAds = true;
                                analytics.a("ad_consent", "personal");
                            }else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                                personalAds = false;
                                analytics.a("ad_consent", "nonpersonal");
                            }
                        }

                        // After any answer, a new request is loaded with the resulting choice, and
                        // the choice is saved under PERSONAL_ADS for the next onCreate.
                        interstitialAd.a(buildAdRequest(personalAds));

                        SharedPreferences.Editor adPrefsEditor = prefs.edit();
                        adPrefsEditor.putBoolean("PERSONAL_ADS", personalAds);
                        adPrefsEditor.apply();
                    }

                    @Override
                    public void a(String error) {
                        Log.d("chickendebug", "Consent form error: " + error);
                    }

                    @Override
                    public void a() {
                        consentForm.b();
                    }

                    @Override
                    public void b() {
                    }
                }).c().b().a();

        // Called on the field only after the whole builder chain has returned and been stored.
        consentForm.a();
    }
}
