package bravotro.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity  implements B4AActivity{
	public static boolean _blockedititem;
	public static String _vprecobase = "";
	public static digitacaopedido mostCurrent;
	BA activityBA;
	public TabHostWrapper _tabhped = null;
	public SQL.CursorWrapper _vcursorproduto = null;
	public SQL.CursorWrapper _vcursorfilial = null;
	public PanelWrapper _tabtot = null;
	public PanelWrapper _pnlite = null;
	public PanelWrapper _pnltot = null;
	public ScrollViewWrapper _scltot = null;
	public _peditens _pededititem = null;
	public ButtonWrapper _vbtgravar = null;
	public ButtonWrapper _vbtgravarnovo = null;
	public ButtonWrapper _vbtsalvar = null;
	public ButtonWrapper _vbtcancelar = null;
	public ButtonWrapper _vbtcancelarpedido = null;
	public ButtonWrapper _vbtgravarpedido = null;
	public EditTextWrapper _veditordemfornecimento = null;
	public EditTextWrapper _veditpesquisa = null;
	public EditTextWrapper _veditquant = null;
	public EditTextWrapper _veditquantkg = null;
	public EditTextWrapper _veditpreco = null;
	public SpinnerWrapper _vlistfilial = null;
	public EditTextWrapper _veditdtprazo = null;
	public EditTextWrapper _veditobs = null;
	public SpinnerWrapper _vlistproduto = null;
	public List _vlistdigitados = null;
	public main _main = null;
	public utils _utils = null;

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

	// Builds the totals tab: purchase order, notes and the cancel / save order buttons.
	public static String _carregatabtot() throws Exception {
		LabelWrapper label = new LabelWrapper();
		// Half of the tab host width less 5 dip; the second button starts here, and each button is
		// 15 dip narrower than its half so a gap stays between them.
		int halfWidth = (int) (mostCurrent._tabhped.getWidth() / 2.0 - Common.DipToCurrent(5));
		int buttonWidth = halfWidth - Common.DipToCurrent(15);
		mostCurrent._pnltot.Initialize(mostCurrent.activityBA, "");
		mostCurrent._scltot.Initialize(mostCurrent.activityBA, 0);
		mostCurrent._veditordemfornecimento.Initialize(mostCurrent.activityBA, "vEditOrdemFornecimento");
		// white background, black text
		utils._inicializar(mostCurrent.activityBA, mostCurrent._veditordemfornecimento, "", 14, "E", "C", -1L, -16777216L, true);
		label.Initialize(mostCurrent.activityBA, "");
		label.setText(BA.ObjectToCharSequence("Ordem de Compra"));
		mostCurrent._pnltot.AddView(label.getObject(), 5, 0,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
		mostCurrent._veditordemfornecimento.setForceDoneButton(true);
		int top = Common.DipToCurrent(25);
		mostCurrent._pnltot.AddView(mostCurrent._veditordemfornecimento.getObject(), 1, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
		top = top + Common.DipToCurrent(45);
		mostCurrent._veditobs.Initialize(mostCurrent.activityBA, "vEditObs");
		utils._inicializar(mostCurrent.activityBA, mostCurrent._veditobs, "", 14, "E", "C", -1L, -16777216L, true);
		label.Initialize(mostCurrent.activityBA, "");
		label.setText(BA.ObjectToCharSequence("Observa\u00e7\u00f5es"));
		mostCurrent._pnltot.AddView(label.getObject(), 5, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
		mostCurrent._veditobs.setForceDoneButton(true);
		top = top + Common.DipToCurrent(25);
		mostCurrent._pnltot.AddView(mostCurrent._veditobs.getObject(), 1, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(90));
		top = top + Common.DipToCurrent(90);
		mostCurrent._vbtcancelarpedido.Initialize(mostCurrent.activityBA, "vBtCancelarPedido");
		mostCurrent._vbtcancelarpedido.setText(BA.ObjectToCharSequence("Cancelar"));
		mostCurrent._pnltot.AddView(mostCurrent._vbtcancelarpedido.getObject(), 1, top + Common.DipToCurrent(25), buttonWidth,
				Common.DipToCurrent(60));
		mostCurrent._vbtgravarpedido.Initialize(mostCurrent.activityBA, "vBtGravarPedido");
		mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Gravar Pedido"));
		mostCurrent._pnltot.AddView(mostCurrent._vbtgravarpedido.getObject(), halfWidth, top + Common.DipToCurrent(25), buttonWidth,
				Common.DipToCurrent(60));
		// The scroll height is the stacked form height plus 400 dip, so the fields can still
		// scroll above the soft keyboard; the panel below uses the same height.
		mostCurrent._scltot.Initialize(mostCurrent.activityBA, top + Common.DipToCurrent(400));
		mostCurrent._scltot.getPanel().AddView(mostCurrent._pnltot.getObject(), 0, 0,
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA), top + Common.DipToCurrent(400));
		mostCurrent._tabtot.AddView(mostCurrent._scltot.getObject(), 0, 0,
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
				Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
		return "";
	}

	// Loads the selected item into the edit fields and swaps the save buttons for save / cancel.
	public static String _editaritem() throws Exception {
		// main._selectedrow must be a valid index into vListDigitados; the stored item is edited
		// through this same reference.
		mostCurrent._pededititem = (_peditens) mostCurrent._vlistdigitados.Get(main._selectedrow);
		// The spinner is located by the stored Produto text, so that text must match a spinner
		// item exactly.
		mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf(mostCurrent._pededititem.Produto));
		mostCurrent._veditquant.setText(BA.ObjectToCharSequence(mostCurrent._pededititem.Quant));
		// Quant is parsed as a double, so an empty or non-numeric value throws here; it is then
		// shown with at least one integer digit and no decimals.
		mostCurrent._veditquant.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._veditquant.getText()), 1, 0, 0, false)));
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._pededititem.Preco), 0, 2, 2, false)));
		_vprecobase = mostCurrent._pededititem.PrecoBase;
		mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._pededititem.PrazoEntrega));
		// The product cursor is assumed to be in the same row order as the product spinner, so the
		// spinner index doubles as the cursor position.
		mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
		// Kilograms are the quantity times the product's quantidadeEmbalagem, for example 4 units
		// of a 2.5 package give 10, shown as 10.000.
		double quantity = Double.parseDouble(mostCurrent._veditquant.getText().trim());
		mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Double.valueOf(quantity
				* utils._val(mostCurrent.activityBA, mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")))));
		mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._veditquantkg.getText()), 1, 3, 3, false)));
		// The edit buttons are built and added again on every call to this method.
		mostCurrent._vbtsalvar.Initialize(mostCurrent.activityBA, "vBtSalvar");
		mostCurrent._vbtsalvar.setText(BA.ObjectToCharSequence("Salvar"));
		mostCurrent._vbtcancelar.Initialize(mostCurrent.activityBA, "vBtCancelar");
		mostCurrent._vbtcancelar.setText(BA.ObjectToCharSequence("Cancelar"));
		// Salvar and Cancelar take the exact bounds of Gravar and Gravar Novo, which are hidden
		// below so only one pair shows at a time.
		mostCurrent._pnlite.AddView(mostCurrent._vbtsalvar.getObject(),
				mostCurrent._vbtgravar.getLeft(), mostCurrent._vbtgravar.getTop(),
				mostCurrent._vbtgravar.getWidth(), mostCurrent._vbtgravar.getHeight());
		mostCurrent._pnlite.AddView(mostCurrent._vbtcancelar.getObject(),
				mostCurrent._vbtgravarnovo.getLeft(), mostCurrent._vbtgravarnovo.getTop(),
				mostCurrent._vbtgravarnovo.getWidth(), mostCurrent._vbtgravarnovo.getHeight());
		mostCurrent._vbtgravar.setVisible(false);
		mostCurrent._vbtgravarnovo.setVisible(false);
		// While this flag is set, searching and changing the product stay disabled, so the edited
		// item keeps its product.
		_blockedititem = true;
		mostCurrent._veditpesquisa.setEnabled(false);
		mostCurrent._vlistproduto.setEnabled(false);
		// The branch cursor is likewise positioned from the branch spinner index before codFilial
		// is read.
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		// product code is the part of the spinner item before the "-"
		_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),
				mostCurrent._vlistproduto.getSelectedItem()
				.substring(0, mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
		mostCurrent._veditpesquisa.RequestFocus();
		return "";
	}
}
