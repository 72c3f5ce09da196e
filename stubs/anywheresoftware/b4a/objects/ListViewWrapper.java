// Stand-in for the B4A runtime (not the real library): ListView of one/two-line items (with bitmap) styled by template views, raising ItemClick(Position, Value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<>();
	private SingleLineLayout single;
	private TwoLinesLayout two;
	private TwoLinesAndBitmapLayout twoBitmap;
	private BaseAdapter adapter;

	@Override
	protected ListView newView(Context c) {
		float d = c.getResources().getDisplayMetrics().density;
		items.clear();
		single = new SingleLineLayout();
		single.init(c, d, 50, 0);
		two = new TwoLinesLayout();
		two.init(c, d, 60, 0);
		twoBitmap = new TwoLinesAndBitmapLayout();
		twoBitmap.init(c, d, 60, 60);
		ListView lv = new ListView(c);
		lv.setAdapter(adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[4];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] it = items.get(position);
				return ((SingleLineLayout) it[0]).make(parent, it);
			}
		});
		return lv;
	}

	@Override
	protected void events() {
		if (has("_itemclick"))
			getObject().setOnItemClickListener((parent, view, position, id) -> raise("_itemclick", position, items.get(position)[4]));
	}

	private void add(SingleLineLayout layout, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] { layout, text1, text2, bitmap, value });
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(single, text, null, null, value);
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		add(two, text1, text2, null, value);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(twoBitmap, text1, text2, bitmap, value);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public Object GetItem(int index) {
		return items.get(index)[4];
	}

	public int getSize() {
		return items.size();
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return two;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoBitmap;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		int itemHeight;

		void init(Context c, float d, int heightDip, int textLeftDip) {
			itemHeight = (int) (heightDip * d);
			int left = (int) ((textLeftDip + 5) * d);
			template(Label, c, left, 0, -1, this instanceof TwoLinesLayout ? (int) (35 * d) : itemHeight, 18);
		}

		static void template(LabelWrapper l, Context c, int left, int top, int width, int height, float size) {
			TextView t = new TextView(c);
			t.setTextSize(size);
			t.setGravity(android.view.Gravity.CENTER_VERTICAL);
			t.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
			l.setObject(t);
		}

		public int getItemHeight() {
			return itemHeight;
		}

		View make(ViewGroup parent, Object[] item) {
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
			fill(row, parent.getWidth(), item);
			return row;
		}

		void fill(BALayout row, int width, Object[] item) {
			copy(row, width, Label.getObject(), (CharSequence) item[1]);
		}

		static void copy(BALayout row, int width, TextView template, CharSequence text) {
			TextView t = new TextView(row.getContext());
			t.setText(text);
			t.setTextColor(template.getTextColors());
			t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setGravity(template.getGravity());
			t.setTypeface(template.getTypeface());
			Drawable bg = template.getBackground();
			if (bg != null && bg.getConstantState() != null)
				t.setBackground(bg.getConstantState().newDrawable());
			add(row, width, t, template);
		}

		static void add(BALayout row, int width, View v, View template) {
			BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
			row.addView(v, new BALayout.LayoutParams(p.left, p.top, p.width >= 0 ? p.width : width - p.left, p.height));
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel = new LabelWrapper();

		@Override
		void init(Context c, float d, int heightDip, int textLeftDip) {
			super.init(c, d, heightDip, textLeftDip);
			int left = (int) ((textLeftDip + 5) * d);
			template(SecondLabel, c, left, (int) (35 * d), -1, (int) (20 * d), 14);
		}

		@Override
		void fill(BALayout row, int width, Object[] item) {
			super.fill(row, width, item);
			copy(row, width, SecondLabel.getObject(), (CharSequence) item[2]);
		}
	}

	public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
		public ImageViewWrapper ImageView = new ImageViewWrapper();

		@Override
		void init(Context c, float d, int heightDip, int textLeftDip) {
			super.init(c, d, heightDip, textLeftDip);
			ImageView i = new ImageView(c);
			i.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			i.setLayoutParams(new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
			ImageView.setObject(i);
		}

		@Override
		void fill(BALayout row, int width, Object[] item) {
			ImageView i = new ImageView(row.getContext());
			i.setScaleType(ImageView.getObject().getScaleType());
			i.setImageBitmap((Bitmap) item[3]);
			add(row, width, i, ImageView.getObject());
			super.fill(row, width, item);
		}
	}
}
