/*
 * Shows the locally stored orders whose status is 'B', filtered by a group of block-reason
 * keywords, and lets the user open one order and approve or deny it according to approval rights
 * read from the usuario table. Android lifecycle callbacks forward to the shared processBA, and
 * afterFirstLayout raises the globals, activity_create and activity_resume events, whose names
 * match the static underscore methods below. Those methods share state through the static
 * mostCurrent instance, including view wrappers, the two cursors, and the selected order and
 * reason set when a card is clicked. Call order matters: _globals creates the wrappers that
 * _activity_create fills, _carregaactionbar must precede _carregafiltro because the filter panel
 * is placed at the action bar's height, and _carregafiltro triggers the first _carregagrid.
 * Approve and deny write the new status to the pedido table, then rebuild the grid, so orders that
 * are no longer 'B' drop out of the list.
 */
package bravotro.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that owns the approval screen; the static methods below reach its views only through
 * mostCurrent, so they are only meaningful while an instance is current.
 */
public class consultaaprovacao  extends android.app.Activity implements B4AActivity{
	/**
	 * Instance the event methods work on; set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so a null value means no instance is in the foreground.
	 */
	public static consultaaprovacao mostCurrent;
	/**
	 * Stops WaitForLayout from running setup twice; each onCreate resets it to false and the first
	 * successful layout pass sets it to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as the
	 * firstTime argument and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only by the first onCreate that finds it null and
	 * reused by later instances, which is why it is static.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object, built in afterFirstLayout; onResume treats null here as
     * "creation still waiting for layout".
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected by addMenuItem and only turned into Android menu items in
     * onCreateOptionsMenu; stays null when nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the runtime
     * marked as not paused.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means the lookup has not
     * been done yet, so it runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
/**
 * Cursor over the blocked orders of the current grid, replaced and closed on each _carregagrid.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Item cursor reused by _carregagrid for each card and by _mostra_item for the opened order;
 * _bntaprova_click reads its rows by column number and relies on the _mostra_item column layout.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritem = null;
/**
 * Two-way scroll view holding the order cards, removed and rebuilt by every _carregagrid.
 */
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
/**
 * Detail overlay for one order; the back key and both approve and deny handlers remove it when it
 * is initialized.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _vpanelmostra = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspstatus = null;
/**
 * Reason keywords of the current filter choice, joined into the LIKE clause of the grid query.
 */
public anywheresoftware.b4a.objects.collections.List _vmotivo = null;
/**
 * Order number taken from the clicked card's tag and used as the key of every approve or deny
 * UPDATE.
 */
public static String _vpedidoatual = "";
/**
 * Block reason taken from the clicked card's tag; _mostra_item tests it for keywords to decide
 * whether to show the buttons.
 */
public static String _vmotivoatual = "";
public static String _vobs = "";
/**
 * Approval rights are plain integers: _mostra_item treats any value above zero as granted and
 * _bntaprova_click treats zero as missing, and _globals resets all five to zero before
 * activity_create reloads them.
 */
public static int _troca = 0;
public static int _bonificacao = 0;
public static int _preco = 0;
public static int _corte = 0;
public static int _financeiro = 0;
public static String _vcodigopedido = "";
public static String _vstatuspedido = "";
public b4a.example.dateutils _dateutils = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.notify _notify = null;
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
public bravotro.comercial.digitacaopedido _digitacaopedido = null;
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

	/**
	 * Calls the main class's initializeProcessGlobals through reflection using the application's
	 * package name; any failure is rethrown unchecked, so activity creation stops rather than
	 * continuing with uninitialized globals.
	 */
	public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
	
