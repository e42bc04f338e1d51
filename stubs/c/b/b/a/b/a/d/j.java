// Stand-in for the sign-in library's table from the kind of sign-in (b_2.d(), 1 to 3) to a case.
package c.b.b.a.b.a.d;

public final class j
{
	public static final int[] a = {1, 2, 3};
}
