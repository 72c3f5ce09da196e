/*
 * Runs order entry for the client whose code main holds in _vcodigocliente, starting a new order
 * or reloading one when main._voperacaopedido is "A". After the first layout, globals and then
 * activity_create run; the latter loads cursors and builds five tabs in fixed order: client, item,
 * combo, typed items, finish. Typed lines live as _peditens in _vlistdigitados, combo quantities
 * in _vmapcombodigitados (combo id to a map of product to "quantity;price"). _pega_preco chains
 * _obterpreco, _obterdescontos, logistic percentage and freight. _vbtgravarpedido_click writes
 * items, combo items and header in one transaction and decides whether the order is released or
 * blocked.
 */
package bravotro.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;
import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The event subs below are static and reach the live screen only through mostCurrent, so any of
 * them that runs while no instance is current would meet null views. processBA is created once per
 * process and shared by every instance, while activityBA and the wrappers belong to the instance
 * being shown.
 */
public class digitacaopedido extends Activity implements B4AActivity{

	/**
	 * One typed order line. Every field is a string: Produto holds the spinner text "id-name",
	 * Quant and QuantKg hold formatted numbers, Preco the typed price and PrecoBase the price
	 * _pega_preco computed when the line was entered, which the saving code compares against
	 * Preco.
	 */
	public static class _peditens {
		public String Combo;
		/**
		 * False on a fresh object until Initialize runs. _globals creates _pededititem without
		 * calling Initialize, so _vbtsalvar_click sees false until _editaritem replaces it with an
		 * element taken from _vlistdigitados, which was initialized when it was added.
		 */
		public boolean IsInitialized;
		/**
		 * Delivery date in dd/MM/yyyy, copied from the deadline field when the line is stored; it
		 * is written per item to pedido_item.prazoEntrega.
		 */
		public String PrazoEntrega;
		public String Preco;
		/**
		 * Base price as text, the value of _vprecobase at entry time; a line whose Preco falls
		 * below an allowed share of this value blocks the order on save.
		 */
		public String PrecoBase;
		public String Produto;
		/**
		 * Quantity in packages, formatted with three decimals, for example "2.000"; the table and
		 * the save code parse it after turning any comma into a point.
		 */
		public String Quant;
		public String QuantKg;