    /**
     * Returns the class object itself.
     */
    public static Class<?> getObject() {
		return consultaaprovacao.class;
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First instance in the process: build the shared runtime, load the event methods of this
        // class and record the screen density used for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.consultaaprovacao");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaaprovacao).");
				p.finish();
            }
        }
        // The runtime stays marked as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the reference to the previous instance's activity runtime so nothing uses it
        // before the new one is registered.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout run below does not return at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the first layout check posted from here,
        // five milliseconds later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every five milliseconds until the layout has a nonzero width, then fixes its layout
	 * parameters to the measured size and calls afterFirstLayout exactly once; it stops quietly if
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pinning width and height to the measured values keeps the percentage-based positions
            // used by the event methods stable.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity runtime, initializes globals, raises
	 * activity_create and then activity_resume; an instance that is no longer current does
	 * nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.consultaaprovacao");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on the first run and a CREATE event with
        // the new objects, and the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.consultaaprovacao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must be initialized before activity_create, because _activity_create calls
        // Initialize on wrapper objects that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaaprovacao) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Events raised above can make another instance current; if so, the resume step is skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and above the options menu is rebuilt through reflection so menu items
        // added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the list on first use and appends in call order, which is the order the items later
	 * appear in the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture so the raised name matches the
			// lowercase event method names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       // Raises activity_windowfocuschanged only when a handler for it exists.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the event eventName + "_click", with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler: a null or true result consumes the key, a false result
	 * for the back key finishes the activity, and any other false result lets the key through.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaaprovacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaaprovacao) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the instance it was created for is
     * still the current one when it runs; the weak reference keeps it from holding a finished
     * activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			consultaaprovacao mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaaprovacao) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and recreates this screen's wrappers and
	 * resets its state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, pairing its name with whether its
 * grant result equals zero; both arrays are read with the same index.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Only the home action id matches case 0, which closes the screen; any other action id does
 * nothing.
 */
public static String _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,(Object)(main._id_action_home))) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Builds the screen in a fixed order: background, action bar, the reason list, then the filter,
 * which also loads the first grid; the user's rights are read last and are only used once a card
 * is opened or approved.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
// The reason list must be initialized here, because _carregafiltro calls _vspstatus_itemclick,
// which clears and fills it.
mostCurrent._vmotivo.Initialize();
_carregafiltro();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row of usuario is read, so the table is expected to hold at least one row before
// this screen opens.
_c.setObject((android.database.Cursor)(consultaaprovacao.mostCurrent._main._vsql.ExecQuery("SELECT * FROM usuario")));
_c.setPosition((int) (0));
// approval rights of the logged user
_troca = _c.GetInt("aprovacaoPedidoTroca");
_bonificacao = _c.GetInt("aprovacaoPedidoBonificacao");
_preco = _c.GetInt("aprovacaoPedidoPreco");
_corte = _c.GetInt("aprovacaoPedidoCorte");
_financeiro = _c.GetInt("aprovacaoPedidoFinanceiro");
// The cursor is closed at once because the rights are copied into the static fields above.
_c.Close();
return "";
}
/**
 * For the back key the open detail overlay is removed; the method always returns true, so the key
 * is always consumed and back never closes this screen through the keypress path. For example,
 * back with the detail open returns to the card list.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._vpanelmostra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vpanelmostra.RemoveView();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Releases the opened order: it rebuilds the block reason from only the reasons the user cannot
 * release, checks typed prices against the configured limit when the reason mentions Preço, then
 * either releases the order or stores the reduced reason with status 'J'; every path that writes
 * also reloads the grid.
 */
public static String  _bntaprova_click() throws Exception{
String _motivo = "";
String _novomotivo = "";
String _alcada = "";
double _valoralcada = 0;
double _p1 = 0;
double _p2 = 0;
int _y = 0;
_motivo = consultaaprovacao.mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT motivoBloqueio FROM pedido WHERE pedidoLocal = ?",new String[] {_vpedidoatual});
// block reasons the user has no right to release stay on the order
if (_motivo.contains("Preço") && _preco==0) { 
_novomotivo = "Preço";
 }else {
_novomotivo = "";
 };
if (_motivo.contains("Bonificação") && _bonificacao==0) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Bonificação";}
else {
_novomotivo = _novomotivo+" - Bonificação";};
 };
if (_motivo.contains("Troca") && _troca==0) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Troca";}
else {
_novomotivo = _novomotivo+" - Troca";};
 };
if (_motivo.contains("Financeiro") && _financeiro==0) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Financeiro";}
else {
_novomotivo = _novomotivo+" - Financeiro";};
 };
