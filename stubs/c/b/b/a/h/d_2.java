// Stand-in for the games library's player.
package c.b.b.a.h;

public class d_2
{
	public final String displayName;

	public d_2(String displayName)
	{
		this.displayName = displayName;
	}

	public String getDisplayName()
	{
		return displayName;
	}
}
