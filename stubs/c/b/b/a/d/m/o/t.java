// Stand-in for the service library's status result of an api client.
package c.b.b.a.d.m.o;

import c.b.b.a.d.m.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class t extends BasePendingResult<Status>
{
	public t(e apiClient)
	{
	}
}
