// Stand-in for the B4A runtime (not the real library): Button, raising Click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button newView(Context c) {
		Button b = new Button(c);
		b.setStateListAnimator(null); // no elevation: views added later (icons laid over keys) stay on top
		return b;
	}
}
