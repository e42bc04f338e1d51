// Stand-in for the sign-in library's entry point: f is the sign-in API.
package c.b.b.a.b.a;

import c.b.b.a.b.a.d.e.g;

public final class a_2
{
	public static final g f = new g();
}
