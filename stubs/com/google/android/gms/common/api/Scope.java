// Stand-in for the sign-in service's permission scope, equal by its name.
package com.google.android.gms.common.api;

public final class Scope
{
	public final String name;

	public Scope(String name)
	{
		this.name = name;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Scope && name.equals(((Scope) other).name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
}
