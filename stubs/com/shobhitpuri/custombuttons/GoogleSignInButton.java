// Stand-in for the sign-in button widget: a platform Button.
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GoogleSignInButton extends Button
{
	public GoogleSignInButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