// Limite is kept by the same financial right that governs Financeiro.
if (_motivo.contains("Limite") && _financeiro==0) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Limite";}
else {
_novomotivo = _novomotivo+" - Limite";};
 };
// Corte needs its own right and Peso a user of type 2, as for the approve/deny buttons.
if (_motivo.contains("Corte") && _corte==0) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Corte";}
else {
_novomotivo = _novomotivo+" - Corte";};
 };
if (_motivo.contains("Peso") && mostCurrent._main._tipousuario!=2) { 
if (_novomotivo.length()==0) { 
_novomotivo = "Peso";}
else {
_novomotivo = _novomotivo+" - Peso";};
 };
// The limit check runs whenever the stored reason mentions Preço, even when the user lacks the
// price right; an empty ALCADA shows a toast and leaves the order unchanged.
if (_motivo.contains("Preço")) { 
_alcada = consultaaprovacao.mostCurrent._main._vsql.ExecQuerySingleResult("SELECT ALCADA FROM CONFIGURACOES");
if (_alcada.length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Você não tem alçada para liberação!"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// ALCADA must be a number; parseDouble throws on any other text.
_valoralcada = (double)(Double.parseDouble(_alcada));
{
final int step22 = 1;
// The rows here are the opened order's items loaded by _mostra_item, where column 3 is the base
// price and column 2 the typed price.
final int limit22 = (int) (consultaaprovacao.mostCurrent._vcursoritem.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit22 ;_y = _y + step22 ) {
consultaaprovacao.mostCurrent._vcursoritem.setPosition(_y);
_p1 = consultaaprovacao.mostCurrent._vcursoritem.GetDouble2((int) (3));
_p2 = consultaaprovacao.mostCurrent._vcursoritem.GetDouble2((int) (2));
// Only items priced below base are tested. For example, base 10.00 and typed 8.50 give (10 - 8.5)
// / 10 * 100 = 15; with a limit of 10 the toast is shown and nothing is written, while a limit of
// 20 passes.
if (_p2<_p1) { 
// discount over the allowed percentage
if ((_p1-_p2)/(double)_p1*100>_valoralcada) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Você não tem alçada suficiente para liberação!"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 };
 }
};
 };
// With nothing left to keep the order gets status 'L'; both branches set onAndroid to 1.
if (_novomotivo.length()==0) { 
consultaaprovacao.mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET status = 'L', onAndroid = 1 where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_vpedidoatual}));
 }else {
// The reduced reason, the 'J' status and the onAndroid flag are written as three separate updates
// on the same order.
consultaaprovacao.mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET motivoBloqueio= ? where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_novomotivo,_vpedidoatual}));
consultaaprovacao.mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET status = 'J' where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_vpedidoatual}));
consultaaprovacao.mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET onAndroid = 1 where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_vpedidoatual}));
 };
// Since the grid lists only status 'B', an order released or moved to 'J' disappears after the
// reload below.
if (mostCurrent._vpanelmostra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vpanelmostra.RemoveView();
 };
_carregagrid();
return "";
}
/**
 * Sets status 'N' and onAndroid 1 for the opened order without further checks, since the button is
 * only shown when _mostra_item found a right that matches; then it closes the detail view and
 * reloads the grid.
 */
public static String  _bntnega_click() throws Exception{
consultaaprovacao.mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET status = 'N',onAndroid = 1 where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_vpedidoatual}));
if (mostCurrent._vpanelmostra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vpanelmostra.RemoveView();
 };
_carregagrid();
return "";
}
/**
 * Builds the 60dip action bar at the top: the event prefix ACB routes item clicks to
 * _acb_itemclicked and the home action finishes the screen; its title starts empty and
 * _carregagrid later replaces it with the order count.
 */
