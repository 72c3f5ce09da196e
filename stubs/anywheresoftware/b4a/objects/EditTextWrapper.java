// Stand-in for the B4A runtime (not the real library): EditText, raising TextChanged(Old, New), EnterPressed, FocusChanged(HasFocus).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = 0;

	@Override
	protected EditText newView(Context c) {
		return new EditText(c);
	}

	@Override
	protected void events() {
		super.events();
		EditText e = getObject();
		if (has("_textchanged"))
			e.addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					raise("_textchanged", old, s.toString());
				}
			});
		if (has("_enterpressed"))
			e.setOnEditorActionListener((v, actionId, event) -> {
				raise("_enterpressed");
				return false;
			});
		if (has("_focuschanged"))
			e.setOnFocusChangeListener((v, hasFocus) -> raise("_focuschanged", hasFocus));
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
	}

	public void setSelectionStart(int index) {
		getObject().setSelection(index);
	}
}