		/**
		 * Sets every string field to "" instead of leaving null, so later calls such as replace or
		 * substring on these fields do not meet a null reference.
		 */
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
			// Delegates to the runtime's reflective formatter, which lists the fields and their
			// values; used only for logging or display.
			return BA.TypeToString(this, false);
		}
	}

	// Polls until the root layout has been measured, then fixes its size and finishes creation.
	static class WaitForLayout implements Runnable {
		/**
		 * Reschedules itself every 5 ms until the root layout has a width, then runs
		 * afterFirstLayout exactly once for the current instance.
		 */
		@Override
		public void run() {
			// A stale post after the layout was handled, or after the activity went away, simply
			// stops here without touching any view.
			if (digitacaopedido.afterFirstLayout || digitacaopedido.mostCurrent == null) {
				return;
			}
			// A width of 0 means the root has not been measured yet, so the same runnable is
			// posted again 5 ms later and the check repeats.
			if (digitacaopedido.mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Copies the measured pixel size into the layout parameters, fixing the root at the
			// size it had when it was first drawn.
			digitacaopedido.mostCurrent.layout.getLayoutParams().height = digitacaopedido.mostCurrent.layout.getHeight();
			digitacaopedido.mostCurrent.layout.getLayoutParams().width = digitacaopedido.mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout so that any other queued copy of this
			// runnable returns at the first check instead of creating the screen twice.
			digitacaopedido.afterFirstLayout = true;
			digitacaopedido.mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Bridges native menu items to event subs: the sub name is the item's lower-cased event name
	 * plus "_click", and the item title is passed as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Returning true tells the platform the click was consumed, so no other menu handling
			// runs after the event.
			digitacaopedido.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Carries a key code so the activity_keypress event can run either at once or from a handler
	 * post; onKeyDown uses the posted form only for the back key on newer platforms.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		/**
		 * The event's Boolean result decides the outcome: null or true means the sub consumed the
		 * key, false means it did not. _activity_keypress returns False for back when nothing is
		 * pending, so the branch below finishes the activity.
		 */
		public boolean runDirectly(int i) {
			Boolean b = (Boolean) digitacaopedido.processBA.raiseEvent2(digitacaopedido.this._activity, false,
					"activity_keypress", false, i);
			// Example: back pressed with no typed items and the product search hidden makes
			// _activity_keypress return False, so finish() closes the screen and true is returned.
			if (b != null && !b) {
				// Back key not consumed by the event: close the activity.
				if (i == KeyEvent.KEYCODE_BACK) {
					digitacaopedido.this.finish();
					return true;
				}
				// A non-back key the sub did not consume returns false, letting onKeyDown pass it
				// on to the superclass.
				return false;
			}
			return true;
		}
	}

	/**
	 * Delivers activity_resume after onResume from a handler post. The weak reference keeps a
	 * queued message from holding a destroyed activity in memory.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			digitacaopedido mostCurrent = digitacaopedido.mostCurrent;
			// Runs only when the instance that was resumed is still the current one; a newer
			// instance or a cleared mostCurrent makes the message do nothing.
			if (mostCurrent != null && mostCurrent == activity.get()) {
				digitacaopedido.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (digitacaopedido) Resume **");
				// Checked again after logging so the event is not raised to an instance that
				// stopped being current in between.
				if (mostCurrent == digitacaopedido.mostCurrent) {
					digitacaopedido.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
				}
			}
		}
	}

	/**
	 * The single live instance; set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every static sub reads its views through this reference.
	 */
	public static digitacaopedido mostCurrent;
	/**
	 * True once WaitForLayout has handled the current instance; reset to false in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and set to false right after, so only the
	 * first creation in a process sees true.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object; created on the first onCreate and reused by later instances,
	 * which is why static state survives a screen recreation.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to this layout; created only in afterFirstLayout, so it is
	 * null until the first layout pass has happened.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items collected by addMenuItem and turned into real menu entries in onCreateOptionsMenu;
	 * null when no item was added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * marked as active.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up the activity_keypress sub, so the lookup runs once per instance
     * instead of on every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcliente = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorproduto = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcpagto = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfilial = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoroperacaovenda = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortabela = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortipofrete = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcredito = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidos = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritenspedidos = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcombo = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabite = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabtot = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcmb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcli = null; 
public anywheresoftware.b4a.objects.PanelWrapper _pnlite = null; 
public anywheresoftware.b4a.objects.PanelWrapper _pnltot = null; 
public anywheresoftware.b4a.objects.PanelWrapper _pnlcartao = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclcli = null; 
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclite = null; 
public anywheresoftware.b4a.objects.ScrollViewWrapper _scltot = null;
/**
 * True while an existing line is being edited; _tabhped_tabchanged then forces the item tab back,
 * and _vbtsalvar_click or _vbtcancelar_click reset it.
 */
public static boolean _blockedititem = false;
/**
 * The line being edited. _editaritem points it at the element inside _vlistdigitados, so
 * _vbtsalvar_click changes that list entry directly by writing these fields.
 */
public _peditens _pededititem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravarnovo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtsalvar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtcancelar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtcancelarpedido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravarpedido = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
/**
 * Credit data as alternating label and value entries, filled by _carregacursor and shown by
 * _vbtcredito_click, which chooses each value's format by its position.
 */
public anywheresoftware.b4a.objects.collections.List _vlistcredito = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditordemfornecimento = null;
/**
 * The client's payment condition id as text, read in _carregacursor; it decides which conditions
 * are offered and which one starts selected.
 */
public static String _condicaocliente = "";
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesquisa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantkg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpreco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditinfo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipofrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcpagto = null;
/**
 * Maps each payment spinner index to its condition id, used to select a stored order's condition
 * because filtered rows make spinner index and cursor row differ.
 */
public anywheresoftware.b4a.objects.collections.Map _vlistcpagtolist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmidia = null;
/**
 * Order date in dd/MM/yyyy; set to today on create and replaced by the stored order's date when an
 * order is reloaded. The calendar button adds one day to it when no date is chosen.
 */
public static String _vdataem = "";
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtprazo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public xpesquisaproduto _xlistprodutos = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistproduto = null;
/**
 * Weight of the typed items, summed by _carregatabdig for display and recomputed from scratch,
 * combos included, by _vbtgravarpedido_click.
 */
public static double _vtotalkg = 0;

/*Declaração Variáveis Globais co TOTAL */
public static double _vtotalvlrfixo = 0;
/**
 * Subtotal of the variable combo changed last; together with _vtotalvlrfixo it lets an order
 * holding only combos pass the empty-order check on save.
 */
public static double _vtotalvlrvariavel = 0;
/**
 * Money total of the typed items; the table view adds combo totals for display, and saving
 * recomputes it including combos before storing totalPedido.
 */
public static double _vtotalvalor = 0;
/**
 * Default delivery date, set to tomorrow in activity_create and updated when the calendar returns
 * no date; the deadline field is filled from it when the item tab is built.
 */
public static String _veditdtprazoanterior = "";
/**
 * Gate for the two combo text-changed handlers: false while the combo tab is being built, so
 * quantities restored with setText do not trigger recalculation before every view exists.
 */
public static boolean _vdisparatextchanged = false;
/**
 * Base price of the product selected last, rewritten on every _pega_preco call and restored by
 * _editaritem; both save buttons measure the discount against it.
 */
public static String _vprecobase = "";
/**
 * The typed order lines as _peditens objects, in the order shown by the table; main._selectedrow
 * indexes into this list for edit and delete.
 */
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
/**
 * Combo id to a map of product id to "quantity;price" text. Filled with zero quantities for every
 * combo in _carregacursor, then updated by the combo handlers and a reloaded order.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcombodigitados = null;
/**
 * Combo id to 1 when a fixed combo's quantity is under its minimum, otherwise 0; _valida_combo
 * refuses the order when any value is 1.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcombovalido = null;
/**
 * Combo id to 1 when a variable combo's summed item quantities are positive but under the minimum,
 * otherwise 0; read by _valida_combo.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitemvalido = null;
/**
 * Scratch wrapper reused by several subs; after each Initialize it is pointed at or filled into a
 * map that is then stored in _vmapcombodigitados.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitem = null;
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
public bravotro.comercial.table _table1 = null;
/**
 * First row of configuracoes; its EMPRESA column decides which extra operations and payment
 * conditions are offered and whether the minimum-weight rule applies.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vempresaatual = null;
/**
 * Scroll view holding the combo panels; its inner panel is searched by tag in the combo handlers
 * and in _valida_combo.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcombo = null;
public b4a.example.dateutils _dateutils = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.notify _notify = null;
public bravotro.comercial.consultaaprovacao _consultaaprovacao = null;
public bravotro.comercial.consultaaprovacaoitens _consultaaprovacaoitens = null;
public bravotro.comercial.consultaclientes _consultaclientes = null;
public bravotro.comercial.consultacota _consultacota = null;
public bravotro.comercial.consultacurvaabc _consultacurvaabc = null;
public bravotro.comercial.consultacurvacliente _consultacurvacliente = null;
public bravotro.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public bravotro.comercial.consultafaturamentos _consultafaturamentos = null;
public bravotro.comercial.consultaitensfaturamento _consultaitensfaturamento = null;
public bravotro.comercial.consultaitenspedido _consultaitenspedido = null;
public bravotro.comercial.consultameta _consultameta = null;
public bravotro.comercial.consultanivelestoque _consultanivelestoque = null;
public bravotro.comercial.consultapedidos _consultapedidos = null;
public bravotro.comercial.consultapedidositem _consultapedidositem = null;
public bravotro.comercial.consultaroteiro _consultaroteiro = null;
public bravotro.comercial.consultatitulosaberto _consultatitulosaberto = null;
public bravotro.comercial.dbutils _dbutils = null;
public bravotro.comercial.digitacaonaovenda _digitacaonaovenda = null;
public bravotro.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public bravotro.comercial.digitacaopesquisa _digitacaopesquisa = null;
public bravotro.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public bravotro.comercial.menuclientes _menuclientes = null;
public bravotro.comercial.menuconsultas _menuconsultas = null;
public bravotro.comercial.notificationservice _notificationservice = null;
public bravotro.comercial.utils _utils = null;
public bravotro.comercial.utilsatualizaversao _utilsatualizaversao = null;
public bravotro.comercial.utilscomunicacao _utilscomunicacao = null;
public bravotro.comercial.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.comercial.httputils2service _httputils2service = null;
public bravotro.comercial.xuiviewsutils _xuiviewsutils = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Set before anything else so that code running during creation, including the layout
		// poll, finds this instance as the current one.
		mostCurrent = this;
		// The first instance in the process creates the shared runtime object and loads the event
		// sub table for this class; later instances reuse it.
		if (processBA == null) {
			(processBA = new BA(getApplicationContext(), null, null, "bravotro.comercial",
					"bravotro.comercial.digitacaopedido")).loadHtSubs(getClass());
			// Stores the display density once, so dip values passed to DipToCurrent convert to
			// pixels for this device.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else {
			// A newer instance finishes the one that paused earlier, so only one copy of this
			// screen remains.
			WeakReference<Activity> previousOne = digitacaopedido.previousOne;
			if (previousOne != null) {
				Activity activity = previousOne.get();
				if (activity != null && activity != this) {
					BA.LogInfo("Killing previous instance (digitacaopedido).");
					activity.finish();
				}
			}
		}
		// Marked paused until afterFirstLayout finishes, so events raised in between are not
		// treated as coming from an active screen.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Clears the shared reference to an activity runtime object, because this instance does
		// not have one until the first layout pass.
		processBA.sharedProcessBA.activityBA = null;
		// The root view is a fresh layout; WaitForLayout waits until it has been measured before
		// the screen's views are created.
		setContentView(this.layout = new BALayout(this));
		// Reset so that WaitForLayout, shared through the static field, handles this new instance
		// instead of returning early.
		afterFirstLayout = false;
		WaitForLayout layout = new WaitForLayout();
		// The layout poll is posted here only when the starter helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, true)) {
			BA.handler.postDelayed(layout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A creation that was overtaken by a newer instance does nothing here.
		if (this == mostCurrent) {
			// Binds an activity runtime object to this instance's layout; the event subs use it as
			// the parent for every view they create.
			activityBA = new BA(this, layout, digitacaopedido.processBA, "bravotro.comercial",
					"bravotro.comercial.digitacaopedido");
			digitacaopedido.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// Restarts view id numbering for this screen.
			ViewWrapper.lastId = 0;
			// Wraps the activity under the event prefix "activity", so the runtime finds
			// activity_create, activity_pause and the other activity subs by that name.
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			// Only in shell mode: the creation is announced to the runtime with the objects it
			// needs, and the activity wrapper is rebuilt for shell use.
			if (BA.isShellModeRuntimeCheck(digitacaopedido.processBA)) {
				if (isFirst) {
					digitacaopedido.processBA.raiseEvent2(null, true, "SHELL", false);
				}
				BA processBA = digitacaopedido.processBA;
				processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.digitacaopedido", processBA,
						activityBA, _activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// globals must run before activity_create: _globals creates the wrapper objects that
			// _activity_create then initializes, and without it those fields would still be null.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo(new StringBuilder("** Activity (digitacaopedido) Create ").append(isFirst ? "(first time)" : "")
					.append(" **").toString());
			// isFirst is passed as the first-time argument and cleared right after, so every later
			// creation in this process receives false.
			digitacaopedido.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			// When still current, the screen is marked active and activity_resume is raised here;
			// onResume skips its own resume message while activityBA was still null.
			if (this == mostCurrent) {
				digitacaopedido.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (digitacaopedido) Resume **");
				digitacaopedido.processBA.raiseEvent(null, "activity_resume");
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						// Calls invalidateOptionsMenu through reflection so the options menu is
						// rebuilt with items added during activity_create.
						Activity.class.getMethod("invalidateOptionsMenu", null).invoke(this, null);
						return;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, so a screen without menu items keeps it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// Enables the action bar home button only when an activity_actionbarhomeclick sub
			// exists, because that sub is what onOptionsItemSelected raises for it.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that handles the menu itself returns true, and the menu is then left to it.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			return true;
		}
		ArrayList<B4AMenuItem> menuItems = this.menuItems;
		// With no items collected there is nothing to show, and false keeps the menu hidden.
		if (menuItems == null) {
			return false;
		}
		for (B4AMenuItem item : menuItems) {
			MenuItem item1 = menu.add(item.title);
			if (item.drawable != null) {
				item1.setIcon(item.drawable);
			}
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					// Only items flagged addToBar are asked to appear on the action bar; a failure
					// of the reflective call is logged and the item stays in the menu.
					if (item.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale because subs are looked up by
			// lower-case names.
			item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button does not go through the item listeners, so it is mapped to
		// activity_actionbarhomeclick here.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean z) {
		super.onWindowFocusChanged(z);
		// Raised only when the sub exists, so the event is not dispatched on every focus change
		// needlessly.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
		}
	}

	public static Class<?> getObject() {
		return digitacaopedido.class;
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		// A hook that consumes the key stops all further handling.
		if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
			return true;
		}
		// The sub lookup result is cached in the field, so it runs at most once per instance.
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// Back key on API 18+ is handled asynchronously.
			if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = kc;
				BA.handler.post(delayed);
				return true;
			}
			// Other keys run synchronously; when the sub returns false, the key falls through to
			// the superclass below.
			if (new HandleKeyDelayed().runDirectly(kc)) {
				return true;
			}
		}
		return super.onKeyDown(kc, event);
	}

	@Override
	public boolean onKeyUp(int i, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
			return true;
		}
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			// A null or true result counts as consumed; only an explicit false lets the superclass
			// handle the key release.
			Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
			if (b == null || b) {
				return true;
			}
		}
		return super.onKeyUp(i, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one from now on.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// A pause before creation finished, or of an instance that is no longer current, raises no
		// event.
		if (_activity == null || this != mostCurrent) {
			return;
		}
		// Open dialogs are dismissed before activity_pause so no dialog outlives the paused
		// screen.
		Msgbox.dismiss(true);
		if (!dontPause) {
			BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		} else {
			BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
		}
		if (mostCurrent != null) {
			// isFinishing is passed as userClosed; _activity_pause closes the company cursor only
			// in that case.
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		// Normally the screen is marked paused and mostCurrent cleared; with dontPause both stay,
		// and only the event above was raised.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A screen that is not finishing is remembered so a later onCreate can finish it.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<>(this);
		}
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the weak reference so a later onCreate has no old instance to finish.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is null before the first layout; then afterFirstLayout raises the first
		// resume itself and no message is posted here.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int i, int i1, Intent intent) {
		// Forwards the result to the runtime before the hook, passing request and result codes.
		processBA.onActivityResult(i, i1, intent);
		processBA.runHook("onactivityresult", this, new Object[]{i, i1});
	}

	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and gives every instance field a new
		// wrapper object.
		processBA.raiseEvent2(null, true, "globals", false, null);
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
		// Raises one activity_permissionresult per requested permission, pairing its name with
		// true when the result code equals zero.
		for (int i1 = 0; i1 < ss.length; i1++) {
			Object[] os = {ss[i1], is[i1] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the main class found by reflection; any failure is
			// rethrown wrapped in a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
					.invoke(null, null);
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Handles the three action bar icons on the typed-items tab. The position is matched against
 * main's three action ids and converted to case 0, 1 or 2; any other position matches no case and
 * nothing happens.
 */
public static String  _acb_itemclicked(int _position) throws Exception{
int _dialogresponse = 0;
switch (BA.switchObjectToInt(_position,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui)) {
case 0: {
// New item: clears the entry fields and switches to tab 1, the item tab.
_limpaitem();
mostCurrent._tabhped.setCurrentTab((int) (1));
 break; }
case 1: {
// Edit works only with at least one line; main._selectedrow is set by a table tap and reset to 0
// each time the table is rebuilt.
if (mostCurrent._vlistdigitados.getSize()>0) { 
_editaritem();
mostCurrent._tabhped.setCurrentTab((int) (1));
 };
 break; }
case 2: {
if (mostCurrent._vlistdigitados.getSize()>0) { 
// Deletion asks for confirmation; only the positive button removes the selected line and rebuilds
// the table and totals.
_dialogresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._vlistdigitados.RemoveAt(mostCurrent._main._selectedrow);
_carregatabdig();
};
 };
 // With no items left, the order header fields can be edited again
if (mostCurrent._vlistdigitados.getSize()==0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
// The event returns an empty string.
return "";
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Tab order is fixed below: index 0 client, 1 item, 2 combo, 3 typed items, 4 finish. Many subs
// switch tabs by these numbers.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ime.Initialize("");
// Event prefix "TabHPed" makes tab switches run _tabhped_tabchanged.
mostCurrent._tabhped.Initialize(mostCurrent.activityBA,"TabHPed");
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabite.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabcmb.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabtot.Initialize(mostCurrent.activityBA,"");
// The list and maps are initialized before _carregacursor, which fills _vmapcombodigitados with
// every combo.
mostCurrent._vlistdigitados.Initialize();
mostCurrent._vmapcombodigitados.Initialize();
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcombovalido.Initialize();
mostCurrent._vmapcomboitemvalido.Initialize();
// Initial combo scroll height of 1000dip; the combo builder later sets the inner panel height from
// its content.
mostCurrent._svcombo.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._tabhped.AddTab2("CLIENTE",(android.view.View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhped.AddTab2("ITEM",(android.view.View)(mostCurrent._tabite.getObject()));
mostCurrent._tabhped.AddTab2("COMBO",(android.view.View)(mostCurrent._tabcmb.getObject()));
mostCurrent._tabhped.AddTab2("DIGITADO",(android.view.View)(mostCurrent._tabdig.getObject()));
mostCurrent._tabhped.AddTab2("FINAL.",(android.view.View)(mostCurrent._tabtot.getObject()));
TabHostExtras.setTabTextColor(mostCurrent._tabhped.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White);
TabHostExtras.setTabTextColorStateList(mostCurrent._tabhped.getObject(),"tab_widget_text_colors");
TabHostExtras.setTabHeight(mostCurrent._tabhped.getObject(),(int) (80));
TabHostExtras.setTabGradientDrawable(mostCurrent._tabhped.getObject(),"TOP_BOTTOM",mostCurrent._main._dcolor,mostCurrent._main._dcolor,(float) (0));
TabHostExtras.setTabTextSize(mostCurrent._tabhped.getObject(),(float) (8));
mostCurrent._tabhped.setCurrentTab((int) (0));
// Starts 2dip left of the edge and fills the whole activity width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabhped.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// These formats are process-wide; other subs switch them temporarily and set them back to these
// values.
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
// Default deadline: tomorrow
_veditdtprazoanterior = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (1)));
// Reads the first configuracoes row for the EMPRESA checks made while building the client tab and
// on save.
mostCurrent._vempresaatual = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT *  FROM configuracoes")));
mostCurrent._vempresaatual.setPosition((int) (0));
// The order matters: cursors first, then the client tab, whose branch and table selections the
// item tab reads, then the item and finish tabs. Reloading an order needs all of these spinners
// and the product list filled.
_carregacursor();
_carregatabcli();
_carregatabite();
_carregatabtot();
// Today's date as the order date; when an order is reloaded it is replaced by that order's stored
// date.
_vdataem = DateTime.Date(DateTime.getNow());
// "A" edits an existing order, "N" starts a new one
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
_carregainformacoespedido();
// In edit mode the combo tab is emptied before rebuilding, so the restored combo quantities appear
// in a fresh view set.
mostCurrent._tabcmb.RemoveAllViews();
_carregatabcmb();
 }else if((mostCurrent._main._voperacaopedido).equals("N")) { 
_carregatabcmb();
 };
return "";
}

/**
 * Returning True consumes the key; returning False lets back close the screen through
 * HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _dialogresponse = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// With the product search overlay open, back only closes the overlay.
if (mostCurrent._xlistprodutos._xvisivel) { 
mostCurrent._xlistprodutos._hide();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._vlistdigitados.getSize()>0) { 
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
// getTabCount()-1 is the last tab, the finish tab with the save and cancel buttons.
mostCurrent._tabhped.setCurrentTab((int) (mostCurrent._tabhped.getTabCount()-1));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_dialogresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Há Itens digitados, cancelar as alterações do pedido?"),BA.ObjectToCharSequence("Atenção"),"Sim","Não","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Confirming lets the back key close the screen; otherwise it is consumed
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
// Reached for back with no typed lines and for every other key, so back then closes the screen and
// other keys go to the superclass.
return anywheresoftware.b4a.keywords.Common.False;
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
// The company cursor is closed only when the user is leaving; a pause for another reason keeps it
// open for later use.
if (_userclosed) { 
mostCurrent._vempresaatual.Close();
 };
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}

public static String  _carregaactionbar() throws Exception{
// Loads the three icons from the assets; each one is paired with one of main's action ids below.
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclui_48.png").getObject()));
// Event prefix "ACB" sends icon taps to _acb_itemclicked with the action id as the position.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
// The background comes from utils._abcolor for this bar.
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// Placing the action bar uses the width of _tabdig at the moment of this call. If that panel has
// not been laid out yet, its width reads as fill-parent, so the bar still spans the panel.
mostCurrent._tabdig.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),mostCurrent._tabdig.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}

public static String  _carregacursor() throws Exception{
// Client row by main._vcodigocliente; other parts of this screen read nome and inscricaoEstadual
// from it.
digitacaopedido.mostCurrent._vcursorcliente = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcliente.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT * FROM cliente WHERE idCliente=?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)})));
digitacaopedido.mostCurrent._vcursorcliente.setPosition((int) (0));
// Without a client row the user is told to repeat the steps and the screen is asked to finish.
if (digitacaopedido.mostCurrent._vcursorcliente.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Erro ao buscar cliente, repita os passos."),BA.ObjectToCharSequence("Atenção"),digitacaopedido.mostCurrent.activityBA);
digitacaopedido.mostCurrent._activity.Finish();
 };
digitacaopedido.mostCurrent._vcursorfilial = new SQL.CursorWrapper();
// Branch rows in table order; the branch spinner is filled from this cursor in the same order, so
// a spinner index is also a row position.
digitacaopedido.mostCurrent._vcursorfilial.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM filial")));
digitacaopedido.mostCurrent._vcursoroperacaovenda = new SQL.CursorWrapper();
// Sale operations ordered by the first column; the client tab lists only the client's own
// operation from it.
digitacaopedido.mostCurrent._vcursoroperacaovenda.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM operacaovenda ORDER BY 1")));
digitacaopedido.mostCurrent._vcursortabela = new SQL.CursorWrapper();
// Gives the client's table in both columns, one row per client, so the table spinner normally
// holds one entry.
digitacaopedido.mostCurrent._vcursortabela.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT tabela,tabela nome FROM Cliente Where idCliente=?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)})));
digitacaopedido.mostCurrent._vcursortipofrete = new SQL.CursorWrapper();
// Adds a row with id 0 "Carga Indefinida" to the freight types, one copy per configuracoes row
// before UNION removes duplicates.
digitacaopedido.mostCurrent._vcursortipofrete.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT 0 idTipoFrete, 'Carga Indefinida' descricao from configuracoes UNION SELECT idTipoFrete,descricao FROM tipo_frete ")));
digitacaopedido.mostCurrent._vcursorcredito = new SQL.CursorWrapper();
// Only the first row of the client's credit is read below.
digitacaopedido.mostCurrent._vcursorcredito.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente = ?",new String[] {digitacaopedido.mostCurrent._main._vcodigocliente})));
digitacaopedido.mostCurrent._vcursorcombo = new SQL.CursorWrapper();
// Every combo; the combo tab and the combo map below both come from this cursor.
digitacaopedido.mostCurrent._vcursorcombo.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM combo")));
_condicaocliente = digitacaopedido.mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT condicaoPagamento from cliente where idCliente = ?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)});
// Condition 100 only allows itself; any other condition allows those with up to the same number of days
if (_condicaocliente!= null && _condicaocliente.trim().equalsIgnoreCase("100")) { 
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L' AND idCondicaoPagto = 100")));
 }else 
{
if (_condicaocliente!= null) { 
new SQL.CursorWrapper();
SQL.CursorWrapper _vencimentocliente = new SQL.CursorWrapper();
// Reads the number of days of the client's own condition; the condition id is placed straight into
// the query text.
_vencimentocliente.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT dias from condicao_pagamento where idCondicaoPagto = "+_condicaocliente)));
if (_vencimentocliente.getRowCount()>0) { 
_vencimentocliente.setPosition((int) (0));
int _diasvencimento = 0;
_diasvencimento = _vencimentocliente.GetInt("dias");
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
// Example: a client whose condition has 30 days is offered every released condition with 30 days
// or fewer, except condition 100.
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L' AND dias<="+BA.NumberToString(_diasvencimento)+" AND idCondicaoPagto <> 100")));
 };
 }else {
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
// A client without a stored condition is offered every released condition.
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L'")));
 }}
;
new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vmapcombodigitados.Initialize();
// Each combo id maps to its items: product -> "0;" + price
{
final int step63 = 1;
// One pass per combo row; each pass reads that combo's items from combo_item.
final int limit63 = (int) (digitacaopedido.mostCurrent._vcursorcombo.getRowCount()-1);
for (int _i = (int) (0) ; (step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63); _i = ((int)(0 + _i + step63)) ) {
digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
SQL.CursorWrapper _vcursorcomboitem = new SQL.CursorWrapper();
_vcursorcomboitem.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM combo_item WHERE id_combo = "+digitacaopedido.mostCurrent._vcursorcombo.GetString("id"))));
// Initialize gives the wrapper a new map, so each combo id stores its own map instead of every
// combo sharing one.
digitacaopedido.mostCurrent._vmapcomboitem.Initialize();
{
final int step67 = 1;
final int limit67 = (int) (_vcursorcomboitem.getRowCount()-1);
for (int _j = (int) (0) ; (step67 > 0 && _j <= limit67) || (step67 < 0 && _j >= limit67); _j = ((int)(0 + _j + step67)) ) {
_vcursorcomboitem.setPosition(_j);
// Example: product 15 at price 2.50 is stored as key "15" with value "0;2.50", zero units typed so
// far.
digitacaopedido.mostCurrent._vmapcomboitem.Put((Object)(_vcursorcomboitem.GetString("produto")),(Object)("0;"+_vcursorcomboitem.GetString("preco")));
 }
};
_vcursorcomboitem.Close();
// The map is stored under the combo id text, the same key the combo handlers and the save code
// look up.
digitacaopedido.mostCurrent._vmapcombodigitados.Put((Object)(digitacaopedido.mostCurrent._vcursorcombo.GetString("id")),(Object)(digitacaopedido.mostCurrent._vmapcomboitem.getObject()));
 }
};
// Label / value pairs describing the client's credit
digitacaopedido.mostCurrent._vlistcredito.Initialize();
// With no credit row the list stays empty. Otherwise it always holds 18 entries, alternating label
// and value.
if (digitacaopedido.mostCurrent._vcursorcredito.getRowCount()>0) { 
digitacaopedido.mostCurrent._vcursorcredito.setPosition((int) (0));
// The order of these pairs is relied on by _vbtcredito_click, which formats by position: 0, 8, 10,
// 12 and 16 as money, 2 as status, 4 and 6 as dates, 14 as plain text. Adding or moving a pair
// shifts those positions.
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Crédito Concedido"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorCreditoConcedido")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Desc. Situação"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("ies_aprovacao")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Data Cred. Concedido"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("dataCreditoConcedido")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Data Ultima Fatura"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("dataUltimaFatura")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Valor Vencido"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorDebitoVencido")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("A Vencer"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorDebitoVencer")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Juros Pendentes"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("valorJurosNaoPago")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Dias Atraso"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("diasAtraso")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Saldo Limite"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("saldoLimite")));
 };
return "";
}

public static String _carregainformacoespedido() throws Exception{
// Stored orders of this client flagged onAndroid = 1.
mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM pedido WHERE cliente=? AND onAndroid = 1", new String[] {String.valueOf(main._vcodigocliente)}));
if (mostCurrent._vcursorpedidos.getRowCount()>0) { 
// The selected order from the listing screen is used as a row position in this cursor; for example
// "2" moves to the third row.
mostCurrent._vcursorpedidos.setPosition((int)(Double.parseDouble(digitacaopedidolistagem._vpedidoselecionado)));
// The order's own date replaces today's date, so the calendar default is built on it.
_vdataem = mostCurrent._vcursorpedidos.GetString("dataPedidoLocal");
// Combo lines of the stored order, keyed by pedidoLocal.
SQL.CursorWrapper _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT * FROM pedido_item_combo WHERE pedidoLocal=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("pedidoLocal"))}));
// adds each combo item of the order to the map of its combo
{
final int step26 = 1;
final int limit26 = (int) (_cur.getRowCount()-1);
for (int i = (int) (0) ;(step26 > 0 && i <= limit26) || (step26 < 0 && i >= limit26) ;i = ((int)(0 + i + step26))  ) {
_cur.setPosition(i);
Map _tmap = new Map();
_tmap.Initialize();
// The wrapper is pointed at the map already stored for that combo, so Put writes into
// _vmapcombodigitados itself; the Put after it stores the same object again.
_tmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get((Object)(_cur.GetString("idCombo"))));
// Example: 3 units at 2.50 give the value "3;2.50" for that product.
_tmap.Put((Object)(_cur.GetString("produto")),(Object)(_cur.GetString("quantidade")+";"+_cur.GetString("preco")));
mostCurrent._vmapcombodigitados.Put((Object)(_cur.GetString("idCombo")),(Object)(_tmap.getObject()));
 }
};
_cur.Close();
mostCurrent._vcursoritenspedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("pedidoLocal"))}));
// The rest runs only when the order has item rows; otherwise a toast asks for a data update.
if (mostCurrent._vcursoritenspedidos.getRowCount()>0) { 
mostCurrent._vcursoritenspedidos.setPosition((int)(0));
SQL.CursorWrapper _vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM operacaoVenda WHERE idOperacaoVenda="+mostCurrent._vcursorpedidos.GetString("operacaoVenda")));
if (_vcursoraux.getRowCount()>0) { 
_vcursoraux.setPosition((int)(0));
// Spinner text is "id-descricao", the form the client tab used when it filled the operation list.
mostCurrent._vlistoperacao.setSelectedIndex(mostCurrent._vlistoperacao.IndexOf(mostCurrent._vcursorpedidos.GetString("operacaoVenda")+"-"+_vcursoraux.GetString("descricao")));
_vcursoraux.Close();
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM filial WHERE codFilial=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("filial"))}));
if (_vcursoraux.getRowCount()>0) { 
_vcursoraux.setPosition((int)(0));
// The branch spinner holds names, so the branch is selected by name.
mostCurrent._vlistfilial.setSelectedIndex(mostCurrent._vlistfilial.IndexOf(_vcursoraux.GetString("nome")));
// frete is stored starting at 1 and the spinner starts at 0, so frete 1 selects index 0, "1-CIF".
mostCurrent._vlistfrete.setSelectedIndex((int)((Double.parseDouble(mostCurrent._vcursorpedidos.GetString("frete"))-1)));
// The deadline comes from the first item row only; every rebuilt line below copies this field.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritenspedidos.GetString("prazoEntrega")));
_vcursoraux.Close();
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM condicao_pagamento WHERE idCondicaoPagto="+mostCurrent._vcursorpedidos.GetString("condicaoPagto")));
if (_vcursoraux.getRowCount()>0) { 
// The order's table goes to main, which product and price lookups read from now on.
main._vtabelacliente = mostCurrent._vcursorpedidos.GetString("tabelaPreco");
_vcursoraux.setPosition((int)(0));
{
final int step89 = 1;
final int limit89 = (int) (mostCurrent._vlistcpagtolist.getSize()-1);
for (int i = (int) (0) ;(step89 > 0 && i <= limit89) || (step89 < 0 && i >= limit89) ;i = ((int)(0 + i + step89))  ) {
// Compares the stored condition id with the id kept for each spinner index; on a match the key,
// the spinner index, is selected.
if ((mostCurrent._vlistcpagtolist.Get(i)).equals((Object)(mostCurrent._vcursorpedidos.GetString("condicaoPagto")))) { 
mostCurrent._vlistcpagto.setSelectedIndex((int)(BA.ObjectToNumber(mostCurrent._vlistcpagtolist.GetKeyAt(i))));
 };
 }
};
// Freight type "0" selects spinner index 0.
if ((mostCurrent._vcursorpedidos.GetString("tipoFrete")).equals("0")) { 
mostCurrent._vlisttipofrete.setSelectedIndex((int)(0));
 };
// The stored freight type is then looked up in tipo_frete; when found, its "id-descricao" text is
// selected.
SQL.CursorWrapper _cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM tipo_frete WHERE idTipoFrete="+mostCurrent._vcursorpedidos.GetString("tipoFrete")));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int)(0));
mostCurrent._vlisttipofrete.setSelectedIndex(mostCurrent._vlisttipofrete.IndexOf(mostCurrent._vcursorpedidos.GetString("tipoFrete")+"-"+_cursor1.GetString("descricao")));
 };
_cursor1.Close();
{
final int step108 = 1;
final int limit108 = (int) (mostCurrent._vcursoritenspedidos.getRowCount()-1);
for (int i = (int) (0) ;(step108 > 0 && i <= limit108) || (step108 < 0 && i >= limit108) ;i = ((int)(0 + i + step108))  ) {
_peditens _vitem = new _peditens();
_vitem.Initialize();
mostCurrent._vcursoritenspedidos.setPosition(i);
_vcursoraux.Close();
// Each item's product row supplies its spinner text and package size.
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[] {String.valueOf(mostCurrent._vcursoritenspedidos.GetString("produto"))}));
_vcursoraux.setPosition((int)(0));
// Produto is taken back from the spinner so it has exactly the "id-name" text the spinner holds.
_vitem.Produto /*String*/  = mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.IndexOf(_vcursoraux.GetString("idProduto")+"-"+_vcursoraux.GetString("nome")));
// Stored quantity shown with three decimals, for example 2 becomes "2.000".
_vitem.Quant /*String*/  = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritenspedidos.GetString("quantidade"))),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
// quantity in kg = quantity times package size
_vitem.QuantKg /*String*/  = BA.NumberToString((Double.parseDouble(Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritenspedidos.GetString("quantidade"))),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))*Double.parseDouble(Common.NumberFormat2((double)(Double.parseDouble(_vcursoraux.GetString("quantidadeEmbalagem"))),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))));
// The stored price and base price are kept, so a reloaded order keeps its original base for
// discount and block checks.
_vitem.Preco /*String*/  = mostCurrent._vcursoritenspedidos.GetString("preco");
_vitem.PrecoBase /*String*/  = mostCurrent._vcursoritenspedidos.GetString("precoBase");
_vitem.PrazoEntrega /*String*/  = mostCurrent._veditdtprazo.getText();
mostCurrent._vlistdigitados.Add((Object)(_vitem));
 }
};
_vcursoraux.Close();
// Once lines exist, the header choices that price and order depend on are locked.
if (mostCurrent._vlistdigitados.getSize()>0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedidos.GetString("observacao")));
mostCurrent._veditordemfornecimento.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedidos.GetString("ordemFornecimento")));
// The save button reads "Salvar Pedido" when an existing order is open.
mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Salvar Pedido"));
 }else {
// Each else below names which lookup failed; the screen stays open with whatever was already
// filled.
Common.ToastMessageShow("Erro ao carregar condições de pagamento, favor efetuar atualização de dados",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow("Erro ao carregar filiais, fazer efetuar atualização de dados",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow("Erro ao carregar operação de venda, favor efetuar atualização de dados",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow("Nenhum item do pedido encontrado, favor efetuar atualização de dados",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow("Nenhuma informação do pedido encontrada, favor efetuar atualização de dados",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

public static String  _carregatabcli() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlbl = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.EditTextWrapper _vtxt = new anywheresoftware.b4a.objects.EditTextWrapper();
anywheresoftware.b4a.objects.ImageViewWrapper _vbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
String _oper = "";
String _carga = "";
int _tipousuario = 0;
String _operacaopadrao = "";
int _vaux = 0;
 //BA.debugLine="Sub CarregaTabCli";
 //BA.debugLine="vListFilial.Initialize(Activity,\"vListFilial\")";
mostCurrent._vlistfilial.Initialize(mostCurrent.activityBA,"vListFilial");
 //BA.debugLine="For i=0 To vCursorFilial.RowCount-1";
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._vcursorfilial.getRowCount()-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
 //BA.debugLine="vCursorFilial.Position = i";
mostCurrent._vcursorfilial.setPosition(i);
 //BA.debugLine="vListFilial.Add(vCursorFilial.GetString(\"nome\"))";
mostCurrent._vlistfilial.Add(mostCurrent._vcursorfilial.GetString("nome"));
 }
};
 //BA.debugLine="vListOperacao.Initialize(Activity,\"\")";
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vListOperacao.Enabled=True";
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 // Client's sale operation, freight type, cargo type and state
_oper = mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT operacaoVenda from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT tipoFrete from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
_carga = mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT tipoCarga from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT estado from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
 //BA.debugLine="vCursorFilial.Position = vListFilial.SelectedInde";
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
 //BA.debugLine="For i=0 To vCursorOperacaoVenda.RowCount-1";
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._vcursoroperacaovenda.getRowCount()-1);
for (int i = (int) (0) ; (step16 > 0 && i <= limit16) || (step16 < 0 && i >= limit16); i = ((int)(0 + i + step16)) ) {
 //BA.debugLine="vCursorOperacaoVenda.Position = i";
mostCurrent._vcursoroperacaovenda.setPosition(i);
 //BA.debugLine="If oper <> Null And oper = vCursorOperacaoVenda.";
if (_oper!= null && (_oper).equals(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda"))) {
 //BA.debugLine="vListOperacao.Add(vCursorOperacaoVenda.GetStrin";
mostCurrent._vlistoperacao.Add(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoroperacaovenda.GetString("descricao"));
 };
 }
};
 //BA.debugLine="Dim tipoUsuario As Int = utils.gettipousuario(A";
_tipousuario = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
 //BA.debugLine="If vEmpresaAtual.GetString(\"EMPRESA\").Contains(3)";
if (mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(3))) {
 //BA.debugLine="If tipoUsuario=0 Or tipoUsuario>1 Then";
if (_tipousuario==0 || _tipousuario>1) {
 //BA.debugLine="vListOperacao.Add(\"10-Bonificação\")";
mostCurrent._vlistoperacao.Add("10-Bonificação");
 };
 //BA.debugLine="vListOperacao.Add(\"9-Troca\")";
mostCurrent._vlistoperacao.Add("9-Troca");
 }else if(mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(1))) {
 //BA.debugLine="If tipoUsuario=0 Or tipoUsuario>1 Then";
if (_tipousuario==0 || _tipousuario>1) {
 //BA.debugLine="vListOperacao.Add(\"10-Bonificação\")";
mostCurrent._vlistoperacao.Add("10-Bonificação");
 //BA.debugLine="vListOperacao.Add(\"9-Troca\")";
mostCurrent._vlistoperacao.Add("9-Troca");
 };
 };
 //BA.debugLine="vListOperacao.SelectedIndex=0";
mostCurrent._vlistoperacao.setSelectedIndex((int) (0));
 //BA.debugLine="Dim OperacaoPadrao  As String=utils.get_paramet";
_operacaopadrao = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"OPERACAO_VENDA_PADRAO");
 //BA.debugLine="If OperacaoPadrao.Equals(\"\")=False Then";