public static String  _carregaactionbar() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgfile = null;
_imgfile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprovação"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
_imgfile.setObject((android.widget.ImageView)(mostCurrent._acb.GetActionView(mostCurrent._main._id_action_home)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Places a 60dip panel with a search icon and the status spinner directly below the action bar, so
 * it must run after _carregaactionbar; it then calls the spinner handler itself with position 0 so
 * the first grid loads with the Comercial reasons.
 */
public static String  _carregafiltro() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgfile = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_imgfile = new anywheresoftware.b4a.objects.ImageViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(mostCurrent._main._dcolor);
_imgfile.Initialize(mostCurrent.activityBA,"img");
_imgfile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
_imgfile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The event prefix vSpStatus routes selections to _vspstatus_itemclick.
mostCurrent._vspstatus.Initialize(mostCurrent.activityBA,"vSpStatus");
mostCurrent._vspstatus.Add("Comercial");
mostCurrent._vspstatus.Add("Financeiro");
mostCurrent._vspstatus.Add("Todos");
mostCurrent._vspstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vspstatus.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vspstatus.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_panel.AddView((android.view.View)(mostCurrent._vspstatus.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_imgfile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vspstatus_itemclick((int) (0),(Object)("Comercial"));
return "";
}
/**
 * Rebuilds the order list: it removes the old scroll view, queries blocked orders matching the
 * reason filter, builds one card per order with totals computed from its items, sizes the panels
 * and adds the scroll view below the filter.
 */
public static String  _carregagrid() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
String _filtro = "";
String _strsql = "";
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpedido = null;
int _y = 0;
int _meiopanel = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblnomefantasia = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcidade = null;
anywheresoftware.b4a.objects.LabelWrapper _observacao = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvendedor = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcondicao = null;
double _total = 0;
double _totalbase = 0;
int _z = 0;
double _preco_base = 0;
double _preco = 0;
double _diferenca = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblvalores = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmotivo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldiferenca = null;
anywheresoftware.b4a.objects.LabelWrapper _lblenter = null;
if (mostCurrent._sv.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sv.RemoveView();
 };
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"SV");
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_filtro = "";
// The first keyword opens the group and the loop adds the others with Or. For example,
// [Financeiro, Limite] gives " And (motivoBloqueio LIKE '%Financeiro%' Or motivoBloqueio LIKE
// '%Limite%')"; one keyword skips the loop, and an empty list leaves the filter empty.
if (mostCurrent._vmotivo.getSize()>0) { 
_filtro = " And (motivoBloqueio LIKE '%"+BA.ObjectToString(mostCurrent._vmotivo.Get((int) (0)))+"%'";
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._vmotivo.getSize()-2);
_y = (int) (0) ;
for (;_y <= limit10 ;_y = _y + step10 ) {
_filtro = _filtro+" Or motivoBloqueio LIKE '%"+BA.ObjectToString(mostCurrent._vmotivo.Get((int) (_y+1)))+"%'";
 }
};
_filtro = _filtro+")";
 }else {
_filtro = "";
 };
// A non-cancelable wait dialog covers the queries and view building and is hidden after the loop.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// Column indexes read below: 0 order number, 1 client name, 2 city and state, 3 issue date, 4
// payment condition, 5 block reason, 8 seller, 9 note.
_strsql = "SELECT pedidoLocal 'Num.Ped.', Trim(C.nome), Trim(C.cidade) || ' - ' || Trim(C.estado) 'Cliente',"+"  strftime('%d/%m/%Y',dataPedidoLocal) 'Emissão', cond.descricao 'Condição Pagto.', motivoBloqueio 'Motivo', "+"(CASE WHEN status = 'L' THEN 'Aprovado' ELSE CASE WHEN status = 'B' THEN 'Bloqueado' ELSE "+"CASE WHEN status = 'N' THEN 'Negado' else CASE WHEN status = 'E' THEN 'Bloqueado' else 'erro' END END END END)"+" 'Status', totalPedido 'Total Pedido', p.vendedor, p.observacao "+" FROM pedido P LEFT JOIN CLIENTE C ON P.cliente = C.idCliente "+" LEFT JOIN condicao_pagamento cond ON P.condicaoPagto = cond.idCondicaoPagto "+" WHERE (status = 'B' ) "+_filtro;
// The previous grid's cursor is closed before the new query replaces it.
if (mostCurrent._vcursor.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vcursor.Close();
 };
