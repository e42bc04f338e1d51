// Stand-in for the sign-in library's sign-out call: the saved sign-in is already forgotten by the
// caller, so the service answers success.
package c.b.b.a.b.a.d.e;

import c.b.b.a.d.m.e;

import com.google.android.gms.common.api.Status;

public class l extends c.b.b.a.d.m.o.d_2<Status>
{
	public l(e apiClient)
	{
		super(apiClient);
	}

	public void execute()
	{
		a(Status.f);
	}
}
