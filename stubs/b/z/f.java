// Stand-in for the work library's policy for an existing unique work of the same name.
package b.z;

public enum f
{
	REPLACE
}
