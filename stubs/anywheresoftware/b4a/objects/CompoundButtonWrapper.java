// Stand-in for the B4A runtime (not the real library): compound buttons; RadioButton unchecks the radio buttons beside it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		protected RadioButton newView(Context c) {
			RadioButton r = new RadioButton(c);
			r.setOnCheckedChangeListener((b, checked) -> {
				if (checked && b.getParent() instanceof ViewGroup) {
					ViewGroup g = (ViewGroup) b.getParent();
					for (int i = 0; i < g.getChildCount(); i++) {
						View v = g.getChildAt(i);
						if (v != b && v instanceof RadioButton)
							((RadioButton) v).setChecked(false);
					}
				}
			});
			return r;
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