if (_operacaopadrao.equals("")==Common.False) {
 //BA.debugLine="For i=0 To vListOperacao.Size-1";
{
// The item whose id, the text before "-", is the default gets the selection; a default of "1" does
// not match "10-Bonificação". If nothing matches, index 0 set above stays selected.
final int step35 = 1;
final int limit35 = (int) (mostCurrent._vlistoperacao.getSize()-1);
for (int i = (int) (0) ; (step35 > 0 && i <= limit35) || (step35 < 0 && i >= limit35); i = ((int)(0 + i + step35)) ) {
 //BA.debugLine="If vListOperacao.GetItem(i).StartsWith(Operacao";
if (mostCurrent._vlistoperacao.GetItem(i).startsWith(_operacaopadrao+"-")) {
 //BA.debugLine="vListOperacao.SelectedIndex=i";
mostCurrent._vlistoperacao.setSelectedIndex(i);
 };
 }
};
 };
 //BA.debugLine="vListTipoFrete.Initialize(Activity,\"\")";
mostCurrent._vlisttipofrete.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="For i=0 To vCursorTipoFrete.RowCount-1";
{
final int step40 = 1;
final int limit40 = (int) (mostCurrent._vcursortipofrete.getRowCount()-1);
for (int i = (int) (0) ; (step40 > 0 && i <= limit40) || (step40 < 0 && i >= limit40); i = ((int)(0 + i + step40)) ) {
 //BA.debugLine="vCursorTipoFrete.Position = i";
mostCurrent._vcursortipofrete.setPosition(i);
 //BA.debugLine="vListTipoFrete.Add(vCursorTipoFrete.GetString(\"i";
mostCurrent._vlisttipofrete.Add(mostCurrent._vcursortipofrete.GetString("idTipoFrete")+"-"+mostCurrent._vcursortipofrete.GetString("descricao"));
 //BA.debugLine="If carga <> Null And carga = vCursorTipoFrete.Ge";
if (_carga!= null && (_carga).equals(mostCurrent._vcursortipofrete.GetString("idTipoFrete"))) {
 //BA.debugLine="vListTipoFrete.SelectedIndex=i";
mostCurrent._vlisttipofrete.setSelectedIndex(i);
 };
 }
};
 //BA.debugLine="vListCPagto.Initialize(Activity,\"vListCPagto\")";
mostCurrent._vlistcpagto.Initialize(mostCurrent.activityBA,"vListCPagto");
 //BA.debugLine="vListCPagto.Enabled=True";
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="vListCPagtoList.Initialize";
mostCurrent._vlistcpagtolist.Initialize();
 //BA.debugLine="For i=0 To vCursorCPagto.RowCount-1";
{
final int step50 = 1;
final int limit50 = (int) (mostCurrent._vcursorcpagto.getRowCount()-1);
for (int i = (int) (0) ; (step50 > 0 && i <= limit50) || (step50 < 0 && i >= limit50); i = ((int)(0 + i + step50)) ) {
 //BA.debugLine="vCursorCPagto.Position = i";
mostCurrent._vcursorcpagto.setPosition(i);
 //BA.debugLine="If vEmpresaAtual.GetString(\"EMPRESA\").Contains	";
if ((mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(3)) && (mostCurrent._vcursorcpagto.GetString("descricao").contains("Convenio") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("0") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("104") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("113") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("117") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("118") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("119") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("120") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("122") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("124")))==Common.False) { 
 //BA.debugLine="vListCPagto.Add(vCursorCPagto.GetString(\"idCond";
mostCurrent._vlistcpagto.Add(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto")+"-"+mostCurrent._vcursorcpagto.GetString("descricao"));
// spinner index -> payment condition id, for selecting an edited order's condition
mostCurrent._vlistcpagtolist.Put((Object)(mostCurrent._vlistcpagto.getSize()-1),(Object)(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto")));
 //BA.debugLine="If    condicaocliente<>Null And condicaocliente=";
if (_condicaocliente!= null && (_condicaocliente).equals(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto"))) {
 //BA.debugLine="vListCPagto.SelectedIndex=vListCPagto.Size-1";
mostCurrent._vlistcpagto.setSelectedIndex((int) (mostCurrent._vlistcpagto.getSize()-1));
 };
 };
 }
};
 //BA.debugLine="vListTabela.Initialize(Activity,\"vListTabela\")";
mostCurrent._vlisttabela.Initialize(mostCurrent.activityBA,"vListTabela");
 //BA.debugLine="For i=0 To vCursorTabela.RowCount-1";
{
final int step61 = 1;
final int limit61 = (int) (mostCurrent._vcursortabela.getRowCount()-1);
for (int i = (int) (0) ; (step61 > 0 && i <= limit61) || (step61 < 0 && i >= limit61); i = ((int)(0 + i + step61)) ) {
 //BA.debugLine="vCursorTabela.Position = i";
mostCurrent._vcursortabela.setPosition(i);
 //BA.debugLine="vListTabela.Add(vCursorTabela.GetString(\"nome\"))";
mostCurrent._vlisttabela.Add(mostCurrent._vcursortabela.GetString("nome"));
 }
};
 //BA.debugLine="vListFrete.Initialize(Activity,\"\")";
mostCurrent._vlistfrete.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vListFrete.AddAll(Array As String(\"1-CIF\"))";
mostCurrent._vlistfrete.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1-CIF"}));
 //BA.debugLine="vListFrete.SelectedIndex=0";
mostCurrent._vlistfrete.setSelectedIndex((int) (0));
 //BA.debugLine="pnlCli.Initialize(\"\")";
mostCurrent._pnlcli.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="pnlCartao.Initialize(\"\")";
mostCurrent._pnlcartao.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="sclcli.Initialize(0)";
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (0));
 //BA.debugLine="vBt.Initialize(\"vBtCredito\")";
_vbt.Initialize(mostCurrent.activityBA,"vBtCredito");
 //BA.debugLine="vBt.Bitmap=LoadBitmap(File.DirAssets,\"credito_48.";
_vbt.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"credito_48.png").getObject());
 //BA.debugLine="vBt.Gravity=Gravity.CENTER";
_vbt.setGravity(Common.Gravity.CENTER);
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="utils.inicializar(vTxt,\"\",16,\"E\",\"X\",Colors.White";
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vtxt,"",16,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="vTxt.Typeface=Typeface.DEFAULT_BOLD";
_vtxt.setTypeface(Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="vLbl.Text=\"Código\"";
_vlbl.setText(BA.ObjectToCharSequence("Código"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,0,80%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="Dim vaux As Int=25dip";
_vaux = Common.DipToCurrent((int) (25));
 //BA.debugLine="vTxt.Text=Main.vCodigoCliente";
_vtxt.setText(BA.ObjectToCharSequence(mostCurrent._main._vcodigocliente));
 //BA.debugLine="pnlCli.AddView(vTxt,1 ,vaux,80%x,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vtxt.getObject()),(int) (1),_vaux,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="pnlCli.AddView(vBt, 82%x, vaux,40dip,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vbt.getObject()),Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vaux,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+40dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (40)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="utils.inicializar(vTxt,\"\",14,\"E\",\"X\",Colors.White";
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vtxt,"",14,"E","X",Common.Colors.White,Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="vTxt.Typeface=Typeface.DEFAULT_BOLD";
_vtxt.setTypeface(Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="vLbl.Text=\"Razão Social\"";
_vlbl.setText(BA.ObjectToCharSequence("Razão Social"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,95%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="vaux=vaux+25dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (25)));
 //BA.debugLine="vTxt.Text=vCursorCliente.GetString(\"nome\")";
_vtxt.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome")));
 //BA.debugLine="pnlCli.AddView(vTxt,1,vaux,93%x,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vtxt.getObject()),(int) (1),_vaux,Common.PerXToCurrent((float) (93),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+40dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (40)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Operação de Venda\"";
_vlbl.setText(BA.ObjectToCharSequence("Operação de Venda"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListOperacao,1,vaux+25dip,95%";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Condição de Pagamento\"";
_vlbl.setText(BA.ObjectToCharSequence("Condição de Pagamento"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListCPagto,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistcpagto.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Filial\"";
_vlbl.setText(BA.ObjectToCharSequence("Filial"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListFilial,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfilial.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Frete\"";
_vlbl.setText(BA.ObjectToCharSequence("Frete"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListFrete,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfrete.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Tipo Frete\"";
_vlbl.setText(BA.ObjectToCharSequence("Tipo Frete"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListTipoFrete,1,vaux+25dip,95";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlisttipofrete.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Tabela Preço\"";
_vlbl.setText(BA.ObjectToCharSequence("Tabela Preço"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListTabela,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlisttabela.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="sclcli.Initialize(400dip+vaux)";
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (400))+_vaux);
 //BA.debugLine="sclcli.Panel.AddView(pnlCli,0,0,100%x,vaux)";
mostCurrent._sclcli.getPanel().AddView((android.view.View)(mostCurrent._pnlcli.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vaux);
 //BA.debugLine="tabcli.AddView(sclcli,0,0,100%x,100%y)";
mostCurrent._tabcli.AddView((android.view.View)(mostCurrent._sclcli.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="End Sub";
return "";
}

public static void  _carregatabcmb() throws Exception{
// The combo tab is built in a resumable sub that pauses, so this call returns before the tab is
// complete; callers continue while the build goes on later.
ResumableSub_CarregaTabCmb rsub = new ResumableSub_CarregaTabCmb(null);
rsub.resume(processBA, null);
}

public static String  _carregatabdig() throws Exception{
_peditens _vproduto = null;
int _t = 0;
// The action bar is created on the first visit only and then kept on the panel.
if (mostCurrent._acb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_carregaactionbar();
 };
// Edit and delete act on row 0 until a table cell is tapped.
mostCurrent._main._selectedrow /*int*/  = (int) (0);
if (mostCurrent._table1.IsInitialized()) { 
// Any previous table is cleared before it is initialized again on the same panel.
mostCurrent._table1._clearall();
 };
// Event prefix "Table1" sends cell taps to _table1_cellclick; the table has five columns.
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaopedido.getObject(),"Table1",(int) (5));
 // the table fills the tab panel below the action bar, leaving room for the tabs and the totals
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._tabdig.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (mostCurrent._tabhped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-uk.co.martinpearman.b4a.tabhostextras.TabHostExtras.getTabHeight((android.widget.TabHost)(mostCurrent._tabhped.getObject()))-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))));
// "E" and "D" are passed as the alignment of each column: the product column differs from the four
// number columns.
mostCurrent._table1._setheader(new String[]{"Produto","Quant.","Quant. KG","Pre\u00e7o","Total"},new String[]{"E","D","D","D","D"});
// Totals are recalculated from the list on every rebuild.
_vtotalvalor = 0;
_vtotalkg = 0;
 // one row per entered item; values use a comma as decimal separator
{
final int step53 = 1;
final int limit53 = (int) (mostCurrent._vlistdigitados.getSize()-1);
for (_t = (int) (0); (step53 > 0 && _t <= limit53) || (step53 < 0 && _t >= limit53); _t = ((int)(0 + _t + step53))) {
_vproduto = new _peditens();
_vproduto.Initialize();
_vproduto = (_peditens)(mostCurrent._vlistdigitados.Get(_t));
// Example: Quant "2.000" and Preco "10.50" give cells "2 ", "R$ 10.50 " and "R$ 21.00 "; the last
// one is price times quantity.
mostCurrent._table1._addrow(new String[]{_vproduto.Produto,BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")))+" ",_vproduto.QuantKg.replace(",",".")+" ","R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ","R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" "});
_vtotalvalor = _vtotalvalor+(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",",".")))*(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")));
_vtotalkg = _vtotalkg+mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.QuantKg.replace(",","."));
 }
};
// Adds combo totals to the money total and draws the two total fields at the bottom of the tab.
_total_pedido();
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
mostCurrent._table1._jumptorow((int) (0));
return "";
}

public static String _carregatabite() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtprodutos = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imglimpa = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtinfo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendarioemb = null;
int _colx = 0;
int _maxeditw = 0;
int _vtopo = 0;
int _vi = 0;
_vlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_vbtprodutos = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imglimpa = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtinfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtcalendarioemb = new anywheresoftware.b4a.objects.ImageViewWrapper();
 // left edge of the second column: half the tab host width minus 5dip
_colx = (int) (mostCurrent._tabhped.getWidth()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_maxeditw = (int) (_colx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Positions the branch and table cursors on the selected rows.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
 // products priced in the client's table, plus a "Selecione" placeholder row
mostCurrent._vcursorproduto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),mostCurrent._main._vsql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ? where b.valor > 0  UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto",new String[]{String.valueOf(mostCurrent._main._vtabelacliente)}));
mostCurrent._vlistproduto.Initialize(mostCurrent.activityBA,"vListProduto");
{
final int step29 = 1;
final int limit29 = (int) (mostCurrent._vcursorproduto.getRowCount()-1);
for (_vi = 0 ; (step29 > 0 && _vi <= limit29) || (step29 < 0 && _vi >= limit29); _vi = ((int)(0 + _vi + step29)) ) {
mostCurrent._vcursorproduto.setPosition(_vi);
// Items read "id-name"; the search, price and stock code take the id as the text before the first
// "-".
mostCurrent._vlistproduto.Add(mostCurrent._vcursorproduto.GetString("idProduto")+"-"+mostCurrent._vcursorproduto.GetString("nome"));
 }
};
// Starts on the placeholder, so no price is computed until a product is chosen.
mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf("-1-Selecione"));
mostCurrent._vlistmidia.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistmidia.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sim","Não"}));
mostCurrent._pnlite.Initialize(mostCurrent.activityBA,"");
mostCurrent._sclite.Initialize(mostCurrent.activityBA,(int) (0));
// Event prefixes "vBtProduto" and "vBtLimpa" send taps to _vbtproduto_click and _vbtlimpa_click.
_vbtprodutos.Initialize(mostCurrent.activityBA,"vBtProduto");
_vbtprodutos.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
_vbtprodutos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_imglimpa.Initialize(mostCurrent.activityBA,"vBtLimpa");
_imglimpa.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"erase_32.png").getObject()));
_imglimpa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlbl.Initialize(mostCurrent.activityBA,"");
_vlbl.setText(BA.ObjectToCharSequence("Produto"));
mostCurrent._pnlite.AddView((android.view.View)(_vlbl.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _vtopo is the running top offset of the current row. Each block adds the height it used before
// the next row is placed.
_vtopo = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
// Event prefix "vEditPesquisa" runs _veditpesquisa_textchanged on every change of the typed code.
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
 // signed decimal number input
mostCurrent._veditpesquisa.setInputType((int) (12290));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),(int) (1),_vtopo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(_imglimpa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vtopo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The product spinner sits one 40dip row below the search field.
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vlistproduto.getObject()),(int) (1),_vtopo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(_vbtprodutos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vtopo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vbtinfo.Initialize(mostCurrent.activityBA,"vBtInfo");
_vbtinfo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_32.png").getObject()));
_vbtinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlbl.Initialize(mostCurrent.activityBA,"");
_vlbl.setText(BA.ObjectToCharSequence("Info"));
// The Info label is placed 25dip below _vtopo, and _vtopo only moves down on the next line. The
// info field and its button are likewise offset by 25dip.
mostCurrent._pnlite.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._veditinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditinfo,"",12,"E","N",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditinfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditinfo.getObject()),(int) (1),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._pnlite.AddView((android.view.View)(_vbtinfo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlbl.Initialize(mostCurrent.activityBA,"");
_vlbl.setText(BA.ObjectToCharSequence("Quantidade"));
// Event prefix "vEditQuant" gives focus and enter events; losing focus rounds the quantity and
// recomputes weight and price.
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"vEditQuant");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditquant,"",14,"E","N",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vtopo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(""));
 // signed decimal number input
mostCurrent._veditquant.setInputType((int) (12290));
// Forcing the done button makes enter raise _veditquant_enterpressed, which moves focus to the
// price.
mostCurrent._veditquant.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlbl.Initialize(mostCurrent.activityBA,"");
_vlbl.setText(BA.ObjectToCharSequence("Preço"));
// Event prefix "vEditPreco" runs _veditpreco_textchanged, which keeps two decimal places as digits
// are typed.
mostCurrent._veditpreco.Initialize(mostCurrent.activityBA,"vEditPreco");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditpreco,"",14,"E","D",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(_vlbl.getObject()),_colx,_vtopo,_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Starts at "0.00"; the price formatter expects a point with two decimals, and _limpaitem sets the
// same text.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._veditpreco.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditpreco.getObject()),_colx,_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._veditquantkg.Initialize(mostCurrent.activityBA,"vEditQuantKG");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditquantkg,"",14,"E","D",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquantkg.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
// The weight field stays hidden, but its text is still written and read when the quantity loses
// focus.
mostCurrent._veditquantkg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditquantkg.getObject()),(int) (1),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vbtcalendarioemb.Initialize(mostCurrent.activityBA,"vBtCalendarioEmb");
_vbtcalendarioemb.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
_vbtcalendarioemb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdtprazo.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtprazo,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// Starts on the default deadline, tomorrow unless the calendar changed it.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(_veditdtprazoanterior));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditdtprazo.getObject()),_colx,_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(_vbtcalendarioemb.getObject()),_colx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // the delivery date field and its calendar button start hidden
mostCurrent._veditdtprazo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vbtcalendarioemb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vtopo = (int) (_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// Event prefixes "vBtGravar" and "vBtGravarNovo" send taps to _vbtgravar_click and
// _vbtgravarnovo_click; _editaritem places its own buttons over these two.
mostCurrent._vbtgravar.Initialize(mostCurrent.activityBA,"vBtGravar");
mostCurrent._vbtgravar.setText(BA.ObjectToCharSequence("Gravar"));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vbtgravar.getObject()),(int) (0),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbtgravarnovo.Initialize(mostCurrent.activityBA,"vBtGravarNovo");
mostCurrent._vbtgravarnovo.setText(BA.ObjectToCharSequence("Gravar/Novo"));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vbtgravarnovo.getObject()),_colx,_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The scroll content is _vtopo plus 380dip tall, leaving extra room below the buttons to scroll.
// The inner panel on the next line is given the same height; keep the two in step.
mostCurrent._sclite.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380))+_vtopo);
mostCurrent._sclite.getPanel().AddView((android.view.View)(mostCurrent._pnlite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vtopo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)));
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._sclite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}

	// Builds the totals tab: purchase order, notes and the cancel / save order buttons.
	public static String _carregatabtot() throws Exception {
		LabelWrapper label = new LabelWrapper();
		// Half the tab host width minus 5dip marks the second button's left edge, as on the item
		// tab.
		int halfWidth = (int) (mostCurrent._tabhped.getWidth() / 2.0 - Common.DipToCurrent(5));
		int buttonWidth = halfWidth - Common.DipToCurrent(15);
		mostCurrent._pnltot.Initialize(mostCurrent.activityBA, "");
		mostCurrent._scltot.Initialize(mostCurrent.activityBA, 0);
		// Event prefix "vEditOrdemFornecimento" for the purchase order field, whose text is stored
		// in the order header.
		mostCurrent._veditordemfornecimento.Initialize(mostCurrent.activityBA, "vEditOrdemFornecimento");
		// white background, black text
		utils._inicializar(mostCurrent.activityBA, mostCurrent._veditordemfornecimento, "", 14, "E", "C", Common.Colors.White, Common.Colors.Black, true);
		label.Initialize(mostCurrent.activityBA, "");
		label.setText(BA.ObjectToCharSequence("Ordem de Compra"));
		mostCurrent._pnltot.AddView(label.getObject(), 5, 0,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
		mostCurrent._veditordemfornecimento.setForceDoneButton(true);
		// top is the running offset of the next row.
		int top = Common.DipToCurrent(25);
		mostCurrent._pnltot.AddView(mostCurrent._veditordemfornecimento.getObject(), 1, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
		top = top + Common.DipToCurrent(45);
		// Notes typed here go to the order's observacao column.
		mostCurrent._veditobs.Initialize(mostCurrent.activityBA, "vEditObs");
		utils._inicializar(mostCurrent.activityBA, mostCurrent._veditobs, "", 14, "E", "C", Common.Colors.White, Common.Colors.Black, true);
		label.Initialize(mostCurrent.activityBA, "");
		label.setText(BA.ObjectToCharSequence("Observa\u00e7\u00f5es"));
		mostCurrent._pnltot.AddView(label.getObject(), 5, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
		mostCurrent._veditobs.setForceDoneButton(true);
		top = top + Common.DipToCurrent(25);
		mostCurrent._pnltot.AddView(mostCurrent._veditobs.getObject(), 1, top,
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(90));
		top = top + Common.DipToCurrent(90);
		// Event prefixes "vBtCancelarPedido" and "vBtGravarPedido" send taps to the cancel and
		// save subs; reloading an order renames the save button.
		mostCurrent._vbtcancelarpedido.Initialize(mostCurrent.activityBA, "vBtCancelarPedido");
		mostCurrent._vbtcancelarpedido.setText(BA.ObjectToCharSequence("Cancelar"));
		mostCurrent._pnltot.AddView(mostCurrent._vbtcancelarpedido.getObject(), 1, top + Common.DipToCurrent(25), buttonWidth,
				Common.DipToCurrent(60));
		mostCurrent._vbtgravarpedido.Initialize(mostCurrent.activityBA, "vBtGravarPedido");
		mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Gravar Pedido"));
		mostCurrent._pnltot.AddView(mostCurrent._vbtgravarpedido.getObject(), halfWidth, top + Common.DipToCurrent(25), buttonWidth,
				Common.DipToCurrent(60));
		// The scroll content is 400dip taller than the fields, leaving room to scroll.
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
		// main._selectedrow picks the line; it is 0 unless a table cell was tapped.
		mostCurrent._pededititem = (_peditens) mostCurrent._vlistdigitados.Get(main._selectedrow);
		// Produto holds the exact spinner text, so IndexOf finds the same product.
		mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf(mostCurrent._pededititem.Produto));
		mostCurrent._veditquant.setText(BA.ObjectToCharSequence(mostCurrent._pededititem.Quant));
		// Shown with no decimal places, for example "2.000" becomes "2".
		mostCurrent._veditquant.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._veditquant.getText()), 1, 0, 0, false)));
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._pededititem.Preco), 0, 2, 2, false)));
		// The line's saved base price is restored, so the discount check on save uses that base
		// and not a newly computed one.
		_vprecobase = mostCurrent._pededititem.PrecoBase;
		mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._pededititem.PrazoEntrega));
		// The product cursor row equals the spinner index because both come from the same query in
		// the same order.
		mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
		double quantity = Double.parseDouble(mostCurrent._veditquant.getText().trim());
		// Weight is quantity times package size, for example 2 × 5 = 10, then shown with three
		// decimals.
		mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Double.valueOf(quantity
				* utils._val(mostCurrent.activityBA, mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")))));
		mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Common.NumberFormat2(
				Double.parseDouble(mostCurrent._veditquantkg.getText()), 1, 3, 3, false)));
		// New Salvar and Cancelar buttons are placed exactly over Gravar and Gravar/Novo, which
		// are hidden below.
		mostCurrent._vbtsalvar.Initialize(mostCurrent.activityBA, "vBtSalvar");
		mostCurrent._vbtsalvar.setText(BA.ObjectToCharSequence("Salvar"));
		mostCurrent._vbtcancelar.Initialize(mostCurrent.activityBA, "vBtCancelar");
		mostCurrent._vbtcancelar.setText(BA.ObjectToCharSequence("Cancelar"));
		mostCurrent._pnlite.AddView(mostCurrent._vbtsalvar.getObject(),
				mostCurrent._vbtgravar.getLeft(), mostCurrent._vbtgravar.getTop(),
				mostCurrent._vbtgravar.getWidth(), mostCurrent._vbtgravar.getHeight());
		mostCurrent._pnlite.AddView(mostCurrent._vbtcancelar.getObject(),
				mostCurrent._vbtgravarnovo.getLeft(), mostCurrent._vbtgravarnovo.getTop(),
				mostCurrent._vbtgravarnovo.getWidth(), mostCurrent._vbtgravarnovo.getHeight());
		mostCurrent._vbtgravar.setVisible(false);
		mostCurrent._vbtgravarnovo.setVisible(false);
		// Locks the tabs on the item tab and the product fields until the edit is saved or
		// cancelled.
		_blockedititem = true;
		mostCurrent._veditpesquisa.setEnabled(false);
		mostCurrent._vlistproduto.setEnabled(false);
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		// product code is the part of the spinner item before the "-"
		_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),
				mostCurrent._vlistproduto.getSelectedItem()
				.substring(0, mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
		// Focus goes back to the search field.
		mostCurrent._veditpesquisa.RequestFocus();
		return "";
	}

