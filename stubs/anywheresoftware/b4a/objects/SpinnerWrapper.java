// Stand-in for the B4A runtime (not the real library): Spinner of strings, raising ItemClick(Position, Value) when the user changes the selection.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private Integer textColor, dropdownTextColor;
	private int last;

	@Override
	protected Spinner newView(Context c) {
		Spinner s = new Spinner(c, Spinner.MODE_DROPDOWN);
		adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, new ArrayList<>()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return color(super.getView(position, convertView, parent), textColor);
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return color(super.getDropDownView(position, convertView, parent), dropdownTextColor);
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		last = 0;
		return s;
	}

	private static View color(View v, Integer color) {
		if (color != null && v instanceof TextView)
			((TextView) v).setTextColor(color);
		return v;
	}

	@Override
	protected void events() {
		if (has("_itemclick"))
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position != last) {
						last = position;
						raise("_itemclick", position, adapter.getItem(position));
					}
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	public void Add(String item) {
		adapter.add(item);
		if (adapter.getCount() == 1)
			setSelectedIndex(0);
	}

	public void AddAll(List list) {
		for (int i = 0; i < list.getSize(); i++)
			Add(String.valueOf(list.Get(i)));
	}

	public void Clear() {
		adapter.clear();
		setSelectedIndex(0);
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public int IndexOf(String item) {
		return adapter.getPosition(item);
	}

	public int getSize() {
		return adapter.getCount();
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		last = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		Object o = getObject().getSelectedItem();
		return o == null ? "" : (String) o;
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
		adapter.notifyDataSetChanged();
	}
}
