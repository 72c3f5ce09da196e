package bravotro.comercial;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public static BA processBA;
	public SQL.CursorWrapper _vcursorproduto = null;
	public SQL.CursorWrapper _vcursorfilial = null;
	public SQL.CursorWrapper _vcursortabela = null;
	public EditTextWrapper _veditpesquisa = null;
	public EditTextWrapper _veditquant = null;
	public EditTextWrapper _veditquantkg = null;
	public EditTextWrapper _veditpreco = null;
	public SpinnerWrapper _vlistfilial = null;
	public SpinnerWrapper _vlisttabela = null;
	public SpinnerWrapper _vlistcpagto = null;
	public IME _ime = null;
	public SpinnerWrapper _vlistproduto = null;
	public main _main = null;
	public utils _utils = null;

	public static String _vlistproduto_itemclick(int position, Object value) throws Exception {
		if (mostCurrent._veditquant.getText().trim().length() > 0) {
			// The cursor row must follow the spinner position so the packaging quantity read next
			// belongs to the clicked product.
			mostCurrent._vcursorproduto.setPosition(position);
			EditTextWrapper editQuantKg = mostCurrent._veditquantkg;
			double quant = Double.parseDouble(mostCurrent._veditquant.getText().trim());
			// Weight is units times the product's "quantidadeEmbalagem"; 4 units of a 2.5 package
			// gives 10.
			editQuantKg.setText(BA.ObjectToCharSequence(Double.valueOf(quant
					* utils._val(mostCurrent.activityBA, mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")))));
			EditTextWrapper editKg = mostCurrent._veditquantkg;
			// Reformats the computed weight to exactly 3 decimals, with no grouping, so 10 shows
			// as "10.000".
			editKg.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(editKg.getText()), 1, 3,
					3, false)));
		}
		// The filial cursor is moved to the selected branch before its "codFilial" is read for the
		// stock lookup.
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		// the product code is the part of the item before the first '-'
		_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),
				mostCurrent._vlistproduto.getSelectedItem()
				.substring(0, mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
		utils._sleeps(mostCurrent.activityBA, 100);
		// The keyboard opens only after a payment condition other than the first entry has been
		// chosen.
		if (mostCurrent._vlistcpagto.getSelectedIndex() > 0) {
			mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
		}
		// The price is refreshed on every selection, even when the quantity field is empty.
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
		return "";
	}

	public static String _vlisttabela_itemclick(int position, Object value) throws Exception {
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
		digitacaopedido current = mostCurrent;
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		SQL sql = main._vsql;
		// products with a positive base price in the client's table, plus a "Selecione" placeholder row
		current._vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(cursor,
				sql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ?"
				+ " where b.valor > 0 UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto",
				new String[] {BA.ObjectToString(main._vtabelacliente)}));
		mostCurrent._vlistproduto.Clear();
		// The placeholder row with idProduto -1 sorts first, so the spinner's index 0 is always
		// "Selecione" when it is present.
		int last = mostCurrent._vcursorproduto.getRowCount() - 1;
		for (int row = 0; row <= last; row++) {
			mostCurrent._vcursorproduto.setPosition(row);
			mostCurrent._vlistproduto.Add(mostCurrent._vcursorproduto.GetString("idProduto")
					+ "-" + mostCurrent._vcursorproduto.GetString("nome"));
		}
		return "";
	}

	public static String _xlistprodutos_click(Object value) throws Exception {
		String code = BA.ObjectToString(value);
		int last = mostCurrent._vlistproduto.getSize() - 1;
		int index = 0;
		while (index <= last) {
			// Matches an item whose text starts with the code followed by '-', so code "12" does
			// not select "123-...". The substring throws if an item is shorter than the code.
			if (!(mostCurrent._vlistproduto.GetItem(index).substring(0, code.length()) + "-").equals(code + "-")) {
				index++;
				continue;
			}
			mostCurrent._vlistproduto.setSelectedIndex(index);
			mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(code));
			// Index 0 is the placeholder entry, so no stock lookup is made for it.
			if (mostCurrent._vlistproduto.getSelectedIndex() > 0) {
				mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
				_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"), code);
			}
			if (mostCurrent._vlistcpagto.getSelectedIndex() > 0) {
				mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
			}
			// Stops at the first matching item. If none matches, the selection and search text are
			// left unchanged, but the price is still refreshed.
			break;
		}
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
		return "";
	}

	/**
	 * One order line. All values are held as text, and Initialize sets them to empty strings.
	 */
	public static class _peditens {
		public String Combo;
		public boolean IsInitialized;
		public String PrazoEntrega;
		public String Preco;
		public String PrecoBase;
		public String Produto;
		public String Quant;
		public String QuantKg;

		public void Initialize() {
			IsInitialized = true;
			Produto = "";
			Quant = "";
			QuantKg = "";
			Preco = "";
			PrecoBase = "";
			PrazoEntrega = "";
			Combo = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Returns once the first layout has been handled or no instance is current, so the
			// polling ends.
			if (afterFirstLayout || mostCurrent == null) {
				return;
			}
			// Width stays 0 until the view is measured, so this polls every 5 ms until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Fixes the layout size to the first measured dimensions before the first-layout
			// handling runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the keypress handler means the key was consumed.
			// Otherwise Back (key code 4) closes the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
				finish();
				return true;
			}
            return false;
		}
	}

	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a pending resume does not keep a finished activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			digitacaopedido current = mostCurrent;
			// Skips the resume when another instance has become current since this message was
			// posted.
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaopedido) Resume **");
		    // Checked again after logging in case the current instance changed in between.
		    if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

	/**
	 * Holds the local state of CarregaTabCmb across suspensions; the numbered fields track loop
	 * positions.
	 */
	public static class ResumableSub_CarregaTabCmb extends BA.ResumableSub {
		BA.IterableList group165;
		BA.IterableList group166;
		int groupLen165;
		int groupLen166;
		int index165;
		int index166;
		int limit36;
		int limit83;
		int limit9;
		int step36;
		int step83;
		int step9;
		int _vposicao = 0;
		String _vcomboatual = "";
		String _vtipoatual = "";
		SQL.CursorWrapper _vcursortmp = null;
		int _i = 0;
		PanelWrapper _vpanelcmb = null;
		LabelWrapper _vlabel = null;
		CSBuilder _cs = null;
		EditTextWrapper _veditcmbqt = null;
		Map _vmapitem = null;
		String[] _vstrmap = null;
		int _y = 0;
		EditTextWrapper _vedittotal = null;
		PanelWrapper _vpanelcmbitem = null;
		int _vtampanel = 0;
		int _n = 0;
		EditTextWrapper _vedittext = null;
		PanelWrapper _p = null;
		ConcreteViewWrapper _ed = null;
		EditTextWrapper _xed = null;
		String _vtexto = "";
		digitacaopedido parent;

		public ResumableSub_CarregaTabCmb(digitacaopedido parent) {
			this.parent = parent;
		}
	}
}
