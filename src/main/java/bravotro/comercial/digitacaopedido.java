package bravotro.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class digitacaopedido extends Activity implements B4AActivity{

	/**
	 * One order item row, with every field held as text, including quantity, kilograms, price and
	 * base price.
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

		/**
		 * Sets every field to an empty string so that no field is ever null after initialization,
		 * and marks the record as initialized.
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
			return BA.TypeToString(this, false);
		}
	}

	// Polls until the root layout has been measured, then fixes its size and finishes creation.
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops polling once the first layout has been handled, or once no instance is
			// current, so a stale runnable cannot finish creation twice.
			if (digitacaopedido.afterFirstLayout || digitacaopedido.mostCurrent == null) {
				return;
			}
			// A width of zero means the root view has not been measured yet, so it retries every 5
			// ms until it has a size.
			if (digitacaopedido.mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Pins the layout params to the measured size so the root keeps these dimensions from
			// now on.
			digitacaopedido.mostCurrent.layout.getLayoutParams().height = digitacaopedido.mostCurrent.layout.getHeight();
			digitacaopedido.mostCurrent.layout.getLayoutParams().width = digitacaopedido.mostCurrent.layout.getWidth();
			digitacaopedido.afterFirstLayout = true;
			// This flag is set before the call, so any runnable still queued returns at the first
			// check.
			digitacaopedido.mostCurrent.afterFirstLayout();
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			digitacaopedido.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int i) {
			Boolean b = (Boolean) digitacaopedido.processBA.raiseEvent2(digitacaopedido.this._activity, false,
					"activity_keypress", false, i);
			// A null result counts as consumed. Only an explicit false falls through to the back
			// key and default handling.
			if (b != null && !b) {
				// Back key not consumed by the event: close the activity.
				if (i == 4) {
					// Key code 4 is KEYCODE_BACK. An unconsumed back press closes the activity and
					// reports the key as handled.
					digitacaopedido.this.finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			digitacaopedido mostCurrent = digitacaopedido.mostCurrent;
			// The weak reference lets a resume queued for an instance that has since been replaced
			// or collected do nothing.
			if (mostCurrent != null && mostCurrent == activity.get()) {
				digitacaopedido.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (digitacaopedido) Resume **");
				// Checked again after setActivityPaused, so the resume event reaches only the
				// instance that is still current.
				if (mostCurrent == digitacaopedido.mostCurrent) {
					digitacaopedido.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
				}
			}
		}
	}

	public static digitacaopedido mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. Later instances
	 * report that they are not the first.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached after the first key event, so subExists is looked up only once per instance.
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
public static boolean _blockedititem = false;
public _peditens _pededititem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravarnovo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtsalvar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtcancelar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtcancelarpedido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravarpedido = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.objects.collections.List _vlistcredito = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditordemfornecimento = null;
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
public anywheresoftware.b4a.objects.collections.Map _vlistcpagtolist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmidia = null;
public static String _vdataem = "";
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtprazo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public xpesquisaproduto _xlistprodutos = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistproduto = null;
public static double _vtotalkg = 0;

/*Declaração Variáveis Globais co TOTAL */
public static double _vtotalvlrfixo = 0;
public static double _vtotalvlrvariavel = 0;
public static double _vtotalvalor = 0;
public static String _veditdtprazoanterior = "";
public static boolean _vdisparatextchanged = false;
public static String _vprecobase = "";
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombodigitados = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombovalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitemvalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitem = null;
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
public bravotro.comercial.table _table1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vempresaatual = null;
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
		// Set before anything else, so WaitForLayout and afterFirstLayout can tell whether this
		// instance is still the current one.
		mostCurrent = this;
		// The process-wide BA is created only once per process. Later instances reuse it and
		// finish the instance left over from an earlier pause.
		if (processBA == null) {
			(processBA = new BA(getApplicationContext(), null, null, "bravotro.comercial",
					"bravotro.comercial.digitacaopedido")).loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else {
			WeakReference<Activity> previousOne = digitacaopedido.previousOne;
			if (previousOne != null) {
				Activity activity = previousOne.get();
				// Keeps at most one live instance of this activity when a new one is created.
				if (activity != null && activity != this) {
					BA.LogInfo("Killing previous instance (digitacaopedido).");
					activity.finish();
				}
			}
		}
		// Marked paused until the first layout completes. afterFirstLayout clears the flag and
		// raises resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Clears the shared activity BA until afterFirstLayout installs the one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		setContentView(this.layout = new BALayout(this));
		// Reset per instance so WaitForLayout polls again for this new layout.
		afterFirstLayout = false;
		WaitForLayout layout = new WaitForLayout();
		// The wait runnable is posted here only when startFromActivity returns true. Otherwise the
		// helper receives the runnable itself.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, true)) {
			BA.handler.postDelayed(layout, 5L);
		}
	}

	private void afterFirstLayout() {
		// Between onCreate and the first layout another instance may have become current. In that
		// case this one creates nothing.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, digitacaopedido.processBA, "bravotro.comercial",
					"bravotro.comercial.digitacaopedido");
			digitacaopedido.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// View ids restart from zero for every newly built activity.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(digitacaopedido.processBA)) {
				if (isFirst) {
					digitacaopedido.processBA.raiseEvent2(null, true, "SHELL", false);
				}
				BA processBA = digitacaopedido.processBA;
				processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.digitacaopedido", processBA,
						activityBA, _activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Process globals are initialized before the activity globals, and both come before
			// activity_create, which may use them.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo(new StringBuilder("** Activity (digitacaopedido) Create ").append(isFirst ? "(first time)" : "")
					.append(" **").toString());
			digitacaopedido.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			// Cleared only after the create event, so that event still receives true on the first
			// run.
			isFirst = false;
			// Checked again because the create event handlers could have replaced the current
			// instance.
			if (this == mostCurrent) {
				digitacaopedido.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (digitacaopedido) Resume **");
				digitacaopedido.processBA.raiseEvent(null, "activity_resume");
				// invalidateOptionsMenu exists from API 11. It is called by reflection so the menu
				// is rebuilt with items added during create.
				if (Build.VERSION.SDK_INT >= 11) {
					try {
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
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				// Enables the home button only when a handler for activity_actionbarhomeclick
				// exists.
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			return true;
		}
		ArrayList<B4AMenuItem> menuItems = this.menuItems;
		if (menuItems == null) {
			// Returning false shows no menu when no items were added.
			return false;
		}
		for (B4AMenuItem item : menuItems) {
			MenuItem item1 = menu.add(item.title);
			if (item.drawable != null) {
				item1.setIcon(item.drawable);
			}
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (item.addToBar) {
						// A value of 1 is SHOW_AS_ACTION_IF_ROOM, which places the item on the
						// action bar when there is space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the BA culture, and the click raises
			// "<name>_click".
			item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
		}
	}

	public static Class<?> getObject() {
		return digitacaopedido.class;
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
			return true;
		}
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// Back key on API 18+ is handled asynchronously.
			if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = kc;
				BA.handler.post(delayed);
				return true;
			}
			// For other keys, the default handling runs only when the event returns an explicit
			// false.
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
			Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
			// A null or true result consumes the key release.
			if (b == null || b) {
				return true;
			}
		}
		return super.onKeyUp(i, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// An instance that never finished its first layout, or is no longer current, raises no
		// pause.
		if (_activity == null || this != mostCurrent) {
			return;
		}
		Msgbox.dismiss(true);
		if (!dontPause) {
			BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		} else {
			BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
		}
		if (mostCurrent != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		// When dontPause is set, the pause event is raised but the instance stays current and
		// unpaused.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A pause that is not finishing is remembered, so the next onCreate can finish this
		// instance.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<>(this);
		}
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the reference so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// Before the first layout activityBA is null, and afterFirstLayout raises resume itself.
		// Posting here as well would raise it twice.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int i, int i1, Intent intent) {
		// The result is passed to the BA first, then to the hooks. Hooks receive only the request
		// and result codes, not the intent.
		processBA.onActivityResult(i, i1, intent);
		processBA.runHook("onactivityresult", this, new Object[]{i, i1});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, null);
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
		// Raises one event per permission. A grant result of 0 is PERMISSION_GRANTED. The two
		// arrays are read with the same index.
		for (int i1 = 0; i1 < ss.length; i1++) {
			Object[] os = {ss[i1], is[i1] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls the main module's initializeProcessGlobals by reflection. Any failure is
			// rethrown unchecked and aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
					.invoke(null, null);
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
