// Stand-in for the B4A runtime (not the real library): the button codes Msgbox2 returns.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE, NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE,
			CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
}