// Picks the "valor" of the most specific row in cur. Each filled column (not "Todos")
// scores a power of two given by its position in ordem_coluna for the row's tipoFiltro.
public static double _findvalorpeso(anywheresoftware.b4a.sql.SQL.CursorWrapper _cur) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _qtd = 0;
int _qtd2 = 0;
int _cl = 0;
int _em = 0;
int _gr = 0;
int _su = 0;
int _fi = 0;
int _pontos = 0;
int _maxpontos = 0;
double _valor = 0;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Scores start from zero on each call; the weights below depend only on the ordem_coluna rows for
// the filter type.
_qtd = 0;
_qtd2 = 0;
_cl = 0;
_em = 0;
_gr = 0;
_su = 0;
_fi = 0;
_pontos = 0;
// Starts below any score, so a row with 0 points still wins when no row scores more.
_maxpontos = -1;
_valor = 0;
_i = 0;
_cur.setPosition((int) (0));
// The filter type of the first row chooses the column weights; every row in the cursor is then
// scored with those weights.
if (_cur.GetInt("tipoFiltro")==1) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 1")));
_qtd = _cursor1.getRowCount();
{
final int step21 = 1;
final int limit21 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
// Weight is a power of two by position: with two columns, ordem 1 gives 2^(2-0-1) = 2 and ordem 2
// gives 2^(2-1-1) = 1. An earlier column outweighs all later columns together, so a row with only
// Cliente set scores 2 and beats a row with only Empresa (1).
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 };};
 }
};
// Every row in the caller's cursor is scored.
_qtd2 = _cur.getRowCount();
{
final int step34 = 1;
final int limit34 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
// The comparison is strict, so on a tie the earliest row keeps the value.
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
// Type 3 weighs group, company and subgroup.
if (_cur.GetInt("tipoFiltro")==3) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 3")));
_qtd = _cursor1.getRowCount();
{
final int step55 = 1;
final int limit55 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step66 = 1;
final int limit66 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66); _i = ((int)(0 + _i + step66)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
// Type 4 uses the same three columns as type 3.
if (_cur.GetInt("tipoFiltro")==4) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 4")));
_qtd = _cursor1.getRowCount();
{
final int step87 = 1;
final int limit87 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step87 > 0 && _i <= limit87) || (step87 < 0 && _i >= limit87); _i = ((int)(0 + _i + step87)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step98 = 1;
final int limit98 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98); _i = ((int)(0 + _i + step98)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
// Type 5 also weighs client and branch.
if (_cur.GetInt("tipoFiltro")==5) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 5")));
_qtd = _cursor1.getRowCount();
{
final int step119 = 1;
final int limit119 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119); _i = ((int)(0 + _i + step119)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Filial")==0) { 
_fi = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}}}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step134 = 1;
final int limit134 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step134 > 0 && _i <= limit134) || (step134 < 0 && _i >= limit134); _i = ((int)(0 + _i + step134)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_cur.GetString("filial")!= null && (_cur.GetString("filial")).compareTo("Todos")!=0) { 
_pontos = _pontos+_fi;
 };
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
// Type 6 weighs the same five columns as type 5.
if (_cur.GetInt("tipoFiltro")==6) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 6")));
_qtd = _cursor1.getRowCount();
{
final int step155 = 1;
final int limit155 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step155 > 0 && _i <= limit155) || (step155 < 0 && _i >= limit155); _i = ((int)(0 + _i + step155)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Filial")==0) { 
_fi = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}}}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step170 = 1;
final int limit170 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step170 > 0 && _i <= limit170) || (step170 < 0 && _i >= limit170); _i = ((int)(0 + _i + step170)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_cur.GetString("filial")!= null && (_cur.GetString("filial")).compareTo("Todos")!=0) { 
_pontos = _pontos+_fi;
 };
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 };
 };
 };
 };
 }
;
// Only the ordem_coluna cursor is closed; the scored cursor belongs to the caller. A filter type
// other than 1, 3, 4, 5 or 6 returns 0.
if (_cursor1.IsInitialized()) { 
_cursor1.Close();};
if (true) return _valor;
return 0;
}

/**
 * Walks every descendant of the panel and returns the first view whose tag text equals the given
 * tag exactly; with no match it returns a wrapper around null.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _findviewbytag(anywheresoftware.b4a.objects.PanelWrapper _panel,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group1 = _panel.GetAllViewsRecursive();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
// Exact equality means the panel tagged "#id#" is found and not the item fields whose tags only
// start with "#id#".
if (_tag.equals(BA.ObjectToString(_v.getTag()))) { 
if (true) return _v;};
 }
};
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null));
}

/**
 * Maps a state abbreviation to a number from 1 to 27, in alphabetical order of the abbreviations;
 * any other value gives 0. The result is used as destination in the tax and freight queries.
 */
public static int  _getidestado(String _estado) throws Exception{
if ((_estado).compareTo("AC")==0) { 
if (true) return (int) (1);
 }else if((_estado).compareTo("AL")==0) { 
if (true) return (int) (2);
 }else if((_estado).compareTo("AM")==0) { 
if (true) return (int) (3);
 }else if((_estado).compareTo("AP")==0) { 
if (true) return (int) (4);
 }else if((_estado).compareTo("BA")==0) { 
if (true) return (int) (5);
 }else if((_estado).compareTo("CE")==0) { 
if (true) return (int) (6);
 }else if((_estado).compareTo("DF")==0) { 
if (true) return (int) (7);
 }else if((_estado).compareTo("ES")==0) { 
if (true) return (int) (8);
 }else if((_estado).compareTo("GO")==0) { 
if (true) return (int) (9);
 }else if((_estado).compareTo("MA")==0) { 
if (true) return (int) (10);
 }else if((_estado).compareTo("MG")==0) { 
if (true) return (int) (11);
 }else if((_estado).compareTo("MS")==0) { 
if (true) return (int) (12);
 }else if((_estado).compareTo("MT")==0) { 
if (true) return (int) (13);
 }else if((_estado).compareTo("PA")==0) { 
if (true) return (int) (14);
 }else if((_estado).compareTo("PB")==0) { 
if (true) return (int) (15);
 }else if((_estado).compareTo("PE")==0) { 
if (true) return (int) (16);
 }else if((_estado).compareTo("PI")==0) { 
if (true) return (int) (17);
 }else if((_estado).compareTo("PR")==0) { 
if (true) return (int) (18);
 }else if((_estado).compareTo("RJ")==0) { 
if (true) return (int) (19);
 }else if((_estado).compareTo("RN")==0) { 
if (true) return (int) (20);
 }else if((_estado).compareTo("RO")==0) { 
if (true) return (int) (21);
 }else if((_estado).compareTo("RR")==0) { 
if (true) return (int) (22);
 }else if((_estado).compareTo("RS")==0) { 
if (true) return (int) (23);
 }else if((_estado).compareTo("SC")==0) { 
if (true) return (int) (24);
 }else if((_estado).compareTo("SE")==0) { 
if (true) return (int) (25);
 }else if((_estado).compareTo("SP")==0) { 
if (true) return (int) (26);
 }else if((_estado).compareTo("TO")==0) { 
if (true) return (int) (27);
 }else {
// 0 for an unknown state; the tax query also accepts destino 0, so such a client only meets rows
// with destino 0.
if (true) return (int) (0);
 };
return 0;
}

public static String  _globals() throws Exception{
// Gives every instance field a new wrapper and resets the static values, so a recreated screen
// starts with no lines, no combo quantities and zero totals.
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._tabhped = new TabHostWrapper();
mostCurrent._vcursorcliente = new SQL.CursorWrapper();
mostCurrent._vcursorproduto = new SQL.CursorWrapper();
mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
mostCurrent._vcursorfilial = new SQL.CursorWrapper();
mostCurrent._vcursoroperacaovenda = new SQL.CursorWrapper();
mostCurrent._vcursortabela = new SQL.CursorWrapper();
mostCurrent._vcursortipofrete = new SQL.CursorWrapper();
mostCurrent._vcursorcredito = new SQL.CursorWrapper();
mostCurrent._vcursorpedidos = new SQL.CursorWrapper();
mostCurrent._vcursoritenspedidos = new SQL.CursorWrapper();
mostCurrent._vcursorcombo = new SQL.CursorWrapper();
mostCurrent._tabcli = new PanelWrapper();
mostCurrent._tabite = new PanelWrapper();
mostCurrent._tabdig = new PanelWrapper();
mostCurrent._tabtot = new PanelWrapper();
mostCurrent._tabcmb = new PanelWrapper();
mostCurrent._pnlcli = new PanelWrapper();
mostCurrent._pnlite = new PanelWrapper();
mostCurrent._pnltot = new PanelWrapper();
mostCurrent._pnlcartao = new PanelWrapper();
mostCurrent._sclcli = new ScrollViewWrapper();
mostCurrent._sclite = new ScrollViewWrapper();
mostCurrent._scltot = new ScrollViewWrapper();
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
// Created without Initialize, so IsInitialized stays false until _editaritem assigns a line from
// the list.
mostCurrent._pededititem = new _peditens();
mostCurrent._vbtgravar = new ButtonWrapper();
mostCurrent._vbtgravarnovo = new ButtonWrapper();
mostCurrent._vbtsalvar = new ButtonWrapper();
mostCurrent._vbtcancelar = new ButtonWrapper();
mostCurrent._vbtcancelarpedido = new ButtonWrapper();
mostCurrent._vbtgravarpedido = new ButtonWrapper();
mostCurrent._vlistoperacao = new SpinnerWrapper();
mostCurrent._vlistcredito = new List();
mostCurrent._veditordemfornecimento = new EditTextWrapper();
mostCurrent._veditpesquisa = new EditTextWrapper();
mostCurrent._veditquant = new EditTextWrapper();
mostCurrent._veditquantkg = new EditTextWrapper();
mostCurrent._veditpreco = new EditTextWrapper();
mostCurrent._veditinfo = new EditTextWrapper();
mostCurrent._vlistfilial = new SpinnerWrapper();
mostCurrent._vlisttabela = new SpinnerWrapper();
mostCurrent._vlisttipofrete = new SpinnerWrapper();
mostCurrent._vlistcpagto = new SpinnerWrapper();
mostCurrent._vlistcpagtolist = new Map();
mostCurrent._vlistfrete = new SpinnerWrapper();
mostCurrent._vlistmidia = new SpinnerWrapper();
mostCurrent._veditdtprazo = new EditTextWrapper();
_veditdtprazoanterior = "";
mostCurrent._veditobs = new EditTextWrapper();
_vtotalvlrfixo = 0;
_vtotalvlrvariavel = 0;
_vtotalvalor = 0;
_vtotalkg = 0;
_vdataem = "";
mostCurrent._ime = new IME();
mostCurrent._xlistprodutos = new xpesquisaproduto();
mostCurrent._vlistproduto = new SpinnerWrapper();
mostCurrent._vlistdigitados = new List();
mostCurrent._vmapcombodigitados = new Map();
mostCurrent._vmapcombovalido = new Map();
mostCurrent._vmapcomboitemvalido = new Map();
mostCurrent._vmapcomboitem = new Map();
mostCurrent._tabmanager = new TabHostExtras();
mostCurrent._table1 = new table();
_vprecobase = "";
mostCurrent._vempresaatual = new SQL.CursorWrapper();
_condicaocliente = "";
mostCurrent._svcombo = new ScrollViewWrapper();
// The combo handlers stay disabled until the combo tab finishes building.
_vdisparatextchanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}

// Scores each row (+1 for a non-zero destino, +1 each for grupo/subgrupo "Todos")
// and returns the valor of the first row with the highest score.
public static double  _impostoespec(SQL.CursorWrapper _cursorimposto) throws Exception{
int _pos = 0;
int _c1 = 0;
double _m = 0;
int _pt = 0;
double _ave = 0;
// Row 0 is scored first and becomes the starting best, so later rows must score strictly more to
// replace it.
_pos = (int) (0);
_cursorimposto.setPosition((int) (0));
_c1 = (int) (0);
if (_cursorimposto.GetInt("destino")!=0) { 
_c1 = (int) (_c1+1);
};
if (_cursorimposto.GetString("grupo").compareTo("Todos")==0) { 
_c1 = (int) (_c1+1);
};
if (_cursorimposto.GetString("subgrupo").compareTo("Todos")==0) { 
_c1 = (int) (_c1+1);
};
_m = _c1;
{
final int step31 = 1;
final int limit31 = (int) (_cursorimposto.getRowCount()-1);
_pt = (int) (1) ;
// Example: rows scoring 1, 2 and 2 pick row 1; ties keep the earlier row, which the query ordered
// by ordem.
for (;_pt <= limit31 ;_pt = _pt + step31 ) {
_cursorimposto.setPosition(_pt);
_ave = 0;
if (_cursorimposto.GetInt("destino")!=0) { 
_ave = _ave+1;
};
if (_cursorimposto.GetString("grupo").compareTo("Todos")==0) { 
_ave = _ave+1;
};
if (_cursorimposto.GetString("subgrupo").compareTo("Todos")==0) { 
_ave = _ave+1;
};
if (_ave>_m) { 
_m = _ave;
_pos = _pt;
};
 }
};
_cursorimposto.setPosition(_pos);
// Returns the valor of the chosen row and leaves the cursor on it.
return _cursorimposto.GetDouble("valor");
}

public static String  _limpaitem() throws Exception{
// Index 0 first, then the placeholder by name; both select the placeholder when it sorts first.
mostCurrent._vlistproduto.setSelectedIndex((int) (0));
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(""));
// "0.00" gives the price formatter the point it expects.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf("-1-Selecione"));
return "";
}

// Sums the fixed tax and the payment-condition value, then subtracts the client's discount.
public static double  _obterdescontos(String _ufemitente,int _idcondicao,double _totalprodutos,String _grupo,String _subgrupo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursordestino = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _desconto = null;
String _estadodestino = "";
double _d = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorimposto = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorpreco = null;
double _descontotal = 0;
_cursordestino = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_desconto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The client's state becomes the destination id through _getidestado.
_estadodestino = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT estado FROM cliente where idCliente = ?", new String[]{mostCurrent._main._vcodigocliente});
String _descontocliente = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT desconto FROM cliente where idCliente = ?", new String[]{mostCurrent._main._vcodigocliente});
// A missing discount counts as 0; a stored text that is not a number raises an exception.
_d = _descontocliente == null ? 0 : (double)(Double.parseDouble(_descontocliente));
_cursorimposto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorimposto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursorimposto, mostCurrent._main._vsql.ExecQuery2("SELECT * FROM Impostos_Fixos i where (i.destino = "+BA.NumberToString(_getidestado(_estadodestino))+" or i.destino = 0) and (i.origem = ?) and (i.grupo = ? or i.grupo = 'Todos') and (i.subgrupo = ? or i.subgrupo = 'Todos') ORDER BY i.ordem", new String[]{_ufemitente, _grupo, _subgrupo}));
_descontotal = 0;
if (_cursorimposto.getRowCount()>0) { 
// One matching row is used directly; several go to _impostoespec to pick one.
if (_cursorimposto.getRowCount()==1) { 
_cursorimposto.setPosition((int) (0));
_descontotal = _descontotal+_cursorimposto.GetDouble("valor");
}else {
_descontotal = _descontotal+_impostoespec(_cursorimposto);
};
};
_cursorimposto.Close();
_cursorpreco = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The selected payment condition's fixed value is added; the condition id is placed into the query
// text.
_cursorpreco = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursorpreco, mostCurrent._main._vsql.ExecQuery("SELECT * FROM Preco_Condicao_Fixo p WHERE p.idCondicaoPagto = "+BA.NumberToString(_idcondicao)));
if (_cursorpreco.getRowCount()>0) { 
_cursorpreco.setPosition((int) (0));
_descontotal = _descontotal+_cursorpreco.GetDouble("valor");
};
_cursorpreco.Close();
if (_d!=0) { 
// Example: tax 2, condition 1.5 and client discount 3 give 0.5, which _pega_preco applies as a
// percentage.
_descontotal = _descontotal+-1*_d;
};
return _descontotal;
}

	/**
	 * Returns a price for the product from the rules in ordem_precos: the first rule type that
	 * finds a matching preco_especifico row decides, and with none the base price is returned.
	 * Parameters in order: company, branch, network, client, freight, tipologia, product, group,
	 * subgroup, quantity, payment condition, price table.
	 */
	public static double _obterpreco(String _p,String _f,String _rede,String _idcliente,int _frete,String _cp,String _produto,String _grupo,String _subgrupo,String _quantidade,int _pagamento,String _tabela) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c0 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
