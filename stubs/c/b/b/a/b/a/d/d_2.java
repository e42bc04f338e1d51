// Stand-in for the sign-in library's sign-in result: its status (b) and account (c).
package c.b.b.a.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class d_2 implements Result
{
	public final Status b;
	public final GoogleSignInAccount c;

	public d_2(GoogleSignInAccount account, Status status)
	{
		b = status;
		c = account;
	}

	public Status getStatus()
	{
		return b;
	}
}
