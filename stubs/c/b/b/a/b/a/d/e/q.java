// Stand-in for the sign-in library's storage: the account and options of the last sign-in, kept
// in the app's preferences.
package c.b.b.a.b.a.d.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class q
{
	public static q instance;

	public final Context context;
	public final SharedPreferences prefs;

	public q(Context context)
	{
		this.context = context;
		prefs = context.getSharedPreferences("sign-in storage", Context.MODE_PRIVATE);
	}

	public static synchronized q a(Context context)
	{
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new q(application);
		return instance;
	}

	/** The saved account, or null. */
	public GoogleSignInAccount b()
	{
		if (!prefs.contains("account_scopes")) return null;
		return new GoogleSignInAccount(prefs.getString("display_name", null), scopes("account_scopes"), prefs.getLong("expiry", 0));
	}

	/** The saved options, or null. */
	public GoogleSignInOptions c()
	{
		if (!prefs.contains("option_scopes")) return null;
		return new GoogleSignInOptions(scopes("option_scopes"));
	}

	public void a(GoogleSignInAccount account, GoogleSignInOptions options)
	{
		prefs.edit()
				.putString("display_name", account.displayName)
				.putStringSet("account_scopes", names(account.k))
				.putLong("expiry", account.i)
				.putStringSet("option_scopes", names(options.F()))
				.commit();
	}

	/** Forgets the saved sign-in. */
	public void a()
	{
		prefs.edit().clear().commit();
	}

	public ArrayList<Scope> scopes(String key)
	{
		return scopes(prefs.getStringSet(key, null));
	}

	public static ArrayList<Scope> scopes(Collection<String> names)
	{
		ArrayList<Scope> scopes = new ArrayList<>();
		if (names != null) for (String name : names) scopes.add(new Scope(name));
		return scopes;
	}

	public static Set<String> names(Collection<Scope> scopes)
	{
		Set<String> names = new HashSet<>();
		for (Scope scope : scopes) names.add(scope.name);
		return names;
	}
}