double _precoatual = 0;
int _i = 0;
String _datahj = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c0 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_precoatual = 0;
_i = 0;
_datahj = "";
// No product means price 0.
if ((_produto).equals("")) { 
if (true) return 0;};
// today's date in the format stored in preco_especifico, then the app's display format again
DateTime.setDateFormat("yyyy-MM-dd");
_datahj = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT * from ordem_precos order by ordem"));
// The base price for product, table and freight; 0 when the table has no such row.
_c0 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT valor from preco_base where produto = ? and tabela = ? and frete = ?", new String[] {_produto, String.valueOf(_tabela), BA.NumberToString(_frete)}));
// Logs the same query with its values filled in.
anywheresoftware.b4a.keywords.Common.LogImpl("318284564","SELECT valor from preco_base where produto = '"+_produto+"' and tabela = '"+_tabela+"' and frete = '"+BA.NumberToString(_frete)+"'",0);
if (_c0.getRowCount()>0) { 
_c0.setPosition((int) (0));
_precoatual = _c0.GetDouble("valor");
 }else {
_precoatual = 0;
 };
// price rules are tried in the order of ordem_precos; the first matching rule decides:
// a fixed price (R$) replaces the base price, a percentage (%) is added to it
if (_c.getRowCount()>0) { 
{
final int step23 = 1;
final int limit23 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23)) ) {
// Each rule row names a filter type; types 1, 3, 4, 5 and 6 are handled, and any other type leaves
// the loop to try the next rule.
_c.setPosition(_i);
if (_c.GetInt("tipo")==1) { 
// Type 1, fixed price: the product must match exactly, plus payment condition, client or any,
// company or any and a current date range. Dates are text in year-month-day order, which compares
// like dates.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and p.produto = ? and p.condicaoPagto = ? and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, BA.NumberToString(_pagamento), String.valueOf(_idcliente), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
// Several matching rows: _findvalorpeso picks the most specific one's value.
if (true) return _findvalorpeso(_c1);
 };
 }else {
// No fixed price: a percentage rule may name the product or apply to any product.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.condicaoPagto = ? and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, BA.NumberToString(_pagamento), String.valueOf(_idcliente), String.valueOf(_p), _datahj, _datahj}))	;
anywheresoftware.b4a.keywords.Common.LogImpl("318284588","SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and (p.produto = '"+_produto+"' or p.produto = 'Todos' or p.produto IS NULL) and p.condicaoPagto = '"+BA.NumberToString(_pagamento)+"' and (p.cliente = '"+_idcliente+"' or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = '"+_p+"' or p.empresa = 'Todos' or p.empresa IS NULL) and ('"+_datahj+"' >= p.dataInicial) and ('"+_datahj+"' <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'",0);
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
// Example: base 100 with a rule value of 5 gives 105; a value of -10 gives 90.
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
if (_c.GetInt("tipo")==3) { 
// Type 3 filters by client tipologia, group, subgroup and company.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 3 and p.produto = ? and p.tipologia = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = ''  or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_cp), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 3 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.tipologia = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_cp), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
if (_c.GetInt("tipo")==4) { 
// Type 4 filters by client network, group, subgroup and company.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 4 and p.produto = ? and p.rede = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_rede), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 4 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.rede = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_rede), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
if (_c.GetInt("tipo")==5) { 
// Type 5 adds client and branch to group, subgroup and company.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 5 and p.produto = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), String.valueOf(_idcliente), String.valueOf(_f), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p  WHERE p.tipoFiltro = 5 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj, String.valueOf(_idcliente), String.valueOf(_f)}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
if (_c.GetInt("tipo")==6) { 
// Type 6 also requires the quantity to lie between the row's initial and final quantity.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 6 and p.produto = ? and (? between p.quantidadeInicial and p.quantidadeFinal) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_quantidade), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), String.valueOf(_idcliente), String.valueOf(_f), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 6 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and (? between p.quantidadeInicial and p.quantidadeFinal) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_quantidade), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj, String.valueOf(_idcliente), String.valueOf(_f)}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 };
 };
 };
 };
 };
 }
};
 };
// Reached when no rule type produced a row: the base price, or 0 without one.
return _precoatual;
}

public static String _pega_descricao(String _idx) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _vr = "";
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Returns the product name, or "" when the id is not found; the cursor is closed on both paths.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?", new String[] {String.valueOf(_idx)}));
if (_c1.getRowCount()>0) { 
_c1.setPosition((int) (0));
_vr = _c1.GetString2((int) (0));
_c1.Close();
return _vr;
 }else {
_c1.Close();
return "";
 }
}

/**
 * Writes stock, unit and package weight of the product into the info field.
 */
public static String  _pega_estoque(String _filial,String _produto) throws Exception{
SQL.CursorWrapper _vcurestque = null;
String _unidade_peso = "";
int _lincur = 0;
_vcurestque = new SQL.CursorWrapper();
_unidade_peso = "";
_lincur = 0;
// Index 0 is the placeholder, so nothing is looked up and the info field keeps its text.
if (mostCurrent._vlistproduto.getSelectedIndex()==0) { 
return "";
}
// The current cursor row is saved because the search below moves the cursor, and other code
// expects it on the selected product.
_lincur = mostCurrent._vcursorproduto.getPosition();
if (mostCurrent._vcursorproduto.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._vcursorproduto.getRowCount()-1);
for (int i = (int) (0) ; (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
mostCurrent._vcursorproduto.setPosition(i);
if ((mostCurrent._vcursorproduto.GetString("idProduto")).equals(_produto)) { 
// Example text: "   Unid: CX   Peso: 5", appended after the stock figure.
_unidade_peso = "   Unid: "+mostCurrent._vcursorproduto.GetString("unidade")+"   Peso: "+mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem");
break;
 };
 }
};
 };
// coalesce turns a stored null stock into 0.
_vcurestque = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT coalesce(estoque,0) FROM estoque WHERE produto=? AND filial=?",new String[]{_produto,_filial})));
if (_vcurestque.getRowCount()>0) { 
_vcurestque.setPosition((int) (0));
// Stock is read as an integer, for example "Estoq: 12   Unid: CX   Peso: 5".
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence("Estoq: "+BA.NumberToString(_vcurestque.GetInt2((int) (0)))+_unidade_peso));
 }else {
// No stock row for this branch shows 0 with the same unit and weight text.
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence("Estoq: 0"+_unidade_peso));
 };
// restores the cursor row that was current before the search
mostCurrent._vcursorproduto.setPosition(_lincur);
return "";
}

public static String  _pega_horario_corte() throws Exception{
String _vdia = "";
String _vhorario = "";
_vdia = "";
_vhorario = "";
try {
// Weekday number from SQLite, 0 for Sunday through 6 for Saturday. LIMIT 1 over configuracoes
// means an empty table yields no weekday (null), which the next check returns as "".
_vdia = mostCurrent._main._vsql.ExecQuerySingleResult("SELECT strftime('%w','now') FROM configuracoes LIMIT 1");
 } 
       catch (Exception e5) {
			// Any failure of the weekday query is recorded and treated as no weekday.
			processBA.setLastException(e5);
_vdia = "";
 };
if (_vdia==null || (_vdia).equals("")) { 
return "";
}
try {
// Looks up the cut-off time for the branch the branch cursor is on and for today's weekday; IFNULL
// turns a stored null into "". Any failure gives "".
_vhorario = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT IFNULL(horario,'') FROM horario_corte WHERE filial=? AND dia="+_vdia,new String[]{mostCurrent._vcursorfilial.GetString("codFilial")});
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_vhorario = "";
 };
return _vhorario;
}

public static String  _pega_peso_produto() throws Exception{
// The product row is taken from the spinner index, since both share one order.
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
// the typed quantity is truncated to a whole number of packages
return anywheresoftware.b4a.keywords.Common.NumberFormat2((int) (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditquant.getText().trim()))*mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
}

public static String  _pega_peso_produto2(String _produto,double _quant) throws Exception{
SQL.CursorWrapper _vcurui = null;
double _qtdemb = 0;
_vcurui = new SQL.CursorWrapper();
_qtdemb = 0;
// Looks up the package size by product id instead of using the cursor position.
_vcurui = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT quantidadeEmbalagem FROM produto WHERE idProduto=?",new String[]{_produto})));
if (_vcurui.getRowCount()>0) { 
_vcurui.setPosition((int) (0));
_qtdemb = mostCurrent._utils._val(mostCurrent.activityBA,_vcurui.GetString("quantidadeEmbalagem"));
 }else {
// An unknown product counts as package size 1, so the weight equals the quantity.
_qtdemb = 1;
 };
// Example: quantity 3 with package 2.5 gives "7.500".
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_quant*_qtdemb,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
}

public static String  _pega_preco() throws Exception{
String _vidproduto = "";
SQL.CursorWrapper _vcurdesc = null;
SQL.CursorWrapper _vcurconf = null;
SQL.CursorWrapper _vcurfrete = null;
double _vpreco = 0;
String _empresa = "";
String _vfilial = "";
int _vidcpagto = 0;
double _vquantidade = 0;
double _pct_desc = 0;
String _valor_adicional = "";
String _vgrupo = "";
String _vsubgrupo = "";
String _vtipologia = "";
String _vrede = "";
String _vprecotexto = "";
_vidproduto = "";
_vcurdesc = new SQL.CursorWrapper();
_vpreco = 0;
_empresa = "";
_vfilial = "";
_vidcpagto = 0;
_vquantidade = 0;
_pct_desc = 0;
_valor_adicional = "";
_vgrupo = "";
_vsubgrupo = "";
_vtipologia = "";
_vrede = "";
// The placeholder has no price, so "0.00" returns before any lookup.
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) { 
return "0.00";
 };
_vcurconf = new SQL.CursorWrapper();
_vcurconf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
_vcurconf.setPosition((int) (0));
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
// Branch code from the branch row the spinner points at.
_vfilial = mostCurrent._vcursorfilial.GetString("codFilial");
// The company comes from the branch, so product group and subgroup are read for that company.
_empresa = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT empresa FROM FILIAl WHERE codFilial=?",new String[]{_vfilial});
// Product id is the text before the first "-", for example "15-Arroz" gives "15".
_vidproduto = mostCurrent._vlistproduto.getSelectedItem().substring((int) (0),(int) (mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
_vgrupo = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT grupo FROM produto WHERE idProduto=? and empresa = ?",new String[]{_vidproduto,_empresa});
_vsubgrupo = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT subgrupo FROM produto WHERE idProduto=? and empresa = ?",new String[]{_vidproduto,_empresa});
_vtipologia = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT tipologia FROM cliente WHERE idCliente=?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)});
_vrede = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT rede FROM cliente WHERE idCliente=?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)});
// utils._getid gives the id of the selected payment condition entry.
_vidcpagto = mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistcpagto.getSelectedItem());
// An empty quantity counts as 0; other text must parse as a number.
_vquantidade = (double)(BA.ObjectToNumber((mostCurrent._veditquant.getText().equals("") ? 0 : Double.parseDouble(mostCurrent._veditquant.getText()))));
_vpreco = _obterpreco(_empresa,_vfilial,_vrede,mostCurrent._main._vcodigocliente,mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfrete.getSelectedItem()),_vtipologia,_vidproduto,_vgrupo,_vsubgrupo,BA.NumberToString(_vquantidade),_vidcpagto,mostCurrent._main._vtabelacliente);
// Percentage adjustment from tax, payment condition and client discount, applied at the end.
_pct_desc = _obterdescontos(_vfilial,_vidcpagto,_vquantidade,_vgrupo,_vsubgrupo);
// logistic percentage of the branch, 0 when the branch has none
_valor_adicional = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT valor from preco_logistico where idFilial = ?",new String[]{_vfilial});
// Example: price 100 with a logistic value of "2" becomes 102; a branch without a row adds
// nothing.
_vpreco = (double)(_vpreco+_vpreco/(double)100*Double.parseDouble(_valor_adicional==null?"0":_valor_adicional));
mostCurrent._vcursortipofrete.setPosition(mostCurrent._vlisttipofrete.getSelectedIndex());
// Freight id 1 adds the freight price for branch, client state and freight type when a row exists.
if (mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfrete.getSelectedItem())==1) { 
_vcurfrete = new SQL.CursorWrapper();
_vcurfrete = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_frete where origem = ? and destino = "+BA.NumberToString(_getidestado(mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT estado FROM cliente where idCliente = ?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)})))+" and tipoFrete = ?",new String[]{_vfilial,BA.NumberToString(mostCurrent._vcursortipofrete.GetInt("idTipoFrete"))})));
if (_vcurfrete.getRowCount()>0) { 
_vcurfrete.setPosition((int) (0));
// The freight value is added as an amount, not a percentage.
_vpreco = (double)(_vpreco+_vcurfrete.GetDouble("valor")/(double)1);
 };
 };
// Example: 102 plus freight 3 gives 105; an adjustment of 2 percent gives "107.10".
_vprecotexto = anywheresoftware.b4a.keywords.Common.NumberFormat2((_vpreco+_vpreco/(double)100*_pct_desc),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// Every call also replaces _vprecobase with the rounded price, for example "107.1"; both save
// buttons measure the discount against it.
_vprecobase = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_vprecotexto),2));
return _vprecotexto;
}

public static String  _pega_preco_combo(String _idcombo,String _produto) throws Exception{
SQL.CursorWrapper _vcurprod = null;
_vcurprod = new SQL.CursorWrapper();
// Reads the combo item row for that combo and product.
_vcurprod = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM combo_item WHERE id_combo = ? AND produto = ?",new String[]{_idcombo,_produto})));
if (_vcurprod.getRowCount()>0) { 
_vcurprod.setPosition((int) (0));
// The price is read as the third column by position, so it depends on combo_item's column order;
// no row gives "0.00".
return _vcurprod.GetString2((int) (2));
 }
return "0.00";
}

public static double  _pega_quant_combo(String _idcombo,String _produto) throws Exception{
SQL.CursorWrapper _ccur = null;
double _vquant = 0;
_ccur = new SQL.CursorWrapper();
_vquant = 0;
// The quantity is rounded in the query before it is read.
_ccur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT ROUND(quantidade) FROM combo_item WHERE id_combo = ? AND produto = ?",new String[]{_idcombo,_produto})));
if (_ccur.getRowCount()>0) { 
_ccur.setPosition((int) (0));
_vquant = _ccur.GetDouble2((int) (0));
// A rounded quantity of 0 counts as 1, for example 0.4 becomes 1; without a row the result is 0.
if (_vquant==0) { 
_vquant = 1;};
_ccur.Close();
return _vquant;
 }
_ccur.Close();
return 0;
}

public static String  _process_globals() throws Exception{
return "";
}

public static String  _tabhped_tabchanged() throws Exception{
// while an item is being edited the entry tab stays selected
if (_blockedititem==anywheresoftware.b4a.keywords.Common.True) { 
// Switching back to tab 1 keeps any other tab from showing while the edit buttons are on screen.
mostCurrent._tabhped.setCurrentTab((int) (1));
return "";
 };
// The keyboard is hidden on every tab change.
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._tabhped.getCurrentTab()==1) { 
// Entering the item tab clears the stock info and puts focus on the search field.
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._tabhped.getCurrentTab()==1) { 
mostCurrent._veditpesquisa.RequestFocus();
 };
if (mostCurrent._tabhped.getCurrentTab()==3) { 
// The typed-items table and totals are rebuilt every time tab 3 is shown.
_carregatabdig();
 };
return "";
}

public static String  _table1_cellclick(int _column,int _row) throws Exception{
// Only the row is kept; edit and delete use it through main._selectedrow.
mostCurrent._main._selectedrow = _row;
return "";
}

