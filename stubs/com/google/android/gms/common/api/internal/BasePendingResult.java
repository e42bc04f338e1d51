// Stand-in for the sign-in service's pending result: a(R) sets the result and hands it to each
// receiver, those added later included.
package com.google.android.gms.common.api.internal;

import c.b.b.a.d.m.g;
import c.b.b.a.m.e;

import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult<R extends Result> extends g<R>
{
	public R result;
	public final List<e<R>> receivers = new ArrayList<>();

	public void a(R result)
	{
		this.result = result;
		for (e<R> receiver : receivers) receiver.a(result);
		receivers.clear();
	}

	public void a(e<R> receiver)
	{
		if (result != null) receiver.a(result);
		else receivers.add(receiver);
	}
}
