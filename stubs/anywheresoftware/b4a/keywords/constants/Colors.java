// Stand-in for the B4A runtime (not the real library): colour constants and RGB.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, DarkGray = Color.DKGRAY, Gray = Color.GRAY, LightGray = Color.LTGRAY,
			Red = Color.RED, Transparent = Color.TRANSPARENT, White = Color.WHITE;

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
