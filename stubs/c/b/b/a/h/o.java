// Stand-in for the games library's score submission: a leaderboard id and a score.
package c.b.b.a.h;

public class o
{
	public final String leaderboardId;
	public final long score;

	public o(String leaderboardId, long score)
	{
		this.leaderboardId = leaderboardId;
		this.score = score;
	}
}
