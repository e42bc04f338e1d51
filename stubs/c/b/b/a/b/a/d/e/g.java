// Stand-in for the sign-in API: reads what the sign-in screen gave back. An account comes as its
// display name and granted scopes and is saved to the storage (valid for an hour); a failure as a
// status code and message; no data means the screen was cancelled.
package c.b.b.a.b.a.d.e;

import android.content.Intent;

import c.b.b.a.b.a.d.d_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class g
{
	public static final String EXTRA_DISPLAY_NAME = "display_name";
	public static final String EXTRA_SCOPES = "scopes";
	public static final String EXTRA_STATUS_CODE = "status_code";
	public static final String EXTRA_STATUS_MESSAGE = "status_message";
	public static final int SIGN_IN_CANCELLED = 12501;
	public static final long VALID_SECONDS = 3600;

	public d_2 a(Intent data)
	{
		if (data == null) return new d_2(null, new Status(SIGN_IN_CANCELLED));
		if (data.hasExtra(EXTRA_STATUS_CODE))
			return new d_2(null, new Status(data.getIntExtra(EXTRA_STATUS_CODE, 0), data.getStringExtra(EXTRA_STATUS_MESSAGE)));
		GoogleSignInOptions options = new GoogleSignInOptions(q.scopes(data.getStringArrayListExtra(EXTRA_SCOPES)));
		GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_DISPLAY_NAME), options.F(),
				GoogleSignInAccount.o.a() / 1000L + VALID_SECONDS);
		q.instance.a(account, options);
		return new d_2(account, Status.f);
	}
}
