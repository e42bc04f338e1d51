// Stand-in for the dynamic-animation library's view properties: the platform's own properties.
package b.l.a;

import android.util.Property;
import android.view.View;

public final class b_2
{
	public static final Property<View, Float> m = View.TRANSLATION_X;
	public static final Property<View, Float> n = View.TRANSLATION_Y;
}