public static String  _total_pedido() throws Exception{
double _vtotgeralcombo = 0;
EditTextWrapper _vedittotkg = null;
EditTextWrapper _vedittotval = null;
Map _vcombomap = null;
String[] _vinfo = null;
double _vquant = 0;
double _vqtdeprodutos = 0;
double _vpreco = 0;
int _vid = 0;
int _vidproduto = 0;
_vtotgeralcombo = 0;
_vedittotkg = new EditTextWrapper();
_vedittotval = new EditTextWrapper();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vmapcombodigitados.getSize()-1);
for (int i = (int) (0) ; (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
// Combo ids are stored as text and turned into numbers for the helper lookups.
_vid = (int) (BA.ObjectToNumber(mostCurrent._vmapcombodigitados.GetKeyAt(i)));
_vcombomap = new Map();
_vcombomap.Initialize();
_vcombomap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._vmapcombodigitados.Get(mostCurrent._vmapcombodigitados.GetKeyAt(i))));
{
final int step11 = 1;
final int limit11 = (int) (_vcombomap.getSize()-1);
for (int j = (int) (0) ; (step11 > 0 && j <= limit11) || (step11 < 0 && j >= limit11); j = ((int)(0 + j + step11)) ) {
_vinfo = new String[(int) (0)];
java.util.Arrays.fill(_vinfo,"");
_vidproduto = (int) (BA.ObjectToNumber(_vcombomap.GetKeyAt(j)));
// Splits "quantity;price"; only the quantity part is used, while the price comes from combo_item.
_vinfo = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_vcombomap.GetValueAt(j)));
_vquant = mostCurrent._utils._val(mostCurrent.activityBA,_vinfo[(int) (0)]);
// Multiplier from combo_item, 1 when the rounded quantity is 0.
_vqtdeprodutos = _pega_quant_combo(BA.NumberToString(_vid),BA.NumberToString(_vidproduto));
_vpreco = Double.parseDouble(_pega_preco_combo(BA.NumberToString(_vid),BA.NumberToString(_vidproduto)));
if (_vquant>0) { 
// Example: quantity 2, price 3.00 and multiplier 1 add 6.00; entries with quantity 0 add nothing.
_vtotgeralcombo = _vtotgeralcombo+(_vpreco*_vquant)*_vqtdeprodutos;
 };
 }
};
 }
};
// New total fields are created and added on each call.
_vedittotval.Initialize(mostCurrent.activityBA,"");
_vedittotval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vedittotval.setTextSize((float) (18));
_vedittotval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vedittotval.setInputType(_vedittotval.INPUT_TYPE_NONE);
_vedittotval.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vedittotval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// utils._abcolor is passed a wrapper around null and supplies the background.
_vedittotval.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// This field shows the money total and the next one the weight.
_vedittotval.setText(BA.ObjectToCharSequence("Tt. R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalor+_vtotgeralcombo,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// Placed 60dip above the bottom of the tab content: tab host height minus the tab strip height
// minus 60dip.
mostCurrent._tabdig.AddView((android.view.View)(_vedittotval.getObject()),(int) (0),(int) (mostCurrent._tabhped.getHeight()-mostCurrent._tabmanager.getTabHeight(mostCurrent._tabhped.getObject())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vedittotkg.Initialize(mostCurrent.activityBA,"");
_vedittotkg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vedittotkg.setTextSize((float) (18));
_vedittotkg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vedittotkg.setInputType(_vedittotkg.INPUT_TYPE_NONE);
_vedittotkg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vedittotkg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vedittotkg.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// Only the typed items' weight is shown here, with three to ten decimals.
_vedittotkg.setText(BA.ObjectToCharSequence("Kg: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalkg,(int) (1),(int) (10),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._tabdig.AddView((android.view.View)(_vedittotkg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._tabhped.getHeight()-mostCurrent._tabmanager.getTabHeight(mostCurrent._tabhped.getObject())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}

// Returns False when a combo map holds an invalid entry or a tagged field is shown in red.
public static boolean  _valida_combo() throws Exception{
boolean _ok = false;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
BA.IterableList _objetos = null;
int _qtdobjetos = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
String _prop = "";
_ok = false;
_i = 0;
// Starts valid; any combo flagged 1 in either map makes it invalid.
_ok = anywheresoftware.b4a.keywords.Common.True;
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vmapcombovalido.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (mostCurrent._vmapcombovalido.GetValueAt(_i).equals((Object)(Integer.valueOf(1)))) {
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
// The item map is checked only when the combo map passed.
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._vmapcomboitemvalido.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
if (mostCurrent._vmapcomboitemvalido.GetValueAt(_i).equals((Object)(Integer.valueOf(1)))) {
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 };
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = mostCurrent._svcombo.getPanel();
_qtdobjetos = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Then every view in the combo panel is checked for red text.
_objetos = _panel1.GetAllViewsRecursive();
_qtdobjetos = _objetos.getSize();
{
final int step24 = 1;
final int limit24 = (int) (_qtdobjetos-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_view = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_objetos.Get(_i)));
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
_prop = "";
_prop = BA.ObjectToString(_view.getTag());
// Tags like "[id]" and "#id#..." are checked. The quantity field "(id)" and the total "=id=" do
// not match, so their state reaches this sub only through the two maps.
if ((_prop.startsWith("[") && _prop.endsWith("]")) || (_prop.startsWith("#") && _prop.endsWith("#"))) { 
// EditText is tested first because it is also a TextView; both kinds are rejected when their text
// is red.
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
if (((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_view.getObject()))).getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Red) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_view.getObjectOrNull() instanceof android.widget.TextView) { 
if (((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view.getObject()))).getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Red) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 };
 }
};
return _ok;
}

public static String  _vbtcalendarioemb_click() throws Exception{
// utils._calendario is given the current deadline text; its result replaces the field.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdtprazo.getText(),"")));
if (mostCurrent._veditdtprazo.getText().equals("")) { 
// No date chosen: the deadline becomes the day after the order date, and it becomes the default
// for later item tabs.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.Add(anywheresoftware.b4a.keywords.DateTime.DateParse(_vdataem),0,0,1))));
_veditdtprazoanterior = mostCurrent._veditdtprazo.getText();
 };
return "";
}

public static String  _vbtcancelar_click() throws Exception{
// Cancelling an edit discards the field changes: the line in the list was never written.
_limpaitem();
mostCurrent._veditpesquisa.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistproduto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtsalvar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcancelar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtgravar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtgravarnovo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
// Returns to the typed-items tab, which shows the list unchanged.
mostCurrent._tabhped.setCurrentTab((int) (3));
return "";
}

public static String  _vbtcancelarpedido_click() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja cancelar as alterações do pedido?"),BA.ObjectToCharSequence("Atenção"),"Sim","Não","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only confirming closes the screen; nothing is written to the database.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
return "";
}

public static String  _vbtcpagto_click() throws Exception{
return "";
}

public static String  _vbtcredito_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
int _painelh = 0;
int _painelw = 0;
int _yinc = 0;
int _posicao = 0;
// With no credit row the list is empty and only a toast is shown.
if (mostCurrent._vlistcredito.getSize()>0) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_painelh = 0;
_painelw = 0;
_yinc = 0;
_yinc = (int) (0);
_painelw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
// A fixed 1400 pixel scroll height holds the nine label and value pairs.
_painelh = (int) (1400);
_scroll.Initialize(mostCurrent.activityBA,_painelh);
// vlistCredito holds label/value pairs, so it is walked two entries at a time
{
final int step20 = 2;
final int limit20 = (int) (mostCurrent._vlistcredito.getSize()-1);
_posicao = (int) (0) ;
for (;_posicao <= limit20 ;_posicao = _posicao + step20 ) {
_label.Initialize(mostCurrent.activityBA,"");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_et.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_et,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_label.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get(_posicao)));
_scroll.getPanel().AddView((android.view.View)(_label.getObject()),(int) (15),_yinc,(int) (_painelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
if ((_posicao==0 || _posicao==8 || _posicao==10 || _posicao==12 || _posicao==16)) { 
// Grouped format with the separators swapped through a temporary "p": "1,234.50" becomes
// "1.234,50".
_et.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._vlistcredito.Get(_posicao+1)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 }else if(_posicao==2) { 
// Situation "A" shows Ativo; any other value shows Suspenso.
if (mostCurrent._vlistcredito.Get((int) (_posicao+1)).equals((Object)("A"))) { 
_et.setText(BA.ObjectToCharSequence("Ativo"));
 }else {
_et.setText(BA.ObjectToCharSequence("Suspenso"));
 };
 }else if(_posicao==4 || _posicao==6) { 
try { anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
// The stored date is parsed in year-month-day form, then shown as day/month/year; text that does
// not parse leaves the field empty.
_et.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.DateParse(BA.ObjectToString(mostCurrent._vlistcredito.Get((int) (_posicao+1))))));
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
_et.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date((long)(Double.parseDouble(_et.getText())))));
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
 } 
       catch (Exception e) {
			processBA.setLastException(e); _et.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_et.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get((int) (_posicao+1))));
 };
_scroll.getPanel().AddView((android.view.View)(_et.getObject()),(int) (10),(int) (_yinc+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_painelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Each pair uses 58dip: a 20dip label and a 35dip field.
_yinc = (int) (_yinc+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 }
};
_scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Shows the panel in a dialog with only an OK button.
_dialog.Show("Informações Credito","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem informações de Credito Disponíveis"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

public static String  _vbtgravar_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Gravar stores the line and then shows the list; Gravar/Novo stays on the item tab for the next
// product.
if (_vbtgravarnovo_click()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tabhped.setCurrentTab((int) (3));
 };
return "";
}

public static boolean  _vbtgravarnovo_click() throws Exception{
double _preco = 0;
double _descmax = 0;
int _item = 0;
int _i = 0;
int _resposta = 0;
bravotro.comercial.digitacaopedido._peditens _itenspedido = null;
_preco = 0;
_descmax = 0;
_item = 0;
_i = 0;
// The placeholder "-1-..." means no product was chosen.
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione um produto"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._veditquant.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite a quantidade"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditquant.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 }else {
// The quantity text is copied into the hidden weight field; the line's weight is computed again
// below.
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(mostCurrent._veditquant.getText()));
 };
// A price that does not parse shows "Preço Inválido" and keeps focus on the price.
try { _preco = Double.parseDouble(mostCurrent._veditpreco.getText());
 } 
       catch (Exception e) {
			processBA.setLastException(e); anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preço Inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 };
// An empty or zero price is refused.
if (mostCurrent._veditpreco.getText().trim().length()==0 || _preco==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite o Preço"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._veditdtprazo.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione o prazo"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
_vbtcalendarioemb_click();
return anywheresoftware.b4a.keywords.Common.False;
 };
// Maximum discount in percent; taken as 0 when the parameter can't be read
try { _descmax = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DESCONTO_MAXIMO"));
 } 
       catch (Exception e) {
			processBA.setLastException(e); _descmax = 0;
 };
// Example: base 100 and price 92 give (1 − 0.92) × 100 = 8 percent, refused when the maximum is 5.
// A negative maximum skips the check.
if (_descmax>=0) { 
if ((1-(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditpreco.getText())/(double)mostCurrent._utils._val(mostCurrent.activityBA,_vprecobase)))*100>_descmax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Desconto maior que o permitido."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
mostCurrent._veditpesquisa.RequestFocus();
// A product already in the list asks whether to update; the chosen index is the last matching
// line.
if (mostCurrent._vlistdigitados.getSize()>0) { 
_itenspedido = new bravotro.comercial.digitacaopedido._peditens();
_item = (int) (-1);
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._vlistdigitados.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
if (((_peditens) mostCurrent._vlistdigitados.Get(_i)).Produto.equals(mostCurrent._vlistproduto.getSelectedItem())) { 
_resposta = 0;
_resposta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Produto já existente!"),BA.ObjectToCharSequence("Atenção"),"Atualizar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// NEGATIVE is the "Cancelar" button
if (_resposta==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_limpaitem();
return anywheresoftware.b4a.keywords.Common.False;
 };
_item = _i;
 };
 }
};
 }else {
_item = (int) (-1);
 };
// A new line object is built either way; with a duplicate it replaces the old line at the same
// position.
_itenspedido = new bravotro.comercial.digitacaopedido._peditens();
_itenspedido.Initialize();
_itenspedido.Produto = mostCurrent._vlistproduto.getSelectedItem();
// Example: "2" is stored as "2.000".
_itenspedido.Quant = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._veditquant.getText()))+0,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
// Weight counts whole packages only, through _pega_peso_produto.
_itenspedido.QuantKg = _pega_peso_produto();
_itenspedido.Preco = mostCurrent._veditpreco.getText();
// The base price is whatever _pega_preco set last for this product.
_itenspedido.PrecoBase = _vprecobase;
_itenspedido.PrazoEntrega = mostCurrent._veditdtprazo.getText();
if (_item==-1) { 
mostCurrent._vlistdigitados.Add((Object)(_itenspedido));
 }else {
mostCurrent._vlistdigitados.Set(_item,(Object)(_itenspedido));
 };
// Once lines exist, branch, freight, freight type, table, payment condition and operation are
// locked.
if (mostCurrent._vlistdigitados.getSize()>0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_limpaitem();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Item inserido com sucesso."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditpesquisa.RequestFocus();
// Waits 250 ms before hiding the keyboard, then scrolls the item tab to its top.
mostCurrent._utils._sleeps(mostCurrent.activityBA,(int) (250));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._sclite.setScrollPosition((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
return anywheresoftware.b4a.keywords.Common.True;
}

    /*
     * Saves the order: validates the entered data, stores the order items and combo items,
     * applies the blocking rules (price, weight, credit, minimum value, financial situation,
     * operation and payment) and stores the order header.
     */
    public static String _vbtgravarpedido_click() throws Exception {
        List _list = new List();
        Map _map = new Map();
        long _vpedidolocal;
        String _vdatapedidolocal;
        _list.Initialize();
        _map.Initialize();
        // An operation must be selected.
        if (digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("Selecione a Operação"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            return "";
        }
        // A deadline is needed; the check sends the user to tab 0.
        if (digitacaopedido.mostCurrent._veditdtprazo.getText().equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("Selecione o prazo de entrega"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(0);
            return "";
        }
        // An order with no lines still passes when a combo subtotal is non-zero.
        if (digitacaopedido.mostCurrent._vlistdigitados.getSize() == 0 && _vtotalvlrfixo == 0.0 && _vtotalvlrvariavel == 0.0) {
            Common.Msgbox(BA.ObjectToCharSequence("É necessário adicionar Itens ao Pedido"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(1);
            return "";
        }
        // Combos flagged under their minimum, or with red fields, stop the save and show the combo
        // tab.
        if (!_valida_combo()) {
            Common.Msgbox(BA.ObjectToCharSequence("Itens de Combo invalidos..."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(2);
            return "";
        }
        // The save button stays disabled while saving; only the failure path enables it again.
        digitacaopedido.mostCurrent._vbtgravarpedido.setEnabled(false);
        // Totals are recomputed from the list and combos, not taken from the table view.
        _vtotalvalor = 0.0;
        _vtotalkg = 0.0;
        // The old rows are deleted and the new ones inserted in one transaction, so a failure leaves
        // the stored order as it was
        main._vsql.BeginTransaction();
        if (main._voperacaopedido.equals("A")) {
            // Editing an existing order: its previous rows are replaced
            _vpedidolocal = (long) Double.parseDouble(digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal"));
            _vdatapedidolocal = digitacaopedido.mostCurrent._vcursorpedidos.GetString("dataPedidoLocal");
            main._vsql.ExecNonQuery("DELETE FROM pedido WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
            main._vsql.ExecNonQuery("DELETE FROM pedido_item WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
            main._vsql.ExecNonQuery("DELETE FROM pedido_item_combo WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
        } else {
            // New order: the local number is built from the current date and time
            DateTime.setDateFormat("yyyyMMdd");
            DateTime.setTimeFormat("HHmmss");
            // Eight date digits followed by six time digits form a 14-digit number, which fits in
            // a long.
            _vpedidolocal = (long) Double.parseDouble(DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()));
            SQL.CursorWrapper _vcursorpedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery("SELECT MAX(pedidoLocal) as pedidoLocal FROM pedido"));
            _vcursorpedido.setPosition(0);
            _vcursorpedido.Close();
            // Display formats are restored before the date and time text is built.
            DateTime.setDateFormat("dd/MM/yyyy");
            DateTime.setTimeFormat("HH:mm:ss");
            _vdatapedidolocal = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
        }
        DateTime.setDateFormat("dd/MM/yyyy");
        DateTime.setTimeFormat("HH:mm:ss");
        try {
            _list.Initialize();
            // Status starts as released "L"; each rule below can change it to blocked "B".
            String _status = "L";
            String _auxpedmin = "";
            for (int _i = 0; _i <= digitacaopedido.mostCurrent._vlistdigitados.getSize() - 1; _i++) {
                _peditens _vitens = (_peditens) digitacaopedido.mostCurrent._vlistdigitados.Get(_i);
                // Weight text may carry a comma, so it is turned into a point before parsing.
                _vtotalkg += Double.parseDouble(_vitens.QuantKg.replace(",", "."));
                _vtotalvalor += Double.parseDouble(_vitens.Preco) * Double.parseDouble(_vitens.Quant.replace(",", "."));
                _map.Initialize();
                _map.Put("pedidoLocal", _vpedidolocal);
                _map.Put("produto", _vitens.Produto.substring(0, _vitens.Produto.indexOf("-")));
                // Sequence starts at 1 and follows the list order.
                _map.Put("sequencia", _i + 1);
                _map.Put("quantidade", _vitens.Quant);
                _map.Put("quantidadeKG", _vitens.QuantKg);
                // The branch cursor is moved to the selected branch for each line's company.
                digitacaopedido.mostCurrent._vcursorfilial.setPosition(digitacaopedido.mostCurrent._vlistfilial.getSelectedIndex());
                _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
                _map.Put("preco", _vitens.Preco);
                _map.Put("precoBase", _vitens.PrecoBase);
                _map.Put("prazoEntrega", _vitens.PrazoEntrega);
                // Without the parameter the factor is 1, so only a price below the full base price
                // blocks.
                double _percentual = 1.0;
                if (!utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "PERCENTUAL_APROVACAO_AUTOMATICA").equals("")) {
                    // Example: parameter "10" gives 0.9; with base 100, price 89 blocks "Preço"
                    // and price 90 passes.
                    _percentual = 1.0 - (Double.parseDouble(utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "PERCENTUAL_APROVACAO_AUTOMATICA")) + 0.0) / 100.0;
                }
                double _preco = Double.parseDouble(_vitens.Preco);
                double _precobase = Double.parseDouble(_vitens.PrecoBase);
                // Price below the allowed share of the base price blocks the order
                if (_precobase != 0.0 && _precobase * _percentual > _preco) {
                    _auxpedmin = "Preço";
                    _status = "B";
                }
                // Each Initialize gives the wrapper a new map, so the list holds a separate map
                // per line.
                _list.Add(_map.getObject());
            }
            // Writes all typed lines in one call.
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "pedido_item", _list);
            _list.Initialize();
            for (int _c = 0; _c <= digitacaopedido.mostCurrent._vmapcombodigitados.getSize() - 1; _c++) {
                int _idcombo = (int) BA.ObjectToNumber(digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c));
                Map _mdigitado = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c)));
                for (int _j = 0; _j <= _mdigitado.getSize() - 1; _j++) {
                    int _produto = (int) BA.ObjectToNumber(_mdigitado.GetKeyAt(_j));
                    // Splits the stored "quantity;price"; only the quantity part is used.
                    String[] _aux = Regex.Split(";", BA.ObjectToString(_mdigitado.GetValueAt(_j)));
                    double _quant = utils._val(digitacaopedido.mostCurrent.activityBA, _aux[0]);
                    double _pqtdecombo = _pega_quant_combo(BA.NumberToString(_idcombo), BA.NumberToString(_produto));
                    // Weight is package size times multiplier times quantity.
                    double _ppeso = Double.parseDouble(_pega_peso_produto2(BA.NumberToString(_produto), _pqtdecombo * _quant));
                    double _pcombo = Double.parseDouble(_pega_preco_combo(BA.NumberToString(_idcombo), BA.NumberToString(_produto)));
                    // Products left at quantity 0 are not stored.
                    if (!(_quant > 0.0)) {
                        continue;
                    }
                    _map.Initialize();
                    _map.Put("pedidoLocal", _vpedidolocal);
                    _map.Put("produto", _produto);
                    // Sequence restarts at 1 for each combo.
                    _map.Put("sequencia", _j + 1);
                    _map.Put("quantidade", _quant);
                    _map.Put("quantidadeKG", _ppeso);
                    digitacaopedido.mostCurrent._vcursorfilial.setPosition(digitacaopedido.mostCurrent._vlistfilial.getSelectedIndex());
                    _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
                    // The combo price is stored as both price and base price.
                    _map.Put("preco", _pcombo);
                    _map.Put("precoBase", _pcombo);
                    _map.Put("idCombo", digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c));
                    _map.Put("prazoEntrega", "");
                    _vtotalkg += _ppeso;
                    _vtotalvalor += _pcombo * _quant * _pqtdecombo;
                    _list.Add(_map.getObject());
                }
            }
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "pedido_item_combo", _list);
            String _motivo;
            // Companies whose EMPRESA contains "1" block orders under 600 kg; combos count toward
            // this weight.
            if (digitacaopedido.mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(1)) && _vtotalkg < 600.0) {
                // utils._se adds " - " only after an earlier reason, so reasons read "Preço -
                // Peso".
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Peso";
                _motivo = "Pedido bloqueado devido a peso mínimo - Comercial";
                _status = "B";
            } else {
                _motivo = "Pedido bloqueado devido o preço - Comercial";
            }
            SQL.CursorWrapper _vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery2("SELECT SUM(totalPedido) from pedido where cliente = ? and (status != 'I' and status != 'N')",
                    new String[]{BA.ObjectToString(main._vcodigocliente)}));
            _vcursor.setPosition(0);
            double _totalcredito = _vcursor.GetDouble2(0) + _vtotalvalor;
            _vcursor.Close();
            _vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery2("SELECT saldoLimite,diasAtraso from credito_cliente where cliente = ?",
                    new String[]{BA.ObjectToString(main._vcodigocliente)}));
            double _saldocredito;
            int _diasatraso;
            // Without a credit row the limit is 0, so any positive total blocks "Limite".
            if (_vcursor.getRowCount() > 0) {
                _vcursor.setPosition(0);
                _saldocredito = _vcursor.GetDouble2(0);
                _diasatraso = _vcursor.GetInt2(1);
            } else {
                _saldocredito = 0.0;
                _diasatraso = 0;
            }
            _vcursor.Close();
            DateTime.setDateFormat("yyyyMMdd");
            if (_totalcredito > _saldocredito) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Limite";
                _motivo = "Pedido bloqueado devido a limite excedido";
                _status = "B";
            }
            // The parameter must parse as a number; otherwise the catch below rolls the whole save
            // back.
            if (_vtotalvalor < Double.parseDouble(utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "VALOR_MINIMO_PEDIDO")) + 0.0) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Pedido Minimo";
                _motivo = "Pedido bloqueado pelo total ser menor que o valor do pedido minimo.";
                _status = "B";
            }
            // utils._pega_situacao returning "S" blocks for financial reasons.
            if (utils._pega_situacao(digitacaopedido.mostCurrent.activityBA, main._vcodigocliente).equals("S")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Financeiro";
                _motivo = "Pedido bloqueado devido a problemas financeiros";
                _status = "B";
            }
            // Operation and payment condition codes are the text before the first "-".
            String _codoperacao = digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().indexOf("-"));
            String _cpag = digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem().indexOf("-"));
            // Operations and payment terms listed in the blocking parameters always block the order
            String _statuspedido = "B";
            // Parameters list codes between commas: code "9" matches ",9," but not ",19,".
            if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_TROCA").contains("," + _codoperacao + ",")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Troca";
                _motivo = "Pedido bloqueado devido Operação de Venda";
            } else if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_BONIFICACAO").contains("," + _codoperacao + ",")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Bonificação";
                _motivo = "Pedido bloqueado devido Operação de Venda";
            } else if (!utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_FINANCEIRO").contains("," + _codoperacao + ",")
                    && !_cpag.equalsIgnoreCase("99") && !_cpag.equalsIgnoreCase("907")) {
                _statuspedido = _status;
            } else {
                // The operation is in the financial list or the condition is 99 or 907, so the
                // order stays blocked.
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Financeiro";
                _motivo = "Pedido bloqueado devido Pagamento";
            }
            // Operation 91 overrides every block: released with empty reasons.
            if (_codoperacao.equals("91")) {
                _auxpedmin = "";
                _motivo = "";
                _statuspedido = "L";
            }
            DateTime.setDateFormat("dd/MM/yyyy");
            DateTime.setTimeFormat("HH:mm:ss");
            _list.Initialize();
            _map.Initialize();
            _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
            _map.Put("pedidoLocal", _vpedidolocal);
            _map.Put("pedidoERP", Common.Null);
            _map.Put("onAndroid", 1);
            _map.Put("cliente", main._vcodigocliente);
            // 1 when the client has a state registration, otherwise 2.
            _map.Put("ies_finalidade", digitacaopedido.mostCurrent._vcursorcliente.GetString("inscricaoEstadual") != null
                    && digitacaopedido.mostCurrent._vcursorcliente.GetString("inscricaoEstadual").length() != 0 ? 1 : 2);
            _map.Put("condicaoPagto", digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem().indexOf("-")));
            _map.Put("operacaoVenda", digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().indexOf("-")));
            // The table cursor is moved to the selected table.
            digitacaopedido.mostCurrent._vcursortabela.setPosition(digitacaopedido.mostCurrent._vlisttabela.getSelectedIndex());
            _map.Put("tabelaPreco", digitacaopedido.mostCurrent._vcursortabela.GetString("tabela"));
            _map.Put("observacao", digitacaopedido.mostCurrent._veditobs.getText());
            _map.Put("ordemFornecimento", digitacaopedido.mostCurrent._veditordemfornecimento.getText());
            _map.Put("dataPedidoLocal", _vdatapedidolocal);
            _map.Put("totalPedido", _vtotalvalor);
            _map.Put("frete", utils._getid(digitacaopedido.mostCurrent.activityBA, digitacaopedido.mostCurrent._vlistfrete.getSelectedItem()));
            _map.Put("tipoFrete", digitacaopedido.mostCurrent._vlisttipofrete.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlisttipofrete.getSelectedItem().indexOf("-")));
            _map.Put("filial", digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial"));
            _map.Put("vendedor", main._vusuariocodigo);
            _map.Put("status", _statuspedido);
            _map.Put("motivoBloqueio", _auxpedmin);
            _list.Add(_map.getObject());
            // The header row is written last.
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "Pedido", _list);
            // A pending visit record is written once and the flag cleared.
            if (main._vgravavisita) {
                _list.Initialize();
                _map.Initialize();
                _map.Put("cliente", main._vcodigocliente);
                _map.Put("data", _vdatapedidolocal);
                _map.Put("tipo", "P");
                _map.Put("motivo", "");
                _map.Put("observacao", "Pedido digitado");
                _map.Put("pedido", _vpedidolocal);
                _map.Put("enviado", "");
                _list.Add(_map.getObject());
                dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "visitas", _list);
                main._vgravavisita = false;
            }
            // Marks the transaction good; EndTransaction below then commits it.
            main._vsql.TransactionSuccessful();
            // Credit left and no days in arrears: released orders get the integration message,
            // blocked ones the last reason set.
            if (!(_saldocredito - _totalcredito < 0.0) && _diasatraso <= 0) {
                if (_statuspedido.equals("L")) {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Pedido aguardando integração. Em caso de entrega futura será reanalisado crédito na data do faturamento"), true);
                } else {
                    Common.ToastMessageShow(BA.ObjectToCharSequence(_motivo), true);
                }
            } else if (_statuspedido.equals("L")) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente com problema(s) financeiro(s)"), true);
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente com problema(s) financeiro(s)\n" + _motivo), true);
            }
        } catch (Exception e) {
            digitacaopedido.processBA.setLastException(e);
            Common.LogImpl("317432852", Common.LastException(digitacaopedido.mostCurrent.activityBA).getMessage(), 0);
            // Ending without TransactionSuccessful rolls back every insert and delete made in this
            // save.
            main._vsql.EndTransaction();
            DateTime.setDateFormat("dd/MM/yyyy");
            Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao inserir o pedido"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            // The typed order stays on the screen, so it can be saved again
            digitacaopedido.mostCurrent._vbtgravarpedido.setEnabled(true);
            return "";
        }
        main._vsql.EndTransaction();
        // When main asks for it, the order listing opens before this screen closes.
        if (main._chamadigitacao) {
            main._chamadigitacao = false;
            Common.StartActivity(digitacaopedido.processBA, digitacaopedidolistagem.getObject());
        }
        digitacaopedido.mostCurrent._activity.Finish();
        return "";
    }