mostCurrent._vcursor.setObject((android.database.Cursor)(consultaaprovacao.mostCurrent._main._vsql.ExecQuery(_strsql)));
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_panel.Initialize(mostCurrent.activityBA,"svPanel");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The inner panel starts 80dip tall and is resized after the loop to fit all cards.
mostCurrent._sv.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The action bar title shows the number of orders found.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(mostCurrent._vcursor.getRowCount()+" Pedidos"));
{
final int step46 = 1;
final int limit46 = (int) (mostCurrent._vcursor.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit46 ;_y = _y + step46 ) {
mostCurrent._vcursor.setPosition(_y);
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix svPanelItem routes card clicks to _svpanelitem_click, which splits the tag
// below on commas.
_panel2.Initialize(mostCurrent.activityBA,"svPanelItem");
// the tag carries "order,block reason" for the click handler
_panel2.setTag((Object)(mostCurrent._vcursor.GetString2((int) (0))+","+mostCurrent._vcursor.GetString2((int) (5))));
_panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblpedido = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpedido.Initialize(mostCurrent.activityBA,"");
_lblpedido.setText(BA.ObjectToCharSequence("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
// Only labels given a tag are copied into the detail view by _mostra_item: order, client, city and
// note; the other labels stay on the card only.
_lblpedido.setTag((Object)("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
_panel2.AddView((android.view.View)(_lblpedido.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblpedido = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpedido.Initialize(mostCurrent.activityBA,"");
_lblpedido.setText(BA.ObjectToCharSequence("Emissão: "+mostCurrent._vcursor.GetString2((int) (3))));
_panel2.AddView((android.view.View)(_lblpedido.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// _meiopanel is the running top of the next row inside the card, advancing 25dip per row.
_meiopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
_lblnomefantasia = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomefantasia.Initialize(mostCurrent.activityBA,"");
_lblnomefantasia.setText(BA.ObjectToCharSequence("Cliente: "+mostCurrent._vcursor.GetString2((int) (1))));
_lblnomefantasia.setTag((Object)("Cliente: "+mostCurrent._vcursor.GetString2((int) (1))));
_lblnomefantasia.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_panel2.AddView((android.view.View)(_lblnomefantasia.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblcidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcidade.Initialize(mostCurrent.activityBA,"");
_lblcidade.setText(BA.ObjectToCharSequence("Cidade: "+mostCurrent._vcursor.GetString2((int) (2))));
_lblcidade.setTag((Object)("Cidade: "+mostCurrent._vcursor.GetString2((int) (2))));
_panel2.AddView((android.view.View)(_lblcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_observacao = new anywheresoftware.b4a.objects.LabelWrapper();
_observacao.Initialize(mostCurrent.activityBA,"");
_observacao.setText(BA.ObjectToCharSequence("Observação: "+mostCurrent._vcursor.GetString2((int) (9))));
_observacao.setTag((Object)("Observação: "+mostCurrent._vcursor.GetString2((int) (9))));
_observacao.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_panel2.AddView((android.view.View)(_observacao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblvendedor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvendedor.Initialize(mostCurrent.activityBA,"");
_lblvendedor.setText(BA.ObjectToCharSequence("Vendedor: "+mostCurrent._vcursor.GetString2((int) (8))));
_panel2.AddView((android.view.View)(_lblvendedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblcondicao = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcondicao.Initialize(mostCurrent.activityBA,"");
_lblcondicao.setText(BA.ObjectToCharSequence("Condição Pagto: "+mostCurrent._vcursor.GetString2((int) (4))));
_panel2.AddView((android.view.View)(_lblcondicao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
if (mostCurrent._vcursoritem.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vcursoritem.Close();
 };
// Items of this card's order: column 3 is quantity, 5 the typed price and 6 the base price.
mostCurrent._vcursoritem.setObject((android.database.Cursor)(consultaaprovacao.mostCurrent._main._vsql.ExecQuery2("SELECT sequencia 'Seq.', i.produto 'Código',  p.nome 'Nome', quantidade 'Quantidade', prazoEntrega 'Prazo', preco 'Preço Dig.', precoBase 'Preço Base', quantidadeKG, (1-(preco/precoBase))*100*-1 'Diferença' FROM pedido_item i "+" LEFT JOIN Produto p ON p.idProduto = i.produto and i.empresa = p.empresa "+" WHERE pedidoLocal = ?",new String[] {BA.ObjectToString(mostCurrent._vcursor.GetString2((int) (0)))})));
_total = 0;
_totalbase = 0;
_diferenca = 0;
{
final int step114 = 1;
final int limit114 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_z = (int) (0) ;
for (;_z <= limit114 ;_z = _z + step114 ) {
mostCurrent._vcursoritem.setPosition(_z);
// Line values are price times quantity, and each running sum is rounded to two decimals. For
// example, quantity 2, base 10 and typed 9 give base 20, typed 18 and a difference of -2.
_preco_base = mostCurrent._vcursoritem.GetDouble2((int) (6))*mostCurrent._vcursoritem.GetDouble2((int) (3));
_preco = mostCurrent._vcursoritem.GetDouble2((int) (5))*mostCurrent._vcursoritem.GetDouble2((int) (3));
_diferenca = anywheresoftware.b4a.keywords.Common.Round2((_diferenca+_preco)+_preco_base*-1,(int) (2));
_totalbase = anywheresoftware.b4a.keywords.Common.Round2((_totalbase+_preco_base),(int) (2));
_total = anywheresoftware.b4a.keywords.Common.Round2((_total+_preco),(int) (2));
 }
};
_lblvalores = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalores.Initialize(mostCurrent.activityBA,"");
_lblvalores.setText(BA.ObjectToCharSequence("Vlr Base: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbase,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_lblvalores.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_panel2.AddView((android.view.View)(_lblvalores.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblvalores = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalores.Initialize(mostCurrent.activityBA,"");
_lblvalores.setText(BA.ObjectToCharSequence("Vlr Pedido: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_lblvalores.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_panel2.AddView((android.view.View)(_lblvalores.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblmotivo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmotivo.Initialize(mostCurrent.activityBA,"");
_lblmotivo.setText(BA.ObjectToCharSequence("Motivo: "+mostCurrent._vcursor.GetString2((int) (5))));
_lblmotivo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_panel2.AddView((android.view.View)(_lblmotivo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbldiferenca = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldiferenca.Initialize(mostCurrent.activityBA,"");
_lbldiferenca.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Both branches show the same text, the difference and 100 - base * 100 / typed as a percentage,
// and differ only in color, red below zero and green otherwise. For example, base 20 and typed 18
// give -2.00 and 100 - 111.11 = -11.11%.
if (_diferenca<0) { 
_lbldiferenca.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_diferenca,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(100-((_totalbase*100)/(double)_total))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"%)"));
_lbldiferenca.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_lbldiferenca.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_diferenca,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(100-((_totalbase*100)/(double)_total))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"%)"));
_lbldiferenca.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_panel2.AddView((android.view.View)(_lbldiferenca.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lblenter.Initialize(mostCurrent.activityBA,"");
_lblenter.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
// A 2dip colored strip marks the bottom of each card.
_panel2.AddView((android.view.View)(_lblenter.getObject()),(int) (0),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// height of one order card
_top = _meiopanel;
// Each card starts at _top times its index plus 2dip and is 2dip shorter than _top, so cards stack
// without overlap. For example, with _top at 250 pixels, the third card (index 2) starts at 500
// pixels plus 2dip.
_panel.AddView((android.view.View)(_panel2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_top*_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_top-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// After the loop _y equals the row count, so the height is one card more than needed plus 200dip;
// with no rows, _top keeps its initial 2dip.
_panel.setHeight((int) (_top*(_y+1)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._sv.getPanel().setHeight((int) (_top*(_y+1)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
// The list sits 40dip below the action bar's height and runs to the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+mostCurrent._acb.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
return "";
}
/**
 * Runs before each activity_create and gives this screen fresh wrappers, empty selection strings
 * and zeroed rights, so nothing from a previous instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._vpanelmostra = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_vpedidoatual = "";
_vmotivoatual = "";
_vobs = "";
mostCurrent._vspstatus = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vmotivo = new anywheresoftware.b4a.objects.collections.List();
_troca = (int) (0);
_bonificacao = (int) (0);
_preco = (int) (0);
_corte = (int) (0);
_financeiro = (int) (0);
return "";
}
/**
 * Builds the detail overlay for one order: it copies the tagged labels of the matching card, lists
 * each item with quantity, prices and difference, adds approve and deny buttons when the user's
 * rights match the reason, and lays the overlay over the list below the action bar.
 */
public static String  _mostra_item(String _sel_pedido) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _meiopanel = 0;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblenter = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblproduto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpreco = null;
anywheresoftware.b4a.objects.LabelWrapper _lblquantidade = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpercentual = null;
anywheresoftware.b4a.objects.ButtonWrapper _bntnega = null;
anywheresoftware.b4a.objects.ButtonWrapper _bntaprova = null;
if (mostCurrent._vpanelmostra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vpanelmostra.RemoveView();
 };
// The scroll view is created with 1000dip as its inner height; the real height is set once all
// rows are added.
mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_meiopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// copy the tagged labels of the selected order card
_p = new anywheresoftware.b4a.objects.PanelWrapper();
{
// The scroll view's panel holds the single inner panel, whose children are the cards; both loops
// reuse one wrapper per level.
final BA.IterableList group5 = consultaaprovacao.mostCurrent._sv.getPanel();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_p.setObject((android.view.ViewGroup)(group5.Get(index5)));
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
{
final BA.IterableList group6 = _p;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_p1.setObject((android.view.ViewGroup)(group6.Get(index6)));
// Matching on the order number followed by a comma keeps order 12 from matching a card tagged for
// order 123.
if (BA.ObjectToString(_p1.getTag()).startsWith(_sel_pedido+",")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_i = 0;
{
final int step10 = 1;
final int limit10 = (int) (_p1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_l.setObject((android.widget.TextView)(_p1.GetView(_i).getObject()));
// Only labels with a tag are copied, each as a 20dip-high bold line on a 25dip step.
if (_l.getTag()!= null) { 
_lblenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lblenter.Initialize(mostCurrent.activityBA,"");
_lblenter.setText(BA.ObjectToCharSequence(_l.getTag()));
_lblenter.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblenter.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
 }
};
 };
 }
};
 }
};
_lblenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lblenter.Initialize(mostCurrent.activityBA,"");
_lblenter.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblenter.getObject()),(int) (0),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (mostCurrent._vcursoritem.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vcursoritem.Close();
 };
// Columns: 0 product code and name, 1 quantity, 2 typed price, 3 base price, 4 difference. This
// cursor stays open, and _bntaprova_click reads columns 2 and 3 from it.
mostCurrent._vcursoritem.setObject((android.database.Cursor)(consultaaprovacao.mostCurrent._main._vsql.ExecQuery2("SELECT i.produto || '-' || p.nome 'Produto',  quantidade 'Quantidade', preco 'Preço Dig.', precoBase 'Preço Base', (1-(preco/precoBase))*100*-1 'Diferença' FROM pedido_item i "+" LEFT JOIN Produto p ON p.idProduto = i.produto and i.empresa = p.empresa "+" WHERE pedidoLocal = ?",new String[] {BA.ObjectToString(_sel_pedido)})));
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit41 ;_x = _x + step41 ) {
mostCurrent._vcursoritem.setPosition(_x);
_lblproduto = new anywheresoftware.b4a.objects.LabelWrapper();
_lblproduto.Initialize(mostCurrent.activityBA,"");
_lblproduto.setText(BA.ObjectToCharSequence("Produto: "+mostCurrent._vcursoritem.GetString2((int) (0))));
_lblproduto.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblproduto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblquantidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblquantidade.Initialize(mostCurrent.activityBA,"");
_lblquantidade.setText(BA.ObjectToCharSequence("Quantidade: "+mostCurrent._vcursoritem.GetString2((int) (1))));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblquantidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblpreco = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpreco.Initialize(mostCurrent.activityBA,"");
_lblpreco.setText(BA.ObjectToCharSequence("Preço Base: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblpreco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblpreco = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpreco.Initialize(mostCurrent.activityBA,"");
_lblpreco.setText(BA.ObjectToCharSequence("Preço Dig.: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// The typed price is red when below base and green otherwise; both prices are parsed from their
// text form.
if ((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2))))<(double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3))))) { 
_lblpreco.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_lblpreco.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblpreco.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lblpercentual = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpercentual.Initialize(mostCurrent.activityBA,"");
// Difference is (1 - typed / base) * 100 * -1 rounded to two decimals, always shown in red. For
// example, base 10 and typed 8.5 show -15%.
_lblpercentual.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._vcursoritem.GetDouble2((int) (4)),(int) (2)))+"%"));
_lblpercentual.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
_lblpercentual.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblpercentual.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblenter = new anywheresoftware.b4a.objects.LabelWrapper();
_lblenter.Initialize(mostCurrent.activityBA,"");
_lblenter.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblenter.getObject()),(int) (0),_meiopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
// approve/deny only when the user may release one of the block reasons
if ((_vmotivoatual.contains("Peso") && mostCurrent._main._tipousuario==2) || (_troca>0 && _vmotivoatual.contains("Troca")) || (_bonificacao>0 && _vmotivoatual.contains("Bonificação")) || (_preco>0 && _vmotivoatual.contains("Preço")) || (_corte>0 && _vmotivoatual.contains("Corte")) || (_financeiro>0 && _vmotivoatual.contains("Financeiro")) || (_financeiro>0 && _vmotivoatual.contains("Limite"))) { 
// Peso needs user type 2 rather than a right, and the financial right covers both Financeiro and
// Limite; when no clause matches, the overlay is read-only.
_bntnega = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event prefixes bntNega and bntAprova route the clicks to _bntnega_click and _bntaprova_click.
_bntnega.Initialize(mostCurrent.activityBA,"bntNega");
_bntnega.setText(BA.ObjectToCharSequence("NEGAR"));
_bntnega.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_bntnega.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_bntnega.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_meiopanel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_bntaprova = new anywheresoftware.b4a.objects.ButtonWrapper();
_bntaprova.Initialize(mostCurrent.activityBA,"bntAprova");
_bntaprova.setText(BA.ObjectToCharSequence("APROVAR"));
_bntaprova.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
_bntaprova.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_bntaprova.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (122))),_meiopanel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_bntaprova.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_meiopanel = (int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The inner panel ends 100dip below the last row so the buttons can be scrolled fully into view.
mostCurrent._vpanelmostra.getPanel().setHeight((int) (_meiopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._vpanelmostra.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanelmostra.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The overlay covers the list from the action bar down, at the full screen width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelmostra.getObject()),(int) (0),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Resets the two process-level order strings when the process globals are initialized.
 */
public static String  _process_globals() throws Exception{
_vcodigopedido = "";
_vstatuspedido = "";
return "";
}
/**
 * Handles a card click: the sender is the card, and its tag is split on commas into order number
 * and reason. For example, "1045,Preço - Corte" sets the order to "1045" and the reason to "Preço
 * - Corte"; a reason containing a comma keeps only its text before that comma.
 */
public static String  _svpanelitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String[] _str = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The pre-filled array is replaced by the result of Split, so its ten slots do not limit the
// result.
_str = new String[(int) (10)];
java.util.Arrays.fill(_str,"");
_str = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_p.getTag()));
_vpedidoatual = _str[(int) (0)];
_vmotivoatual = _str[(int) (1)];
_mostra_item(_vpedidoatual);
return "";
}
/**
 * Rebuilds the reason list for the chosen position and reloads the grid: position 0 adds the six
 * commercial keywords, position 1 the two financial ones, and any other position leaves the list
 * empty, so all blocked orders are listed.
 */
public static String  _vspstatus_itemclick(int _position,Object _value) throws Exception{
mostCurrent._vmotivo.Clear();
if (_position==0) { 
mostCurrent._vmotivo.Add((Object)("Preço"));
mostCurrent._vmotivo.Add((Object)("Corte"));
mostCurrent._vmotivo.Add((Object)("Prazo"));
mostCurrent._vmotivo.Add((Object)("Peso"));
mostCurrent._vmotivo.Add((Object)("Bonificação"));
mostCurrent._vmotivo.Add((Object)("Troca"));
 }else if(_position==1) { 
mostCurrent._vmotivo.Add((Object)("Financeiro"));
mostCurrent._vmotivo.Add((Object)("Limite"));
 };
_carregagrid();
return "";
}
}
