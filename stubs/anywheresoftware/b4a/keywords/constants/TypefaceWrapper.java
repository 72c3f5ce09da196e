// Stand-in for the B4A runtime (not the real library): typeface constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
