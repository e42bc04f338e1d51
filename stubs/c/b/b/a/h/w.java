// Stand-in for the games library's request for the current player.
package c.b.b.a.h;

public class w
{
}
