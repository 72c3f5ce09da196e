// Stand-in for the B4A runtime (not the real library): Label, a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView newView(Context c) {
		return new TextView(c);
	}
}