public static String _vbtinfo_click() throws Exception{
// Opens the consultapedidositem screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(consultapedidositem.getObject()));
return "";
}

public static String _vbtlimpa_click() throws Exception{
// Clearing the text runs _veditpesquisa_textchanged with "", and "-" matches "-1-Selecione", so
// the placeholder is selected and the price reset.
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditpesquisa.RequestFocus();
// Index 0 is the placeholder when it sorts first.
mostCurrent._vlistproduto.setSelectedIndex((int) (0));
return "";
}

public static String _vbtproduto_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The branch cursor is moved so the search receives the selected branch's code.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
// Event prefix "xListProdutos" sends the chosen code to _xlistprodutos_click.
mostCurrent._xlistprodutos._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),"xListProdutos",mostCurrent._veditpesquisa.getText(),mostCurrent._vcursorfilial.GetString("codFilial"));
mostCurrent._xlistprodutos._show();
return "";
}

public static String _vbtsalvar_click() throws Exception{
double _descontomax = 0;
double _descontoreal = 0;
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione um produto"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else if(mostCurrent._veditquant.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite a quantidade"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditquant.RequestFocus();
if (true) return "";
 }else if(mostCurrent._veditpreco.getText().trim().length()==0 || Double.parseDouble(mostCurrent._veditpreco.getText())<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite o Preço"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
if (true) return "";
 }else {
_descontomax = 0;
try { 
// A failed read leaves the maximum at 0, so any discount at all is refused.
_descontomax = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DESCONTO_MAXIMO"));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
 };
// Discount in percent over the base price, limited by the DESCONTO_MAXIMO parameter
if (_descontomax>=0) { 
// Example: base 100 and price 95 give 5 percent.
_descontoreal = (1-(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditpreco.getText())/(double)mostCurrent._utils._val(mostCurrent.activityBA,_vprecobase)))*100;
if (_descontoreal>_descontomax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Desconto maior que o permitido.")),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._veditpesquisa.RequestFocus();
// True only after _editaritem pointed this at a line in the list, so the writes below change that
// line directly.
if (mostCurrent._pededititem.IsInitialized) { 
mostCurrent._pededititem.Produto /*String*/  = mostCurrent._vlistproduto.getSelectedItem();
// The quantity is stored as typed.
mostCurrent._pededititem.Quant /*String*/  = mostCurrent._veditquant.getText();
mostCurrent._pededititem.QuantKg /*String*/  = _pega_peso_produto();
mostCurrent._pededititem.Preco /*String*/  = mostCurrent._veditpreco.getText();
mostCurrent._pededititem.PrecoBase /*String*/  = _vprecobase;
mostCurrent._pededititem.PrazoEntrega /*String*/  = mostCurrent._veditdtprazo.getText();
_limpaitem();
mostCurrent._veditpesquisa.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistproduto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtsalvar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcancelar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtgravar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtgravarnovo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
// Shows the typed-items tab, which rebuilds the table with the changed line.
mostCurrent._tabhped.setCurrentTab((int) (3));
};
 };
return "";
}

public static String _veditpesquisa_textchanged(String _old,String _new) throws Exception{
String _vedit = "";
int _x = 0;
_vedit = mostCurrent._veditpesquisa.getText();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vlistproduto.getSize()-1);
_x = (int) (0) ;
for (;(step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6) ;_x = ((int)(0 + _x + step6))  ) {
// Selects the product whose code is what was typed
if (mostCurrent._vlistproduto.GetItem(_x).startsWith(_vedit+"-")) { 
mostCurrent._vlistproduto.setSelectedIndex(_x);
// Index 0 is the placeholder, so stock is shown only for a real product.
if (mostCurrent._vlistproduto.getSelectedIndex()>0) { 
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),_vedit);
 };
if (true) break;
 };
 }
};
// The price is recomputed on every change, even when nothing matched and the selection stayed.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
return "";
}

public static String _veditpreco_enterpressed() throws Exception{
return "";
}

public static String _veditpreco_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
// The caret is put at the end before and after showing the keyboard, and the tab scrolls to 90% of
// the screen height.
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._veditpreco.getObject()));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
mostCurrent._sclite.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
return "";
}

public static String _veditpreco_textchanged(String _old,String _new) throws Exception{
String _vreal = "";
String _vponto = "";
// A rewrite below that leaves the text as it was ends here instead of raising this handler again.
if ((_old).equals(_new)) { 
return "";
}
// Keeps the price typed with two decimal places, shifting the decimal point as digits are added or removed
if (_new.substring((int) (_new.indexOf("."))+1).length()>2) { 
_vreal = "";
// Example: "0.00" followed by 5 becomes "0.005" and is turned into "0.05".
if ((_old).equals("0.00")) { 
_vreal = "0.0"+BA.ObjectToString(_new.charAt((int) (_new.length()-1)));
 }else if(_old.startsWith("0.0")) { 
_vreal = "0."+_new.substring((int) (_new.length()-2));
 }else if(_old.startsWith("0.")) { 
_vponto = _new.replace(".","");
_vreal = _vponto.substring((int) (1),(int) (2))+"."+_vponto.substring((int) (_vponto.length()-2));
 }else {
_vponto = _new.replace(".","");
_vreal = _vponto.substring((int) (0),(int) (_vponto.length()-2))+"."+_vponto.substring((int) (_vponto.length()-2));
 };
// setText runs this handler again with two decimals, so neither branch applies and the loop stops.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_vreal));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
 }else if(_new.substring((int) (_new.indexOf("."))+1).length()<2) { 
_vreal = "0.00";
_vponto = _new.replace(".","");
// Example: deleting from "53.72" leaves "53.7", digits "537", turned into "5.37".
if (_old.indexOf(".")>1 && _vponto.length()>=_old.indexOf(".")-1) { 
_vreal = _vponto.substring((int) (0),(int) (_old.indexOf(".")-1))+"."+_vponto.substring((int) (_old.indexOf(".")-1));
 }else if(_old.indexOf(".")==1) { 
_vreal = "0."+_vponto.substring((int) (0));
 }else if((_old).equals("0.")) { 
_vreal = "0."+_vponto;
 }else if((_old).equals("0.0")) { 
 }else {
_vreal = _vponto;
 };
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_vreal));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
 };
return "";
}

public static String _veditquant_enterpressed() throws Exception{
// Enter moves to the price, and the quantity then loses focus and runs its recalculation.
mostCurrent._veditpreco.RequestFocus();
return "";
}

public static String _veditquant_focuschanged(boolean _hasfocus) throws Exception{
double _embalagem = 0;
double _vkg = 0;
double _vquant = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
if (mostCurrent._veditquant.getText().trim().length()>0) { 
// A leading point gets a zero, for example ".5" becomes "0.5".
if (mostCurrent._veditquant.getText().trim().charAt((int) (0))==(".").charAt(0)) { 
mostCurrent._veditquant.setText(BA.ObjectToCharSequence("0"+mostCurrent._veditquant.getText()));
 };
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquant.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
// Weight is quantity times package size, then the price is computed again for the new quantity.
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(mostCurrent._veditquant.getText().trim())*mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem"))),(int) (1),(int) (10),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
 };
if (mostCurrent._veditquantkg.getText().trim().length()>0) { 
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantkg.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
_embalagem = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem"));
_vkg = Double.parseDouble(mostCurrent._veditquantkg.getText().trim());
// The unit count is rounded to whole packages, so 12 kg over packages of 5 gives 2.
_vquant = anywheresoftware.b4a.keywords.Common.Floor(_vkg/(double)_embalagem+0.5);
// Example: quantity 2.5 and package 5 give 12.5 kg, rounded to 3 packages and 15 kg.
if (_vkg%(_vquant*_embalagem)>0) { 
_vkg = _vquant*_embalagem;
 };
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(_vkg));
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantkg.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
// The rounded count replaces the typed quantity, for example "3.000".
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(_vquant));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquant.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
;
 };
 }else {
// On focus the result is dropped; the call only updates _vprecobase.
_pega_preco();
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._veditquant.getObject()));
mostCurrent._veditquant.setSelectionStart(mostCurrent._veditquant.getText().length());
// Scrolls the item tab to 25% of the screen height so the field stays visible.
mostCurrent._sclite.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 };
return "";
}

/**
 * Runs when a fixed combo's quantity field, tagged "(id)", changes: it recomputes every item
 * total, stores the quantities and flags the combo when it is under its minimum.
 */
public static String  _veditquantcmb_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _vedittotal = new EditTextWrapper();
// Ignored while the combo tab is still being built.
if (!_vdisparatextchanged) {
return "";
}
EditTextWrapper _vedittemp = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(mostCurrent.activityBA));
// An untagged field or a change that leaves the text as it was does nothing.
if (!_vedittemp.getTag().equals("") && _vedittemp.getTag() != null && !_old.equals(_new)) {
// the combo quantity field is tagged "(key)"
String _vidcombo = BA.ObjectToString(_vedittemp.getTag()).replace("(", "").replace(")", "");
// The typed combo count.
double _vnewquant = utils._val(mostCurrent.activityBA, _vedittemp.getText());
PanelWrapper _vpnprincipal = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vidcombo + "#").getObject());
// The wrapper is pointed at the stored map, so Put below writes into _vmapcombodigitados.
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcomboitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get(_vidcombo));
BA.IterableList _vviews = _vpnprincipal.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
double _vsubtotal = 0.0;
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
// Item fields of this combo are the EditTexts whose tags start with "#id#".
if (_vtag.startsWith("#" + _vidcombo + "#") && _vedit.getObjectOrNull() instanceof EditText) {
// item tag "#key#item#...#quantity#price#..."
String[] _vcampos = Regex.Split("#", _vtag);
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject()))
.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(_vcampos[4]) * _vnewquant * Double.parseDouble(_vcampos[5]))));
// Example: 2 per combo at 3.00 with a combo count of 4 shows and adds 24.
_vsubtotal += Double.parseDouble(_vcampos[4]) * _vnewquant * Double.parseDouble(_vcampos[5]);
// Stores combo count and per-combo quantity, for example "4;2".
mostCurrent._vmapcomboitem.Put(_vcampos[2], BA.NumberToString(utils._val(mostCurrent.activityBA, _vedittemp.getText())) + ";" + BA.NumberToString(Double.parseDouble(_vcampos[4])));
}
}
mostCurrent._vmapcombodigitados.Put(_vidcombo, mostCurrent._vmapcomboitem.getObject());
// The header panel holds the total field and the minimum label.
PanelWrapper _vpnitens = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vidcombo + "]").getObject());
BA.IterableList _vitens = _vpnitens.GetAllViewsRecursive();
int _vcountitens = _vitens.getSize();
String[] _vlimites = null;
for (int _vindex = 0; _vindex < _vcountitens; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vitens.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("=" + _vidcombo + "=") && _vedit.getObjectOrNull() instanceof EditText) {
_vedittotal = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
} else if (_vtag.startsWith(";" + _vidcombo + ";") && _vedit.getObjectOrNull() instanceof TextView) {
// Splitting ";id;5;" gives "", the id and "5", so index 2 is the minimum.
_vlimites = Regex.Split(";", _vtag);
}
}
_vedittotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vsubtotal, 1, 2, 2, false)));
// Example: a minimum of 5 and a count of 3 turn the field red and flag the combo.
if (utils._val(mostCurrent.activityBA, _vedittemp.getText()) < Double.parseDouble(_vlimites[2])) {
_vedittemp.setTextColor(Colors.Red);
mostCurrent._vmapcombovalido.Put(_vidcombo, 1);
} else {
_vedittemp.setTextColor(Colors.RGB(34, 139, 34));
mostCurrent._vmapcombovalido.Put(_vidcombo, 0);
}
// Holds only the subtotal of the combo changed last.
_vtotalvlrfixo = _vsubtotal;
}
return "";
}

public static String  _veditquantcmbitem_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _vedit = null;
// A field showing "0" is emptied on focus so typing starts clean.
if (_hasfocus) { 
_vedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_vedit.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_vedit.getText()).equals(BA.NumberToString(0))) { 
_vedit.setText(BA.ObjectToCharSequence(""));};
 };
return "";
}

/**
 * Runs when an item of a variable combo changes: it sums the items, writes the sum into the
 * combo's quantity field, colours the items and flags the combo when under its minimum.
 */
public static String  _veditquantcmbitem_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _vedittotal = new EditTextWrapper();
if (!_vdisparatextchanged) {
return "";
}
EditTextWrapper _vedittemp = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(mostCurrent.activityBA));
if (!_vedittemp.getTag().equals("") && _vedittemp.getTag() != null && !_old.equals(_new)) {
// The id is the second part of the "#id#..." tag.
String _vidcombo = Regex.Split("#", BA.ObjectToString(_vedittemp.getTag()))[1];
PanelWrapper _vpnitens = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vidcombo + "]").getObject());
BA.IterableList _vitens = _vpnitens.GetAllViewsRecursive();
int _vcountitens = _vitens.getSize();
EditTextWrapper _vquantcombo = null;
double _vquantidade = 0.0;
// the combo quantity field is tagged "(key)"
for (int _vindex = 0; _vindex < _vcountitens; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vitens.Get(_vindex));
if (BA.ObjectToString(_vedit.getTag()).startsWith("(" + _vidcombo + ")") && _vedit.getObjectOrNull() instanceof EditText) {
_vquantcombo = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
// The combo quantity before this change; the first colouring pass below uses it.
_vquantidade = utils._val(mostCurrent.activityBA, _vquantcombo.getText());
}
}
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcomboitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get(_vidcombo));
// The items panel of this combo.
PanelWrapper _vpnprincipal = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vidcombo + "#").getObject());
double _vsomaquant = 0.0;
double _vsomadesconto = 0.0;
double _vsubtotal = 0.0;
double _vpercdesconto = 0.0;
// first pass sums the items, second pass stores them and colours them
for (int _vpass = 0; _vpass <= 1; _vpass++) {
BA.IterableList _vviews = _vpnprincipal.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("#" + _vidcombo + "#") && _vedit.getObjectOrNull() instanceof EditText) {
String[] _vcampos = Regex.Split("#", _vtag);
EditTextWrapper _vitem = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
if (_vpass == 0) {
// Subtotal adds each item's quantity times its price.
_vsubtotal += utils._val(mostCurrent.activityBA, _vitem.getText()) * Double.parseDouble(_vcampos[5]);
_vsomaquant += utils._val(mostCurrent.activityBA, _vitem.getText());
// Items with a minimum percentage count toward the discounted quantity, and the last such
// percentage is kept.
if (utils._val(mostCurrent.activityBA, _vcampos[6]) > 0.0) {
_vsomadesconto += utils._val(mostCurrent.activityBA, _vitem.getText());
_vpercdesconto = utils._val(mostCurrent.activityBA, _vcampos[6]);
}
} else {
// Stores "quantity;price" for each item.
mostCurrent._vmapcomboitem.Put(_vcampos[2], BA.NumberToString(utils._val(mostCurrent.activityBA, _vitem.getText())) + ";" + BA.NumberToString(Double.parseDouble(_vcampos[5])));
// Example: quantity 10 and 30 percent give a threshold of 10 − 0.7 × 10 = 3, so a discounted sum
// of 2 is red.
if (_vsomadesconto < _vquantidade - (1.0 - _vpercdesconto / 100.0) * _vquantidade) {
_vitem.setTextColor(Colors.Red);
} else {
_vitem.setTextColor(Colors.RGB(34, 139, 34));
}
}
}
}
}
mostCurrent._vmapcombodigitados.Put(_vidcombo, mostCurrent._vmapcomboitem.getObject());
PanelWrapper _vpntotais = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vidcombo + "]").getObject());
BA.IterableList _vtotais = _vpntotais.GetAllViewsRecursive();
int _vcounttotais = _vtotais.getSize();
String[] _vlimites = null;
for (int _vindex = 0; _vindex < _vcounttotais; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vtotais.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("=" + _vidcombo + "=") && _vedit.getObjectOrNull() instanceof EditText) {
_vedittotal = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
} else if (_vtag.startsWith(";" + _vidcombo + ";") && _vedit.getObjectOrNull() instanceof TextView) {
_vlimites = Regex.Split(";", _vtag);
}
}
_vedittotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vsubtotal, 1, 2, 2, false)));
// The quantity field now shows the summed items.
_vquantcombo.setText(BA.ObjectToCharSequence(Double.valueOf(_vsomaquant)));
// A sum of zero counts as valid, so an untouched combo is never flagged.
if (_vsomaquant < Double.parseDouble(_vlimites[2]) && _vsomaquant > 0.0) {
_vquantcombo.setTextColor(Colors.Red);
// Flagged combos fail _valida_combo.
mostCurrent._vmapcomboitemvalido.Put(_vidcombo, 1);
} else {
_vquantcombo.setTextColor(Colors.RGB(34, 139, 34));
mostCurrent._vmapcomboitemvalido.Put(_vidcombo, 0);
}
// Holds only the subtotal of the combo changed last.
_vtotalvlrvariavel = _vsubtotal;
PanelWrapper _vpncores = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vidcombo + "#").getObject());
for (int _vpass = 0; _vpass <= 1; _vpass++) {
BA.IterableList _vviews = _vpncores.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("#" + _vidcombo + "#") && _vedit.getObjectOrNull() instanceof EditText) {
Regex.Split("#", _vtag);
EditTextWrapper _vitem = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
// Colours the items again with the new sum: 4 and 6 with 30 percent give threshold 3, and 4 is
// green.
if (_vsomadesconto < _vsomaquant - (1.0 - _vpercdesconto / 100.0) * _vsomaquant) {
_vitem.setTextColor(Colors.Red);
} else {
_vitem.setTextColor(Colors.RGB(34, 139, 34));
}
}
}
}
}
return "";
}

