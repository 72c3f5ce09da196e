/*
 * Runs the app's start screen on the B4A runtime. The first onCreate builds a process-wide BA, and
 * each instance sets a BALayout as its content and polls with WaitForLayout until that layout has
 * a width. afterFirstLayout then creates the activity BA and raises globals, activity_create and
 * activity_resume, which processBA routes to the underscore subs below. Other lifecycle, key, menu
 * and permission callbacks forward to processBA as hooks or events, and mostCurrent marks the live
 * instance. _process_globals creates the shared SQL handle and grid defaults. _activity_create
 * opens bravotro.db, builds it from schema.sql when needed and fills a full-screen menu that
 * starts the chosen activity.
 */
package bravotro.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared by a real onPause. afterFirstLayout, WaitForLayout
	 * and ResumeMessage compare against it so that a replaced instance does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout just before
	 * afterFirstLayout runs, so the activity setup runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's FirstTime argument and limits the SHELL event to the first creation.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module calls run, so later calls from any activity skip them even if one of
     * those calls threw.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only by the first onCreate in the process and kept in a static, so later instances
	 * reuse it and its loaded subs.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs. onResume relies on this to skip its posted resume
	 * while creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; null means there are no items, and onCreateOptionsMenu then returns
     * false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Points to an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance builds processBA, loads this class's subs into it, and passes
		// the display density to BALayout.setDeviceScale for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Keeps the activity marked as paused, and the shared activityBA cleared, until
        // afterFirstLayout has a layout-bound BA to install.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
	    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The WaitForLayout poll is posted here, after 5 ms, only when startFromActivity returns
		// true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; in that case this
        // one skips all setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.main");
		// Only a weak reference to the activity BA is shared, so the process-level BA does not
		// hold on to this activity.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on the first creation only, CREATE receives both
        // BAs and the wrapper, and the wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals such as the SQL handle must exist before _globals
        // creates the view wrappers, and both must exist before _activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
		isFirst = false;
		// mostCurrent is checked again after activity_create; if it no longer points here, the
		// resume steps below are skipped.
		if (this != mostCurrent)
			return;
        // The first resume after creation is raised here, because onResume skipped its posted
        // message while activityBA was null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt with any items added during creation; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in call order, and onCreateOptionsMenu adds them to the menu in that same
	 * order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
	        // The home button is enabled by reflection only when an activity_actionbarhomeclick
	        // sub exists. Errors are printed and menu building continues.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						    getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true replaces the default menu building entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
       if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On SDK 11 and later, only items flagged addToBar get setShowAsAction with 1,
                    // called by reflection.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click then raises <name>_click with the
			// item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This item id raises activity_actionbarhomeclick and is consumed; any other item falls
    // through to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true regardless of the hook's result, so the menu is always shown.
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
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the activity_windowfocuschanged sub exists, with hasFocus
       // as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the Back key is consumed immediately and the sub runs later from
			// a posted HandleKeyDelayed; in that path its result is ignored.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys run the sub at once. A false result falls through to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on Back finishes the activity
			// and still reports the key as consumed; a false result on any other key returns
			// false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keyup exists is cached the same way, and a null or true result consumes
		// the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run, or on a replaced instance, raises
        // nothing.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The UserClosed argument is isFinishing(), so the value is true only when the activity is
        // closing.
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
			
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause marks the activity paused and clears mostCurrent. Pending
        // ResumeMessage and WaitForLayout runnables then return early until onResume sets it
        // again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that paused without finishing is remembered so the next onCreate can finish
        // it.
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
        // mostCurrent is set before the message is posted, so ResumeMessage can match this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted to the handler only after creation has finished; during
        // creation afterFirstLayout raises the first resume itself.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if a pause cleared mostCurrent, or another instance became
			// current, between posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result first; the hook then gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, reading grantResults at
        // the same index. For example, two permissions with only the first granted produce (p0,
        // true) then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            // Each module's _process_globals runs in the listed order, and any exception is
            // rethrown wrapped in RuntimeException.
            try {
                main._process_globals();
                consultaaprovacao._process_globals();
                consultacota._process_globals();
                consultadadoscadastrais._process_globals();
                consultaitensfaturamento._process_globals();
                consultaitenspedido._process_globals();
                consultapedidositem._process_globals();
                consultatitulosaberto._process_globals();
                digitacaopedido._process_globals();
                digitacaopedidolistagem._process_globals();
                digitacaopesquisa._process_globals();
                digitacaovisitanegativa._process_globals();
                menuclientes._process_globals();
                utils._process_globals();
                utilscomunicacao._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The process-wide database connection; other activities reach it through their _main field.
 */
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public static String _vcodigocliente = "";
public static String _vtabelacliente = "";
public static String _voperacaopedido = "";
public static boolean _chamadigitacao = false;
public static boolean _vgravavisita = false;
public static boolean _vhistoricototal = false;
public static boolean _vpermitereceber = false;
public static String _vulttransmissao = "";
public static String _vappversao = "";
public static String _vusuariocodigo = "";
public static int _tipousuario = 0;
public static String _ultimacidade = "";
/**
 * -1 means no row is selected.
 */
public static int _selectedrow = 0;
public static int _dcolor = 0;
/**
 * Seven action ids, numbered 1 to 7 by _process_globals.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_avanca = 0;
public static int _id_action_retrocede = 0;
/**
 * 50-entry column arrays for grids; _totalcolumnwidth has 51 entries.
 */
public static String[] _columnalign = null;
public static int[] _columnwidth = null;
public static int[] _columnwidth_1 = null;
public static int[] _totalcolumnwidth = null;
public static int _collinewidth = 0;
public static int _numberofcolumns = 0;
public static int _numberofrows = 0;
public static int _rowheight = 0;
public static int _rowheight_1 = 0;
/**
 * An instance field, created by _globals for each new instance and filled by _activity_create.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _lvmenu = null;
/**
 * These module fields stay null here; they are used only to call getObject(), and the Class it
 * returns becomes a menu item value.
 */
public bravotro.comercial.menuclientes _menuclientes = null;
public bravotro.comercial.utilscomunicacao _utilscomunicacao = null;
public bravotro.comercial.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.comercial.consultaaprovacao _consultaaprovacao = null;
public bravotro.comercial.consultacota _consultacota = null;

/**
 * A row/column pair. table uses it both as a cell tag and to carry a data row index; Initialize
 * sets both values to 0.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int Col;
public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The database is opened once per process in internal storage, with create set to true so the file
// is made if it is missing.
if (_vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_vsql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bravotro.db",anywheresoftware.b4a.keywords.Common.True);
// The schema is built only when sqlite_master reports no CONFIGURACOES table; for example, on a
// new database the count is "0", so _criabanco runs.
if ((_vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = 'CONFIGURACOES'")).equals("0")) { 
_criabanco();};
// The installed version code is stored as a decimal string.
_vappversao = String.valueOf(BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).getLongVersionCode());
 };
// Each menu item's value is the target activity class, which _lvmenu_itemclick passes to
// StartActivity. The list fills 100% of the width and height.
mostCurrent._lvmenu.Initialize(mostCurrent.activityBA,"lvMenu");
mostCurrent._lvmenu.AddSingleLine2(BA.ObjectToCharSequence("Clientes"),(Object)(mostCurrent._menuclientes.getObject()));
mostCurrent._lvmenu.AddSingleLine2(BA.ObjectToCharSequence("Comunicação"),(Object)(mostCurrent._utilscomunicacao.getObject()));
mostCurrent._lvmenu.AddSingleLine2(BA.ObjectToCharSequence("Configuração"),(Object)(mostCurrent._utilsconfiguracao.getObject()));
mostCurrent._lvmenu.AddSingleLine2(BA.ObjectToCharSequence("Aprovação de Pedidos"),(Object)(mostCurrent._consultaaprovacao.getObject()));
mostCurrent._lvmenu.AddSingleLine2(BA.ObjectToCharSequence("Cotas"),(Object)(mostCurrent._consultacota.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvmenu.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vconfig = null;
// The first CONFIGURACOES row is reread on every resume, so values saved by the configuration
// screen take effect on return. The table must have at least one row.
_vconfig = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _vsql.ExecQuery("SELECT ULT_TRANSMISSAO, CD_USUARIO, TIPO_USUARIO FROM CONFIGURACOES"));
_vconfig.setPosition((int) (0));
_vulttransmissao = _vconfig.GetString("ULT_TRANSMISSAO");
_vusuariocodigo = _vconfig.GetString("CD_USUARIO");
_tipousuario = _vconfig.GetInt("TIPO_USUARIO");
_vconfig.Close();
return "";
}
/**
 * Reads schema.sql from the assets one line at a time and runs each non-blank line as its own
 * statement, so every statement must fit on one line.
 */
public static String  _criabanco() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _linha = "";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"schema.sql").getObject()));
// All lines run inside one transaction and are committed together after the loop reaches the end
// of the file.
_vsql.BeginTransaction();
_linha = _tr.ReadLine();
while (_linha!= null) {
if (_linha.trim().length()>0) { 
_vsql.ExecNonQuery(_linha);};
_linha = _tr.ReadLine();
}
_vsql.TransactionSuccessful();
_vsql.EndTransaction();
_tr.Close();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lvmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _lvmenu_itemclick(int _position,Object _value) throws Exception{
// Choosing the communication item sets _vpermitereceber before that activity starts.
if ((_value).equals((Object)(mostCurrent._utilscomunicacao.getObject()))) { 
_vpermitereceber = anywheresoftware.b4a.keywords.Common.True;};
// The approval screen needs rows in usuario. With a count of "0", an async message is shown and
// the configuration screen is started instead.
if ((_value).equals((Object)(mostCurrent._consultaaprovacao.getObject())) && (_vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM usuario")).equals("0")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Efetue a configuração e receba a carga para poder continuar."),BA.ObjectToCharSequence("Atenção"),processBA);
_value = (Object)(mostCurrent._utilsconfiguracao.getObject());};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_value);
return "";
}
public static String  _process_globals() throws Exception{
_vsql = new anywheresoftware.b4a.sql.SQL();
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcodigocliente = "";
_vtabelacliente = "";
_voperacaopedido = "";
_chamadigitacao = false;
_vgravavisita = false;
_vhistoricototal = false;
_vpermitereceber = false;
_vulttransmissao = "";
_vappversao = "";
_vusuariocodigo = "";
_tipousuario = 0;
_ultimacidade = "";
// -1 marks that no row is selected yet.
_selectedrow = (int) (-1);
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128));
_id_action_home = (int) (1);
_id_action_novo = (int) (2);
_id_action_altera = (int) (3);
_id_action_exclui = (int) (4);
_id_action_consulta = (int) (5);
_id_action_avanca = (int) (6);
_id_action_retrocede = (int) (7);
// 50 columns with an empty alignment and a width of 100 dip each.
_columnalign = new String[(int) (50)];
java.util.Arrays.fill(_columnalign,"");
_columnwidth = new int[(int) (50)];
java.util.Arrays.fill(_columnwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_columnwidth_1 = new int[(int) (50)];
_totalcolumnwidth = new int[(int) (51)];
_collinewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_numberofcolumns = (int) (0);
_numberofrows = (int) (0);
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
// For example, at density 2 this is 60 px minus 2 px, giving 58 px.
_rowheight_1 = (int) (_rowheight-_collinewidth);
return "";
}
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        // Stops if the setup already ran or no instance is current.
        if (main.afterFirstLayout || main.mostCurrent == null)
            return;
        // A width of 0 means the layout has not been measured yet, so the check is retried every 5
        // ms.
        if (main.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The layout params are pinned to the measured size before afterFirstLayout adds views.
        main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
        main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
        main.afterFirstLayout = true;
        main.mostCurrent.afterFirstLayout();
    }
}
}
