// Stand-in for the sign-in library's silent sign-in call: the saved account when its granted
// scopes cover the options' scopes, else status 4 (sign-in required).
package c.b.b.a.b.a.d.e;

import android.content.Context;

import c.b.b.a.b.a.d.d_2;
import c.b.b.a.d.m.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class j extends c.b.b.a.d.m.o.d_2<d_2>
{
	public static final int SIGN_IN_REQUIRED = 4;

	public final Context context;
	public final GoogleSignInOptions options;

	public j(e apiClient, Context context, GoogleSignInOptions options)
	{
		super(apiClient);
		this.context = context;
		this.options = options;
	}

	public void execute()
	{
		GoogleSignInAccount account = q.a(context).b();
		if (account != null && account.k.containsAll(options.F())) a(new d_2(account, Status.f));
		else a(new d_2(null, new Status(SIGN_IN_REQUIRED)));
	}
}
