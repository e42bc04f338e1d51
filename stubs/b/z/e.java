// Stand-in for the work library's work data: this app passes only the empty one.
package b.z;

public final class e
{
	public static final e c = new e();
}
