// Stand-in for the games service (no game server here): the leaderboards client gives the
// leaderboard screen's Intent and keeps each leaderboard's best score in the app's preferences;
// the players client gives the current player, named as the signed-in account. No leaderboard
// screen is built.
package c.b.b.a.h;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import c.b.b.a.m.g;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class b_2
{
	public static final String ACTION_SHOW_LEADERBOARD = "c.b.b.a.h.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

	public static final class LeaderboardsClient
	{
		public final SharedPreferences bestScores;

		public LeaderboardsClient(Activity activity)
		{
			bestScores = activity.getSharedPreferences("leaderboards", Activity.MODE_PRIVATE);
		}

		/** The leaderboard screen's Intent. */
		public g<Intent> a(String leaderboardId)
		{
			g<Intent> task = new g<>();
			task.setResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
			return task;
		}

		/** Submits a score. */
		public void b(o score)
		{
			// Only a higher score replaces the kept one here; the library's leaderboards can also
			// be set to rank lower scores as better.
			if (score.score > bestScores.getLong(score.leaderboardId, Long.MIN_VALUE))
				bestScores.edit().putLong(score.leaderboardId, score.score).apply();
		}
	}

	public static final class PlayersClient
	{
		public final GoogleSignInAccount account;

		public PlayersClient(GoogleSignInAccount account)
		{
			this.account = account;
		}

		/** The current player. */
		public g<d_2> a(int flags, w request)
		{
			g<d_2> task = new g<>();
			task.setResult(new d_2(account.displayName));
			return task;
		}
	}

	public static LeaderboardsClient a(Activity activity, GoogleSignInAccount account)
	{
		// The account is ignored by this stub.
		return new LeaderboardsClient(activity);
	}

	public static PlayersClient b(Activity activity, GoogleSignInAccount account)
	{
		return new PlayersClient(account);
	}
}
