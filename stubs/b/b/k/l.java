// Stand-in for the support library's activity base class: the platform Activity does the work.
package b.b.k;

import android.app.Activity;

public class l extends Activity
{
}
