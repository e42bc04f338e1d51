// Stand-in for the sign-in service's result of a call: every result carries a status.
package com.google.android.gms.common.api;

public interface Result
{
	Status getStatus();
}
