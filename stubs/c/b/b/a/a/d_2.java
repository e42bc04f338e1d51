// Stand-in for the ad service's ad request: the test devices and the extras for each adapter class.
package c.b.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d_2
{
	public static final class TestDevices
	{
		public final Set<String> ids = new HashSet<>();

		public void a(String deviceId)
		{
			ids.add(deviceId);
		}
	}

	public static final class a_2
	{
		public final TestDevices a = new TestDevices();
		public final Map<Class<?>, Bundle> extras = new HashMap<>();

		/** Extras for an adapter class. */
		public a_2 a(Class<?> adapter, Bundle bundle)
		{
			extras.put(adapter, bundle);
			return this;
		}

		public d_2 a()
		{
			return new d_2(this);
		}
	}

	public final Set<String> testDevices;
	public final Map<Class<?>, Bundle> extras;

	public d_2(a_2 builder)
	{
		testDevices = new HashSet<>(builder.a.ids);
		extras = new HashMap<>(builder.extras);
	}
}
