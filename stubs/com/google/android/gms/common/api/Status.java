// Stand-in for the sign-in service's status of a call: code 0 and below is success.
package com.google.android.gms.common.api;

public final class Status implements Result
{
	public static final Status f = new Status(0);

	/** The code and message. */
	public final int c;
	public final String d;

	public Status(int code)
	{
		this(code, null);
	}

	public Status(int code, String message)
	{
		c = code;
		d = message;
	}

	/** Success? */
	public boolean F()
	{
		return c <= 0;
	}

	public Status getStatus()
	{
		return this;
	}
}