public static String  _veditquantkg_enterpressed() throws Exception{
// Enter on the weight also moves to the price.
mostCurrent._veditpreco.RequestFocus();
return "";
}

public static String  _veditquantkg_textchanged(String _old,String _new) throws Exception{
return "";
}

public static String  _vlistcpagto_itemclick(int _position,Object _value) throws Exception{
// Index 0 does nothing; otherwise the quantity keyboard shows after 100 ms.
if (_position == 0) {
return "";
}
utils._sleeps(mostCurrent.activityBA, 100);
mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
return "";
}

public static String  _vlistfilial_itemclick(int _position,Object _value) throws Exception{
// Positions the branch and table cursors on their selections.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
// The product list is rebuilt from the same query the item tab uses.
mostCurrent._vcursorproduto.Close();
mostCurrent._vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ? where b.valor > 0 UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto", new String[]{BA.ObjectToString(main._vtabelacliente)}));
// Cleared before the new items are added.
mostCurrent._vlistproduto.Clear();
int _vlast = mostCurrent._vcursorproduto.getRowCount() - 1;
for (int _vrow = 0; _vrow <= _vlast; _vrow++) {
mostCurrent._vcursorproduto.setPosition(_vrow);
mostCurrent._vlistproduto.Add(mostCurrent._vcursorproduto.GetString("idProduto") + "-" + mostCurrent._vcursorproduto.GetString("nome"));
}
return "";
}

	public static String _vlistproduto_itemclick(int position, Object value) throws Exception {
		// Weight is recomputed only when a quantity was typed.
		if (mostCurrent._veditquant.getText().trim().length() > 0) {
			// The clicked position is also the cursor row, since both share the query's order.
			mostCurrent._vcursorproduto.setPosition(position);
			double quant = Double.parseDouble(mostCurrent._veditquant.getText().trim());
			mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Double.valueOf(quant
					* utils._val(mostCurrent.activityBA, mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")))));
			mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantkg.getText()), 1, 3,
					3, false)));
		}
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		// the product code is the part of the item before the first '-'
		_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),
				mostCurrent._vlistproduto.getSelectedItem()
				.substring(0, mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
		// Waits 100 ms; the keyboard shows only when a payment condition beyond index 0 is
		// selected.
		utils._sleeps(mostCurrent.activityBA, 100);
		if (mostCurrent._vlistcpagto.getSelectedIndex() > 0) {
			mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
		}
		// The price follows the new product.
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
		return "";
	}

	public static String _vlisttabela_itemclick(int position, Object value) throws Exception {
		// Positions the branch and table cursors on their selections.
		mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
		mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
		mostCurrent._vcursorproduto.Close();
		// products with a positive base price in the client's table, plus a "Selecione" placeholder row
		mostCurrent._vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				main._vsql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ?"
				+ " where b.valor > 0 UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto",
				new String[] {BA.ObjectToString(main._vtabelacliente)}));
		mostCurrent._vlistproduto.Clear();
		// Each row gives one "id-name" item.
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
			// not select "123-...".
			if (!mostCurrent._vlistproduto.GetItem(index).startsWith(code + "-")) {
				index++;
				continue;
			}
			// Selects the matched product and writes the code into the search field.
			mostCurrent._vlistproduto.setSelectedIndex(index);
			// This setText also runs _veditpesquisa_textchanged with the same code.
			mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(code));
			if (mostCurrent._vlistproduto.getSelectedIndex() > 0) {
				mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
				_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"), code);
			}
			// The keyboard shows only when a payment condition beyond index 0 is selected.
			if (mostCurrent._vlistcpagto.getSelectedIndex() > 0) {
				mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
			}
			break;
		}
		// The price is recomputed even when no item matched.
		mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
		return "";
	}

    /**
     * Builds the combo tab: one header panel per combo (quantity and total fields)
     * followed by a panel listing its items, then touches every EditText so that
     * the text-changed events recalculate the totals.
     */
    public static class ResumableSub_CarregaTabCmb extends BA.ResumableSub {
        BA.IterableList groupPanels;
        BA.IterableList groupViews;
        int groupLenPanels;
        int groupLenViews;
        int indexPanels;
        int indexViews;
        int limitItemRows;
        int limitMapItems;
        int limitComboRows;
        int stepItemRows;
        int stepMapItems;
        int stepComboRows;
        /**
         * Running top of the next panel inside the combo scroll view.
         */
        int _vposicao = 0;
        /**
         * Id of the combo whose header was drawn last; a new id starts a new header.
         */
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

		/**
		 * The constructor receives null from _carregatabcmb; the code reaches the screen through
		 * mostCurrent.
		 */
		digitacaopedido parent;

		public ResumableSub_CarregaTabCmb(digitacaopedido parent) {
			this.parent = parent;
		}

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // A state machine: each case sets the next state and continues, and returning leaves
            // it waiting until Sleep resumes it.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _vposicao = 0;
                        _vcomboatual = "";
                        _vtipoatual = "";
                        _vcursortmp = new SQL.CursorWrapper();
                        // Resets the combo subtotals and disables the text handlers before any
                        // field is created.
                        digitacaopedido._vtotalvlrfixo = 0.0;
                        digitacaopedido._vtotalvlrvariavel = 0.0;
                        digitacaopedido._vdisparatextchanged = false;
                        // Removes any earlier combo views.
                        digitacaopedido.mostCurrent._svcombo.getPanel().RemoveAllViews();
                        continue;
                    case 1:
                        // loop over the combo cursor rows
                        state = 54;
                        stepComboRows = 1;
                        limitComboRows = digitacaopedido.mostCurrent._vcursorcombo.getRowCount() - 1;
                        _i = 0;
                        // State 67 tests the loop limit, so an empty combo table ends the loop at
                        // once.
                        state = 67;
                        continue;
                    case 3:
                        state = 4;
                        digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
                        continue;
                    case 4:
                        state = 21;
                        // Each combo row starts a header unless it has the same id as the row
                        // before.
                        if (!_vcomboatual.equals(digitacaopedido.mostCurrent._vcursorcombo.GetString("id"))) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        // header panel of a new combo
                        state = 7;
                        _vcomboatual = digitacaopedido.mostCurrent._vcursorcombo.GetString("id");
                        _vtipoatual = digitacaopedido.mostCurrent._vcursorcombo.GetString("tipo");
                        (_vpanelcmb = new PanelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vpanelcmb.setColor(main._dcolor);
                        // The header panel tag "[id]" is how the handlers find the total field and
                        // the minimum.
                        _vpanelcmb.setTag("[" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + "]");
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        (_cs = new CSBuilder()).Initialize();
                        _cs = new CSBuilder();
                        _vlabel.setText(BA.ObjectToCharSequence(_cs.Initialize().Size(16)
                                .Append(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorcombo.GetString("id")
                                + "-" + digitacaopedido.mostCurrent._vcursorcombo.GetString("descricao") + "\n"))
                                .Size(10)
                                .Append(BA.ObjectToCharSequence("QT Minima:"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min"))).PopAll()
                                .getObject()));
                        // Tag ";id;qt_min;" keeps the minimum for the handlers.
                        _vlabel.setTag(";" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + ";"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min") + ";");
                        _vlabel.setTextColor(Colors.White);
                        _vlabel.setGravity(Gravity.CENTER_VERTICAL);
                        _vpanelcmb.AddView(_vlabel.getObject(), Common.DipToCurrent(5), 0,
                                Common.PerXToCurrent(65.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        _veditcmbqt = new EditTextWrapper();
                        continue;
                    case 7:
                        state = 20;
                        // Fixed combos get a typed quantity with events; variable ones get a
                        // read-only sum.
                        if (_vtipoatual.equals("Fixo")) {
                            state = 9;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 9:
                        state = 10;
                        // Event prefix "vEditQuantCmb" runs _veditquantcmb_textchanged on this
                        // field.
                        _veditcmbqt.Initialize(digitacaopedido.mostCurrent.activityBA, "vEditQuantCmb");
                        _veditcmbqt.setInputType(2);
                        (_vmapitem = new Map()).Initialize();
                        // The map stored for this combo, used to restore typed quantities.
                        _vmapitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(_vcomboatual));
                        Arrays.fill(_vstrmap = new String[0], "");
                        continue;
                    case 10:
                        // loop over the quantities already typed for this combo
                        state = 17;
                        stepMapItems = 1;
                        limitMapItems = _vmapitem.getSize() - 1;
                        _y = 0;
                        state = 69;
                        continue;
                    case 12:
                        state = 13;
                        _vstrmap = Regex.Split(";", BA.ObjectToString(_vmapitem.GetValueAt(_y)));
                        continue;
                    case 13:
                        state = 16;
                        // For a fixed combo the first part of each value is the combo count, so
                        // any positive value restores it.
                        if (utils._val(digitacaopedido.mostCurrent.activityBA, _vstrmap[0]) > 0.0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _veditcmbqt.setText(BA.ObjectToCharSequence(_vstrmap[0]));
                        continue;
                    case 16:
                        state = 70;
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        // No event prefix: this field only shows the sum the item handler writes.
                        _veditcmbqt.Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _veditcmbqt.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
                        continue;
                    case 20:
                        state = 21;
                        // Tag "(id)" marks the combo quantity field for both handlers.
                        _veditcmbqt.setTag("(" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + ")");
                        _veditcmbqt.setTextColor(Colors.Black);
                        _veditcmbqt.setColor(Colors.LightGray);
                        _veditcmbqt.setGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL);
                        _veditcmbqt.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(10),
                                Common.DipToCurrent(10), Common.DipToCurrent(5)});
                        _vpanelcmb.AddView(_veditcmbqt.getObject(),
                                Common.PerXToCurrent(50.0F, digitacaopedido.mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(20.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
                        _vlabel.setTextSize(8.0F);
                        _vlabel.setTextColor(Colors.Black);
                        _vlabel.setGravity(Gravity.CENTER_HORIZONTAL);
                        _vpanelcmb.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(50.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2),
                                Common.PerXToCurrent(20.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(10));
                        (_vedittotal = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // Tag "=id=" marks the total field.
                        _vedittotal.setTag("=" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + "=");
                        _vedittotal.setTextColor(Colors.White);
                        _vedittotal.setColor(Colors.Gray);
                        _vedittotal.setGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL);
                        _vedittotal.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(10),
                                Common.DipToCurrent(10), Common.DipToCurrent(5)});
                        _vedittotal.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
                        _vpanelcmb.AddView(_vedittotal.getObject(),
                                Common.PerXToCurrent(70.0F, digitacaopedido.mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(25.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Total"));
                        _vlabel.setTextSize(8.0F);
                        _vlabel.setTextColor(Colors.White);
                        _vlabel.setGravity(Gravity.CENTER_HORIZONTAL);
                        _vpanelcmb.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(70.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2),
                                Common.PerXToCurrent(25.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(10));
                        digitacaopedido.mostCurrent._svcombo.getPanel()
                                .AddView(_vpanelcmb.getObject(), 0, _vposicao,
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        // Each header panel is 50dip tall.
                        _vposicao += Common.DipToCurrent(50);
                        continue;
                    case 21:
                        // items of the current combo
                        state = 22;
                        // The items of the current combo.
                        _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                main._vsql.ExecQuery2("SELECT * FROM combo_item WHERE id_combo = ?",
                                new String[]{_vcomboatual}));
                        (_vpanelcmbitem = new PanelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // The items panel tag "#id#" is what _findviewbytag looks for.
                        _vpanelcmbitem.setTag("#" + _vcomboatual + "#");
                        _vtampanel = 0;
                        continue;
                    case 22:
                        state = 53;
                        stepItemRows = 1;
                        limitItemRows = _vcursortmp.getRowCount() - 1;
                        _n = 0;
                        state = 71;
                        continue;
                    case 24:
                        state = 25;
                        _vcursortmp.setPosition(_n);
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setTextSize(14.0F);
                        _vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                        _vlabel.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("produto") + "-"
                                + digitacaopedido._pega_descricao(_vcursortmp.GetString("produto"))));
                        // Tag "*id*produto*" marks the product name label.
                        _vlabel.setTag("*" + _vcomboatual + "*" + _vcursortmp.GetString("produto") + "*");
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(2),
                                _vtampanel + Common.DipToCurrent(5),
                                Common.PerXToCurrent(95.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(20));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Pre\u00e7o"));
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(3),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100),
                                Common.DipToCurrent(20));
                        (_vedittext = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // Item price shown with two decimals and read-only.
                        _vedittext.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_vcursortmp.GetString("preco")),
                                1, 2, 2, false)));
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        _vedittext.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
                        _vpanelcmbitem.AddView(_vedittext.getObject(), Common.DipToCurrent(3),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 25:
                        state = 30;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 27;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 27:
                        state = 30;
                        _vlabel.setText(BA.ObjectToCharSequence("Qt.Min."));
                        continue;
                    case 29:
                        state = 30;
                        _vlabel.setText(BA.ObjectToCharSequence("Qt.Min. [%]"));
                        continue;
                    case 30:
                        state = 31;
                        _vpanelcmbitem.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(30.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100), Common.DipToCurrent(20));
                        (_vedittext = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 31:
                        state = 36;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 33;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 33:
                        state = 36;
                        // Fixed combos show the per-combo quantity; variable ones show the minimum
                        // percentage.
                        _vedittext.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("quantidade")));
                        continue;
                    case 35:
                        state = 36;
                        _vedittext.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("perc_minimo")));
                        continue;
                    case 36:
                        state = 37;
                        _vedittext.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
                        _vedittext.setEnabled(false);
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        _vpanelcmbitem.AddView(_vedittext.getObject(),
                                Common.PerXToCurrent(30.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // The next field is the editable one.
                        _vedittext = new EditTextWrapper();
                        continue;
                    case 37:
                        state = 42;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 39;
                            continue;
                        }
                        state = 41;
                        continue;
                    case 39:
                        state = 42;
                        _vedittext.Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 41:
                        state = 42;
                        // Event prefix "vEditQuantCmbItem" runs both item handlers for variable
                        // combos.
                        _vedittext.Initialize(digitacaopedido.mostCurrent.activityBA, "vEditQuantCmbItem");
                        continue;
                    case 42:
                        state = 43;
                        _vedittext.setInputType(2);
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        // Tag "#id#product#type#quantity#price#perc#qt_min#" gives the handlers
                        // each item's values by position.
                        _vedittext.setTag("#" + _vcomboatual + "#" + _vcursortmp.GetString("produto") + "#"
                                + _vtipoatual + "#" + _vcursortmp.GetString("quantidade") + "#"
                                + _vcursortmp.GetString("preco") + "#" + _vcursortmp.GetString("perc_minimo") + "#"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min") + "#");
                        continue;
                    case 43:
                        state = 52;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 45;
                            continue;
                        }
                        state = 47;
                        continue;
                    case 45:
                        state = 52;
                        // Fixed combo items show a total written by the combo quantity handler.
                        _vedittext.setText(BA.ObjectToCharSequence(""));
                        _vlabel.setText(BA.ObjectToCharSequence("Total"));
                        _vedittext.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
                        _vedittext.setEnabled(false);
                        continue;
                    case 47:
                        state = 48;
                        _vedittext.setText(BA.ObjectToCharSequence(""));
                        _vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
                        // Sleep(0) pauses the build and resumes at state 73, which rereads the
                        // stored map.
                        Common.Sleep(digitacaopedido.mostCurrent.activityBA, this, 0);
                        state = 73;
                        return;
                    case 48:
                        state = 51;
                        if (!_vmapitem.GetDefault(_vcursortmp.GetString("produto"), "").equals("")) {
                            state = 50;
                        }
                        continue;
                    case 50:
                        // restore the quantity already typed for this item
                        state = 51;
                        _vstrmap = Regex.Split(";",
                                BA.ObjectToString(_vmapitem.GetDefault(_vcursortmp.GetString("produto"), "")));
                        // Restores the quantity typed earlier for this item.
                        _vedittext.setText(BA.ObjectToCharSequence(_vstrmap[0]));
                        continue;
                    case 51:
                        state = 52;
                        continue;
                    case 52:
                        state = 72;
                        _vpanelcmbitem.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(60.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100),
                                Common.DipToCurrent(20));
                        _vpanelcmbitem.AddView(_vedittext.getObject(),
                                Common.PerXToCurrent(60.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        // Each item row takes 100dip; the separator sits 50dip below the first
                        // step.
                        _vtampanel += Common.DipToCurrent(50);
                        // separator line
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setColor(main._dcolor);
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(2),
                                _vtampanel + Common.DipToCurrent(50),
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2));
                        _vtampanel += Common.DipToCurrent(50);
                        continue;
                    case 53:
                        state = 68;
                        // The items panel is added with the height its rows used.
                        _vcursortmp.Close();
                        digitacaopedido.mostCurrent._svcombo.getPanel()
                                .AddView(_vpanelcmbitem.getObject(), 0, _vposicao,
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA), _vtampanel);
                        _vposicao += _vtampanel;
                        continue;
                    case 54:
                        state = 55;
                        // The inner panel is 100dip taller than its content, leaving room to
                        // scroll.
                        digitacaopedido.mostCurrent._svcombo.getPanel().setHeight(_vposicao + Common.DipToCurrent(100));
                        digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
                                0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA));
                        // The handlers are enabled only after every field exists.
                        digitacaopedido._vdisparatextchanged = true;
                        continue;
                    case 55:
                        // rewrite every EditText so the text-changed events fire
                        state = 66;
                        _p = new PanelWrapper();
                        // Goes over the panels directly under the combo scroll panel.
                        groupPanels = digitacaopedido.mostCurrent._svcombo.getPanel();
                        indexPanels = 0;
                        groupLenPanels = groupPanels.getSize();
                        state = 74;
                        continue;
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 65;
                        _ed = new ConcreteViewWrapper();
                        groupViews = _p.GetAllViewsRecursive();
                        indexViews = 0;
                        groupLenViews = groupViews.getSize();
                        state = 76;
                        continue;
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        state = 64;
                        if (_ed.getObjectOrNull() instanceof EditText) {
                            state = 63;
                        }
                        continue;
                    case 63:
                        state = 64;
                        _xed = new EditTextWrapper();
                        // Setting the text plus a space and then the old text again raises two
                        // text-changed events, so each handler recomputes totals and flags from
                        // the restored quantities.
                        _vtexto = (_xed = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                (EditText) _ed.getObject())).getText();
                        _xed.setText(BA.ObjectToCharSequence(_xed.getText() + " "));
                        _xed.setText(BA.ObjectToCharSequence(_vtexto));
                        continue;
                    case 64:
                        state = 77;
                        continue;
                    case 65:
                        state = 75;
                        continue;
                    case 66:
                        // State -1 ends the sub.
                        state = -1;
                        continue;
                    case 67:
                        state = 54;
                        // Continues with the next combo row while within the limit.
                        if (stepComboRows > 0 && _i <= limitComboRows || stepComboRows < 0 && _i >= limitComboRows) {
                            state = 3;
                        }
                        continue;
                    case 68:
                        state = 67;
                        _i += stepComboRows;
                        continue;
                    case 69:
                        state = 17;
                        if (stepMapItems > 0 && _y <= limitMapItems || stepMapItems < 0 && _y >= limitMapItems) {
                            state = 12;
                        }
                        continue;
                    case 70:
                        state = 69;
                        _y += stepMapItems;
                        continue;
                    case 71:
                        state = 53;
                        if (stepItemRows > 0 && _n <= limitItemRows || stepItemRows < 0 && _n >= limitItemRows) {
                            state = 24;
                        }
                        continue;
                    case 72:
                        state = 71;
                        _n += stepItemRows;
                        continue;
                    case 73:
                        state = 48;
                        (_vmapitem = new Map()).Initialize();
                        _vmapitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(_vcomboatual));
                        Arrays.fill(_vstrmap = new String[0], "");
                        continue;
                    case 74:
                        state = 66;
                        if (indexPanels < groupLenPanels) {
                            state = 57;
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) groupPanels.Get(indexPanels));
                        }
                        continue;
                    case 75:
                        state = 74;
                        indexPanels++;
                        continue;
                    case 76:
                        state = 65;
                        if (indexViews < groupLenViews) {
                            state = 60;
                            _ed = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) groupViews.Get(indexViews));
                        }
                        continue;
                    case 77:
                        state = 76;
                        indexViews++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
