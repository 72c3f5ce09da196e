// Stand-in for the B4A runtime (not the real library): builds styled text (text sizes) into a SpannableStringBuilder.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object[]> open = new ArrayList<>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Size(int dip) {
		open.add(new Object[] { new AbsoluteSizeSpan(dip, true), getObject().length() });
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (Object[] o : open)
			getObject().setSpan(o[0], (Integer) o[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}
}
