/*
 * Runs a screen that synchronises the local SQLite database with a remote server. The user picks
 * either sending pending orders, visits and price survey rows, or sending and then receiving a
 * full data load, and taps a button to start. Android lifecycle callbacks forward to a BA runtime,
 * which raises the activity_* and widget event subs further down; those subs keep their widgets
 * and settings in fields reached through mostCurrent. A tap runs _exporta, whose upload ends in
 * ResumableSub_httpExportarDados; for the receive choice the chain goes on to
 * ResumableSub_ObterDados, which downloads a zip and replays its SQL lines through _importa, and
 * then to ResumableSub_SolicitarVersao, which may fetch and open a newer package. The server base
 * address, user code, password and company are read from CONFIGURACOES in _activity_create, and
 * every request depends on them.
 */
package bravotro.comercial;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android activity plumbing and the screen's event subs. raiseEvent calls look a
 * sub up by its lowercase name, such as activity_create or conecta_click, so renaming a sub
 * silently stops its event.
 */
public class utilscomunicacao extends Activity implements B4AActivity{
	/**
	 * The visible instance. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. The static subs and the resumable subs reach every widget through it, so
	 * they act on whichever instance is current when they run.
	 */
	public static utilscomunicacao mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, which stops further polling;
	 * each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that sub as FirstTime.
	 */
	static boolean isFirst =true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and kept across later instances; every event,
	 * hook and activity result goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;

    /**
     * Cached on the first key press so subExists runs once per instance; null means the lookup has
     * not happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	
    public static final boolean includeTitle = true;
/**
 * Weak reference to an instance that paused without finishing. A later onCreate finishes that
 * instance so only one stays alive, and onDestroy clears the reference.
 */
public static WeakReference<Activity> previousOne;
/**
 * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
 * unchanged.
 */
public static boolean dontPause;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
mostCurrent = this;


		// The first creation in the process builds the process-wide BA and loads this class's
		// subs. Later creations reuse it and instead finish the leftover instance held in
		// previousOne, unless that instance is this one.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.utilscomunicacao");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null && previousOne.get() != null) {
            final Activity p = previousOne.get();
            if (p != null && p != this) {
               
                    BA.LogInfo("Killing previous instance (utilscomunicacao).");
                    p.finish();
            }
        }
        
        // Events stay marked paused until afterFirstLayout has run activity_create, so nothing is
        // delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
       
       
			// Drops the weak link to the previous instance's BA before this instance has built its
			// own.
			processBA.sharedProcessBA.activityBA = null;
			layout = new BALayout(this);
			setContentView(layout);
			afterFirstLayout = false;
            WaitForLayout wl = new WaitForLayout();
            // The first layout check is posted 5 ms later, and only when the starter helper's call
            // returns true.
            if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
                BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content layout reports a width, then copies the measured size
	 * into the layout params and calls afterFirstLayout once. It stops early if a layout was
	 * already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;		
			if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to fixed pixel values taken from the first real measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the process globals and then Globals, raises
	 * activity_create with the FirstTime flag, and finally raises activity_resume. The first
	 * mostCurrent check skips everything for an instance that was replaced while waiting for
	 * layout. The second check stops the resume step if the current instance changed during
	 * activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        this.activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.utilscomunicacao");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE hands the BA
        // objects over before the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);			
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.utilscomunicacao", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main through reflection first, then this screen's _globals
        // resets its own fields. activity_create relies on both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (utilscomunicacao) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
		isFirst = false;
		if (mostCurrent != this)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilscomunicacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection only on API 11 and above, and a
        // failure there only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
            // The add-to-bar flag is applied through reflection only on API 11 and above, and a
            // failure there only prints a stack trace.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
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
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the stored <event>_click from the UI thread, with the item title as sender, and
	 * reports the click as handled.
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

	 /**
	  * Returns the class itself; the resumable subs pass it to httpjob._initialize.
	  */
	 public static Class<?> getObject() {
		return utilscomunicacao.class;
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) { 
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                // the back key event is raised after the current event has been handled
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                if (hkd.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
     * for back finishes the activity. A false result for any other key returns false. kc holds the
     * key code when the check runs later through run.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (utilscomunicacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilscomunicacao) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a destroyed activity alive. It
     * does nothing if another instance, or none, is current by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilscomunicacao) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The BA receives the full result first; the hook then gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	
	/**
	 * Raises the globals sub, which is _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult per permission, paired with a boolean that is true when
     * its result code is 0. For example, two permissions produce two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Calls main.initializeProcessGlobals by reflection. Any failure, including a missing class or
     * method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The company, server base address, send and receive flags, user code and password are static
 * strings. _activity_create and _vradio_click fill them, and the requests read them. Script names
 * such as Android.ExportarDados.php are appended directly to _vendacesso, so that address must
 * already end where a file name can follow.
 */
public static String  _vempresa = "";
public static String  _vendacesso = "";
/**
 * _venviar and _vreceber hold the text form of a boolean and are compared with
 * BA.ObjectToString(True or False) rather than parsed. They must be set through the same
 * conversion; the empty string set by _globals matches neither value.
 */
public static String  _venviar = "";
public static String  _vreceber = "";
public static String  _vusuariocodigo = "";
public static String  _vusuariosenha = "";
/**
 * Holds the pedidoLocal values of orders that threw while being turned into JSON in _exporta.
 * _marcaenviados sets those orders back to pending. _exporta replaces it with an empty list on
 * each run.
 */
public static anywheresoftware.b4a.objects.collections.List _vpedidoserro = null;
/**
 * The action bar is hidden while a transfer runs, and _activity_keypress reads its visibility to
 * decide whether to swallow the back key.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public static boolean _vconectado = false;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtconecta = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_titulo = null;
public anywheresoftware.b4a.phone.Phone _vfonestatus = null;
public com.AB.ABZipUnzip.ABZipUnzip _ziparc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
public b4a.example.dateutils _dateutils = null;
/**
 * The code below reaches the database, app version, home action id, receive permission and current
 * client code through _main, and shared helpers through _utils.
 */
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
public bravotro.comercial.digitacaopedido _digitacaopedido = null;
public bravotro.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public bravotro.comercial.digitacaopesquisa _digitacaopesquisa = null;
public bravotro.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public bravotro.comercial.menuclientes _menuclientes = null;
public bravotro.comercial.menuconsultas _menuconsultas = null;
public bravotro.comercial.notificationservice _notificationservice = null;
public bravotro.comercial.utils _utils = null;
public bravotro.comercial.utilsatualizaversao _utilsatualizaversao = null;
public bravotro.comercial.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.comercial.httputils2service _httputils2service = null;
public bravotro.comercial.xuiviewsutils _xuiviewsutils = null;
public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt returns 0 when the id equals main's home action id and -1 otherwise, so only
// the home action closes the screen.
final int switchVar0 = BA.switchObjectToInt((Object)(_itemid),(int) (mostCurrent._main._id_action_home));
switch (switchVar0) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Reads the first row of CONFIGURACOES into the static settings, finishes with a message when no
// company is set, starts with neither choice selected, and then builds the action bar and the
// controls.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vconectado = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._vfonestatus.GetDataState()).equals("CONNECTED")) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;};
if (_vconectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Conexão de dados indisponivel"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
// Only the first settings row is read.
mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuariocodigo = mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vusuariosenha = mostCurrent._vcursorcnx.GetString("DS_SENHA").trim();
_vempresa = mostCurrent._vcursorcnx.GetString("EMPRESA").trim();
// ID_AMBIENTE "N" selects END_ACESSO as the server base address; any other value selects
// END_AMBIENTE.
if ((mostCurrent._vcursorcnx.GetString("ID_AMBIENTE")).equals("N")) { 
_vendacesso = mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
 }else {
_vendacesso = mostCurrent._vcursorcnx.GetString("END_AMBIENTE").trim();
 };
mostCurrent._vcursorcnx.Close();
// An empty company shows a modal notice and finishes the screen.
if ((_vempresa).equals("") || _vempresa== null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione a empresa nas configurações."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
mostCurrent._label_titulo.Initialize(mostCurrent.activityBA,"");
// Both flags start as the false text, so a tap on Conectar does nothing until a radio button is
// chosen.
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_carregaactionbar();
_carregatela();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// while a transfer runs (the action bar is hidden) the back key is consumed
if (mostCurrent._acb.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// Back while the action bar is hidden returns true and is swallowed. Back while the bar is visible
// returns false, which makes HandleKeyDelayed finish the activity. Any other key returns false and
// reaches the superclass.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}
public static String  _atualizapedidos(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instream) throws Exception{
// Replays each line of the stream as one SQL statement inside a single transaction. A failing line
// is toasted, logged with its text and skipped, and the transaction is still committed with the
// rest. If the reader is not ready, nothing runs, but the stream is closed, the label removed, the
// current client code cleared and the screen finished.
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _vtextreader = null;
String _vtextline = "";
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_vtextreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_vtextline = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_sql1 = mostCurrent._main._vsql;
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Atualizando Pedidos ]"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" Atualizando Pedidos..."),anywheresoftware.b4a.keywords.Common.False);
_label.Initialize(mostCurrent.activityBA,"");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_label.setTextSize((float) (22));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The status label sits at 55% of the height, spans the full width and is 30 dip tall.
mostCurrent._activity.AddView((android.view.View)(_label.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vtextreader.Initialize((java.io.InputStream)(_instream.getObject()));
if (_vtextreader.Ready()==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.BeginTransaction();
_vtextline = _vtextreader.ReadLine();
// each line of the stream is one SQL statement
while (_vtextline!= null) {
try {
_sql1.ExecNonQuery(_vtextline);
_vtextline = _vtextreader.ReadLine();
 } 
       catch (Exception e333) {
			processBA.setLastException(e333);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro Update:  "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("329032481","Error SQL Update: "+_vtextline,0);
// Reading the next line inside the catch keeps the loop moving past a failing statement instead of
// retrying it.
_vtextline = _vtextreader.ReadLine();
 };
 }
;
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
_vtextreader.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
_instream.Close();
_label.RemoveView();
mostCurrent._main._vcodigocliente = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._activity.Finish();
return "";
}
public static String  _carregaactionbar() throws Exception{
// Builds the top bar with a home action using main's home action id; clicks arrive at
// _acb_itemclicked through the ACB event prefix. The background comes from utils._abcolor, called
// with a wrapper around Null. The bar is added first, so it is view 0 of the activity, which
// _conecta_click relies on.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Conexão de dados"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(), (de.amberhome.SimpleActionBar.ActionBar)(anywheresoftware.b4a.keywords.Common.Null))).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregatela() throws Exception{
// Adds two radio buttons that share the vRadio event and differ by tag, E or R, plus the Conectar
// button and the title label.
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorped = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorvisita = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
mostCurrent._vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText(BA.ObjectToCharSequence("Transmitir Pedidos"));
mostCurrent._vradio.setTag((Object)("E"));
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The send radio starts disabled and is enabled only if any pending row exists in PEDIDO, VISITAS
// or PMERCOPE. The queries match the ones _exporta reads.
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vcursorped = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorped = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery(("SELECT * FROM PEDIDO WHERE onAndroid = 1"))));
if (_vcursorped.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_vcursorped.Close();
_vcursorvisita = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorvisita = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado<>'E'")));
if (_vcursorvisita.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_vcursorvisita.Close();
_vcursorpesquisa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpesquisa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM PMERCOPE WHERE PRECODIG>0")));
if (_vcursorpesquisa.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_vcursorpesquisa.Close();
mostCurrent._vradio.setChecked(anywheresoftware.b4a.keywords.Common.False);
// _vradio is reassigned here, so from now on the field refers only to the receive radio; the send
// radio can be reached only by its position among the activity's views.
mostCurrent._vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText(BA.ObjectToCharSequence("Receber Carga/Transmitir Pedidos"));
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vradio.setTag((Object)("R"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vradio.setChecked(anywheresoftware.b4a.keywords.Common.False);
// The receive radio is hidden when main._vpermitereceber is false, which leaves only the send
// choice.
if (mostCurrent._main._vpermitereceber==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._vradio.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._vbtconecta.Initialize(mostCurrent.activityBA,"Conecta");
mostCurrent._vbtconecta.setText(BA.ObjectToCharSequence("Conectar"));
mostCurrent._vbtconecta.setTextSize((float) (16));
mostCurrent._vbtconecta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The button starts 1 dip from the left and is the full width minus 2 dip, leaving 1 dip on each
// side. For example, a 360 dip wide screen gives a 358 dip button.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtconecta.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._label_titulo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label_titulo.setTextSize((float) (18));
mostCurrent._label_titulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The title label sits at half the screen height and shows the current phase of the transfer.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label_titulo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
return "";
}
public static String  _conecta_click() throws Exception{
// Returns at once while neither choice is set. When both user code and password are empty, it
// opens the configuration screen and finishes. Otherwise it records today's date as the last
// transmission, hides the action bar, removes the controls and starts the export.
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)) && (_vreceber).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
if (true) return "";};
if (_vusuariocodigo.length()<1 && _vusuariosenha.length()<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("É necessário efetuar a configuração antes de conectar."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// This date format stays set for later DateTime calls until something changes it; _exporta
// switches it to dd/MM/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
mostCurrent._main._vulttransmissao = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The date is stored both in main and in CONFIGURACOES, before the transfer and whatever its
// result.
mostCurrent._main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ULT_TRANSMISSAO  = '"+mostCurrent._main._vulttransmissao+"'");
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Conectando Servidor ]"));
// After the button and the receive radio are removed, the views left are the action bar at 0, the
// send radio at 1 and the title label at 2, so RemoveViewAt(1) removes the send radio. Adding a
// view earlier in _carregaactionbar or _carregatela would change which view is removed.
mostCurrent._vbtconecta.RemoveView();
mostCurrent._vradio.RemoveView();
mostCurrent._activity.RemoveViewAt((int) (1));
// Both choices start with _exporta; whether a download follows depends on the _venviar checks
// inside the export chain.
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_exporta();};
if ((_vreceber).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_exporta();};
return "";
}
public static String  _deleterecords(anywheresoftware.b4a.sql.SQL _sqlcon,String _name,String _criterio) throws Exception{
// Builds "DELETE FROM" plus the table name, and appends " Where" plus the criterion only when one
// is given. For example, ("cliente", "") gives DELETE FROM cliente.
String _vquery = "";
_vquery = "";
_vquery = "DELETE FROM "+_name;
if (_criterio.equals("")) { 
 }else {
_vquery = _vquery+" Where "+_criterio;
 };
_sqlcon.ExecNonQuery(_vquery);
return "";
}
public static String  _exporta() throws Exception{
// Reads pending orders, visits and survey rows. When all three are empty, the send choice toasts
// and finishes, and the receive choice goes straight to _obterdados. Otherwise it branches on the
// user type returned by utils._gettipousuario. The send work for type 1 and the approval work for
// other types both end in _httpexportardados.
anywheresoftware.b4a.objects.collections.List _vjsonarray = null;
anywheresoftware.b4a.objects.collections.List _vjsonvisita = null;
anywheresoftware.b4a.objects.collections.List _vjsonpesquisa = null;
anywheresoftware.b4a.objects.collections.List _vjsonitens = null;
anywheresoftware.b4a.objects.collections.Map _newjsonobject = null;
anywheresoftware.b4a.objects.collections.Map _vjsonobject = null;
anywheresoftware.b4a.objects.collections.Map _newjsonobjectcombo = null;
anywheresoftware.b4a.objects.collections.Map _jsonobjectpesquisa = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedido = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidosfilhos = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorvisita = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritenscombo = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoraprovacao = null;
anywheresoftware.b4a.objects.LabelWrapper _label_aux = null;
int _i = 0;
int _j = 0;
int _k = 0;
int _y = 0;
int _itenspositioncount = 0;
String _dataaux = "";
long _dateatual = 0L;
double _quantcombo = 0;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _vjsongenerator = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _vjsongenerator_visita = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _vjsongeneratorpesquisa = null;
String _vpostdados = "";
String _vpostaprovacao = "";
_vcursorpedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpedidosfilhos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorvisita = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_label_aux = new anywheresoftware.b4a.objects.LabelWrapper();
_vjsonarray = new anywheresoftware.b4a.objects.collections.List();
_vjsonarray.Initialize();
_vjsonvisita = new anywheresoftware.b4a.objects.collections.List();
_vjsonvisita.Initialize();
_vjsonpesquisa = new anywheresoftware.b4a.objects.collections.List();
_vjsonpesquisa.Initialize();
_vpedidoserro = new anywheresoftware.b4a.objects.collections.List();
_vpedidoserro.Initialize();
_vcursorvisita = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery(("SELECT * FROM VISITAS WHERE enviado<>'E'"))));
_vcursorpedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery(("SELECT * FROM PEDIDO WHERE onAndroid = 1"))));
_vcursorpesquisa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpesquisa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM PMERCOPE WHERE PRECODIG>0 ORDER BY CLIENTE,PRODUTO")));
// The early exit applies only when all three queries return no rows.
if (_vcursorpedido.getRowCount()==0 && _vcursorvisita.getRowCount()==0 && _vcursorpesquisa.getRowCount()==0) { 
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),anywheresoftware.b4a.keywords.Common.True);};
if (!(_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_obterdados();
if (true) return "";
 };
if (_label_aux.IsInitialized()) { 
_label_aux.RemoveView();};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._activity.Finish();};
if (true) return "";
 };
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Gerando Exportação ]"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Gerando Exportação..."),anywheresoftware.b4a.keywords.Common.False);
_label_aux.Initialize(mostCurrent.activityBA,"");
_label_aux.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_label_aux.setTextSize((float) (22));
_label_aux.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_label_aux.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(_label_aux.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_label_aux.setText(BA.ObjectToCharSequence("Pedidos e Itens"));
// switchObjectToInt maps -1 to case 0 and 1 to case 1, and any other value to -1, which falls to
// default. For example, type -1 only receives, type 1 sends full orders, and type 2 sends approval
// statuses.
final int switchVar0 = BA.switchObjectToInt(mostCurrent._utils._gettipousuario(mostCurrent.activityBA),(int) (-1),(int) (1));
switch (switchVar0) {
case 0: {
_obterdados();
if (true) return "";
 break; }
case 1: {
// Pending orders are queried again here, and this second cursor is the one walked below.
_vcursorpedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery(("SELECT * FROM PEDIDO WHERE onAndroid = 1"))));
if (_vcursorpedido.getRowCount()>0) { 
{
final int step52 = 1;
final int limit52 = (int) (_vcursorpedido.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
// an order that fails at any point is reported, left out of the export and kept pending
try {
_newjsonobject = new anywheresoftware.b4a.objects.collections.Map();
_newjsonobject.Initialize();
_vcursorpedido.setPosition(_i);
// dataPedidoLocal must begin with a dd/MM/yyyy date in its first 10 characters, followed by an
// HH:mm:ss time. Both parts are parsed into ticks and formatted back with the same patterns. A
// shorter value throws and sends the order to the catch.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_dataaux = _vcursorpedido.GetString("dataPedidoLocal");
_dataaux = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dataaux.substring((int) (0),(int) (10)),_vcursorpedido.GetString("dataPedidoLocal").substring((int) (10)).trim()));
_dataaux = anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(_dataaux)))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time((long)(Double.parseDouble(_dataaux)));
_newjsonobject.Put((Object)("cliente"),(Object)(_vcursorpedido.GetString("cliente").trim()));
_newjsonobject.Put((Object)("empresa"),(Object)(_vcursorpedido.GetString("empresa").trim()));
_newjsonobject.Put((Object)("operacaoVenda"),(Object)(_vcursorpedido.GetString("operacaoVenda").trim()));
_newjsonobject.Put((Object)("filial"),(Object)(_vcursorpedido.GetString("filial").trim()));
_newjsonobject.Put((Object)("ies_finalidade"),(Object)(_vcursorpedido.GetString("ies_finalidade").trim()));
_newjsonobject.Put((Object)("vendedor"),(Object)(_vusuariocodigo));
_newjsonobject.Put((Object)("dataPedidoLocal"),(Object)(_dataaux));
_newjsonobject.Put((Object)("totalPedido"),(Object)(_vcursorpedido.GetString("totalPedido").trim()));
_newjsonobject.Put((Object)("observacao"),(Object)(_vcursorpedido.GetString("observacao").trim()));
_newjsonobject.Put((Object)("ordemFornecimento"),(Object)(_vcursorpedido.GetString("ordemFornecimento").trim()));
_newjsonobject.Put((Object)("frete"),(Object)(_vcursorpedido.GetString("frete").trim()));
_newjsonobject.Put((Object)("status"),(Object)(_vcursorpedido.GetString("status").trim()));
_newjsonobject.Put((Object)("tabelaPreco"),(Object)(_vcursorpedido.GetString("tabelaPreco").trim()));
_newjsonobject.Put((Object)("condicaoPagto"),(Object)(_vcursorpedido.GetString("condicaoPagto").trim()));
_newjsonobject.Put((Object)("motivoBloqueio"),(Object)(_vcursorpedido.GetString("motivoBloqueio").trim()));
_vcursorpedidosfilhos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The order's items are looked up by its pedidoLocal and attached under itens only when at least
// one exists.
_vcursorpedidosfilhos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal="+_vcursorpedido.GetString("pedidoLocal").trim())));
if (_vcursorpedidosfilhos.getRowCount()>0) { 
_vjsonitens = new anywheresoftware.b4a.objects.collections.List();
_vjsonitens.Initialize();
_itenspositioncount = (int) (_vcursorpedidosfilhos.getRowCount()-1);
{
final int step94 = 1;
final int limit94 = _itenspositioncount;
_j = (int) (0) ;
for (;_j <= limit94 ;_j = _j + step94 ) {
_vjsonobject = new anywheresoftware.b4a.objects.collections.Map();
_vjsonobject.Initialize();
_vcursorpedidosfilhos.setPosition(_j);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Formatting now as a date and parsing it back gives the start of the current day, so prazoEntrega
// on every item is today's date in dd/MM/yyyy.
_dateatual = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_vjsonobject.Put((Object)("empresa"),(Object)(_vcursorpedido.GetString("empresa").trim()));
_vjsonobject.Put((Object)("sequencia"),(Object)(_vcursorpedidosfilhos.GetString("sequencia").trim()));
_vjsonobject.Put((Object)("produto"),(Object)(_vcursorpedidosfilhos.GetString("produto").trim()));
_vjsonobject.Put((Object)("preco"),(Object)(_vcursorpedidosfilhos.GetString("preco").trim()));
_vjsonobject.Put((Object)("precoBase"),(Object)(_vcursorpedidosfilhos.GetString("precoBase").trim()));
_vjsonobject.Put((Object)("quantidade"),(Object)(_vcursorpedidosfilhos.GetString("quantidade").trim()));
_vjsonobject.Put((Object)("quantidadeKG"),(Object)(_vcursorpedidosfilhos.GetString("quantidadeKG").trim()));
_vjsonobject.Put((Object)("prazoEntrega"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateatual)));
// Plain items carry an empty idCombo, while combo items below carry their own combo id.
_vjsonobject.Put((Object)("idCombo"),(Object)(""));
_vjsonitens.Add(_vjsonobject.getObject());
 }
};
_newjsonobject.Put((Object)("itens"),(Object)(_vjsonitens.getObject()));
 };
_vcursoritenscombo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursoritenscombo = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM pedido_item_combo"+" WHERE pedidoLocal="+_vcursorpedido.GetString("pedidoLocal").trim())));
if (_vcursoritenscombo.getRowCount()>0) { 
// A new list is built for combo items and attached under itensCombo, separate from itens.
_vjsonitens = new anywheresoftware.b4a.objects.collections.List();
_vjsonitens.Initialize();
_itenspositioncount = (int) (_vcursoritenscombo.getRowCount()-1);
{
final int step124 = 1;
final int limit124 = _itenspositioncount;
_k = (int) (0) ;
for (;_k <= limit124 ;_k = _k + step124 ) {
_newjsonobjectcombo = new anywheresoftware.b4a.objects.collections.Map();
_newjsonobjectcombo.Initialize();
_vcursoritenscombo.setPosition(_k);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_dateatual = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_newjsonobjectcombo.Put((Object)("empresa"),(Object)(_vcursorpedido.GetString("empresa").trim()));
_newjsonobjectcombo.Put((Object)("sequencia"),(Object)(_vcursoritenscombo.GetString("sequencia").trim()));
_newjsonobjectcombo.Put((Object)("produto"),(Object)(_vcursoritenscombo.GetString("produto").trim()));
_newjsonobjectcombo.Put((Object)("preco"),(Object)(_vcursoritenscombo.GetString("preco").trim()));
_newjsonobjectcombo.Put((Object)("precoBase"),(Object)(_vcursoritenscombo.GetString("precoBase").trim()));
// the combo quantity multiplies the item quantity when the combo defines one
_quantcombo = _pega_quant_combo(_vcursoritenscombo.GetString("idCombo"),_vcursoritenscombo.GetString("produto"));
if (_quantcombo>0) { 
// With a stored quantity of 3 and a combo quantity of 2, the line is sent as 6.0. When no
// combo_item row matches, the stored quantity text is sent unchanged.
_newjsonobjectcombo.Put((Object)("quantidade"),(Object)(_vcursoritenscombo.GetDouble("quantidade")*_quantcombo));
 }else {
_newjsonobjectcombo.Put((Object)("quantidade"),(Object)(_vcursoritenscombo.GetString("quantidade").trim()));
 };
_newjsonobjectcombo.Put((Object)("quantidadeKG"),(Object)(_vcursoritenscombo.GetString("quantidadeKG").trim()));
_newjsonobjectcombo.Put((Object)("prazoEntrega"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateatual)));
_newjsonobjectcombo.Put((Object)("idCombo"),(Object)(_vcursoritenscombo.GetString("idCombo")));
_vjsonitens.Add(_newjsonobjectcombo.getObject());
 }
};
_newjsonobject.Put((Object)("itensCombo"),(Object)(_vjsonitens.getObject()));
 };
// An order is added only after all its fields and item lists have been built, so an exception at
// any step leaves no partial order in the export.
_vjsonarray.Add((Object)(_newjsonobject.getObject()));
 } 
       catch (Exception e212) {
			processBA.setLastException(e212);
// The failing order's pedidoLocal is recorded so that _marcaenviados can set it back to pending
// after a successful upload.
_vpedidoserro.Add((Object)(_vcursorpedido.GetString("pedidoLocal")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Pedido Completo "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("328770453","Pedido: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 }
};
 }else {
// With no orders but pending visits or survey rows, the toast is shown and, for the receive
// choice, the download starts here, while visits and survey rows are still processed below.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (!(_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_obterdados();
 };
 };
_label_aux.setText(BA.ObjectToCharSequence("Visitas"));
if (_vcursorvisita.getRowCount()>0) { 
{
final int step155 = 1;
final int limit155 = (int) (_vcursorvisita.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit155 ;_i = _i + step155 ) {
try {
// Each visit becomes a map with the client, date, reason, linked order and note. A row that throws
// is toasted and left out.
_vjsonobject = new anywheresoftware.b4a.objects.collections.Map();
_vjsonobject.Initialize();
_vcursorvisita.setPosition(_i);
_vjsonobject.Put((Object)("cliente"),(Object)(_vcursorvisita.GetString("cliente").trim()));
_vjsonobject.Put((Object)("data"),(Object)(_vcursorvisita.GetString("data").trim()));
_vjsonobject.Put((Object)("motivo"),(Object)(_vcursorvisita.GetString("motivo").trim()));
_vjsonobject.Put((Object)("id_pedido"),(Object)(_vcursorvisita.GetString("pedido").trim()));
_vjsonobject.Put((Object)("observacao"),(Object)(_vcursorvisita.GetString("observacao").trim()));
_vjsonvisita.Add(_vjsonobject.getObject());
 } 
       catch (Exception e234) {
			processBA.setLastException(e234);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Visitas "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 };
_label_aux.setText(BA.ObjectToCharSequence("Pesquisa"));
if (_vcursorpesquisa.getRowCount()>0) { 
{
final int step178 = 1;
final int limit178 = (int) (_vcursorpesquisa.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit178 ;_y = _y + step178 ) {
try {
_jsonobjectpesquisa = new anywheresoftware.b4a.objects.collections.Map();
_jsonobjectpesquisa.Initialize();
_vcursorpesquisa.setPosition(_y);
// Survey rows are sent with TIPODIG fixed to C. DATADIG is rewritten from dd/MM/yy to yyyy-MM-dd
// by the shared date helper.
_jsonobjectpesquisa.Put((Object)("CLIENTE"),(Object)(_vcursorpesquisa.GetString("CLIENTE").trim()));
_jsonobjectpesquisa.Put((Object)("PRODUTO"),(Object)(_vcursorpesquisa.GetString("PRODUTO").trim()));
_jsonobjectpesquisa.Put((Object)("PRECODIG"),(Object)(_vcursorpesquisa.GetString("PRECODIG").trim()));
_jsonobjectpesquisa.Put((Object)("TIPODIG"),(Object)("C"));
_jsonobjectpesquisa.Put((Object)("DATADIG"),(Object)(mostCurrent._utils._convertdate(mostCurrent.activityBA,_vcursorpesquisa.GetString("DATADIG").trim(),"dd/MM/yy","yyyy-MM-dd")));
_jsonobjectpesquisa.Put((Object)("HORADIG"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,_vcursorpesquisa.GetString("HORADIG").trim(),(int) (0),(int) (5))));
_jsonobjectpesquisa.Put((Object)("OBS"),(Object)(_vcursorpesquisa.GetString("OBS").trim()));
_vjsonpesquisa.Add(_jsonobjectpesquisa.getObject());
 } 
       catch (Exception e267) {
			processBA.setLastException(e267);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Pesquisa "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 };
// A body is posted only when at least one list has entries. For example, two orders and one visit
// give vendedor, senha, versao, empresa, quantidadepedidos=2, dados=[...] and visitas=[...], with
// pesquisa left out. quantidadepedidos counts only the orders that were serialised.
if (_vjsonarray.getSize()>0 || _vjsonvisita.getSize()>0 || _vjsonpesquisa.getSize()>0) { 
_vjsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_vjsongenerator.Initialize2(_vjsonarray);
_vjsongenerator_visita = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_vjsongenerator_visita.Initialize2(_vjsonvisita);
_vjsongeneratorpesquisa = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_vjsongeneratorpesquisa.Initialize2(_vjsonpesquisa);
_vpostdados = "vendedor="+_vusuariocodigo;
_vpostdados = _vpostdados+"&senha="+_vusuariosenha;
_vpostdados = _vpostdados+"&versao="+mostCurrent._main._vappversao;
_vpostdados = _vpostdados+"&empresa="+_vempresa;
_vpostdados = _vpostdados+"&quantidadepedidos="+BA.NumberToString(_vjsonarray.getSize());
if (_vjsonarray.getSize()>0) { 
_vpostdados = _vpostdados+"&dados=";
_vpostdados = _vpostdados+_vjsongenerator.ToString();
 };
if (_vjsonvisita.getSize()>0) { 
_vpostdados = _vpostdados+"&visitas=";
_vpostdados = _vpostdados+_vjsongenerator_visita.ToString();
 };
if (_vjsonpesquisa.getSize()>0) { 
_vpostdados = _vpostdados+"&pesquisa=";
_vpostdados = _vpostdados+_vjsongeneratorpesquisa.ToString();
 };
_httpexportardados(_vpostdados);
 }else {
// Nothing could be serialised, so the label and dialog are removed and the action bar comes back.
// Only the send choice finishes the screen here.
_label_aux.RemoveView();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._activity.Finish();};
 };
 break; }
default: {
// other user types only send the approval status of the orders
_vcursoraprovacao = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only pending orders with status N, L or J are reported.
_vcursoraprovacao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery(("SELECT * FROM PEDIDO WHERE onAndroid = 1 and (status = 'N' or status = 'L' or status = 'J')"))));
_vpostaprovacao = "";
if (_vcursoraprovacao.getRowCount()>0) { 
{
final int step279 = 1;
final int limit279 = (int) (_vcursoraprovacao.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit279 ;_i = _i + step279 ) {
_vcursoraprovacao.setPosition(_i);
// Each order adds "pedidoLocal,status,motivoBloqueio;". For example, orders 12 (N) and 15 (L, with
// reason x) give 12,N,;15,L,x;.
_vpostaprovacao = _vpostaprovacao+_vcursoraprovacao.GetString("pedidoLocal")+","+_vcursoraprovacao.GetString("status")+","+_vcursoraprovacao.GetString("motivoBloqueio")+";";
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),anywheresoftware.b4a.keywords.Common.True);
if (!(_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_obterdados();};
 };
// The approval body sends quantidadepedidos=0 and aprovacao=true, with the raw status list
// appended after dados=.
if (_vpostaprovacao.length()>0) { 
_vpostdados = "vendedor="+_vusuariocodigo;
_vpostdados = _vpostdados+"&versao="+mostCurrent._main._vappversao;
_vpostdados = _vpostdados+"&quantidadepedidos=0";
_vpostdados = _vpostdados+"&empresa="+_vempresa;
_vpostdados = _vpostdados+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
_httpexportardados(_vpostdados+_vpostaprovacao);
 }else {
_label_aux.RemoveView();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._activity.Finish();};
 };
 break; }
}
;
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrappers, resets the static strings to empty and clears the connection flag. It
// runs through initializeGlobals before each activity_create, so values from a previous instance
// do not carry over.
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_vconectado = false;
mostCurrent._vbtconecta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._label_titulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vfonestatus = new anywheresoftware.b4a.phone.Phone();
mostCurrent._ziparc = new com.AB.ABZipUnzip.ABZipUnzip();
mostCurrent._vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_venviar = "";
_vreceber = "";
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vempresa = "";
return "";
}
public static void  _httpexportardados(String _text) throws Exception{
// resume runs synchronously up to the WaitFor on the HTTP job and then returns to the caller; the
// rest runs when the job completes.
ResumableSub_httpExportarDados rsub = new ResumableSub_httpExportarDados(null,_text);
rsub.resume(processBA, null);
}
/**
 * States: 0 posts the body and waits; 13 stores the finished job. On success, 3 toasts and marks
 * rows as sent, then 6 finishes for the send choice or 8 starts the download for receive. On
 * failure, 11 toasts the error and finishes. 12 releases the job, and -1 ends.
 */
public static class ResumableSub_httpExportarDados extends BA.ResumableSub {
public ResumableSub_httpExportarDados(bravotro.comercial.utilscomunicacao parent,String _text) {
this.parent = parent;
this._text = _text;
}
bravotro.comercial.utilscomunicacao parent;
String _text;
bravotro.comercial.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new bravotro.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
// Posts the body to the base address followed by Android.ExportarDados.php.
_j._poststring(mostCurrent._vendacesso+"Android.ExportarDados.php",_text);
// resumes at state 13 when the job has finished
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 1;
_j = (bravotro.comercial.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Envio efetuado com sucesso."),anywheresoftware.b4a.keywords.Common.True);
// Rows are marked as sent only after a successful post; a failed post leaves everything pending
// for the next attempt.
_marcaenviados();
if (true) break;

case 4:
this.state = 9;
if ((mostCurrent._venviar).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._activity.Finish();
 if (true) break;

case 8:
this.state = 9;
_obterdados();
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ocorreu um erro ao enviar os dados "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 if (true) break;

case 12:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
public static String  _importa(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instream) throws Exception{
// In one transaction, empties every listed table and then replays each line of the unzipped text
// as SQL. A failing line is toasted, logged with its text and skipped, and the transaction is
// still committed. The current client code is then cleared and the database compacted.
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _vtextreader = null;
String _vtextline = "";
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_vtextreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_vtextline = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_sql1 = mostCurrent._main._vsql;
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Importando Tabela ]"));
_label.Initialize(mostCurrent.activityBA,"");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_label.setTextSize((float) (22));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_label.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" Importando Tabela..."),anywheresoftware.b4a.keywords.Common.False);
_vtextreader.Initialize((java.io.InputStream)(_instream.getObject()));
if (_vtextreader.Ready()==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.BeginTransaction();
// the imported data replaces all of these tables
_deleterecords(_sql1,"cidade","");
_deleterecords(_sql1,"cliente","");
_deleterecords(_sql1,"combo","");
_deleterecords(_sql1,"combo_item","");
_deleterecords(_sql1,"condicao_pagamento","");
_deleterecords(_sql1,"credito_cliente","");
_deleterecords(_sql1,"estado","");
_deleterecords(_sql1,"estoque","");
_deleterecords(_sql1,"filial","");
_deleterecords(_sql1,"frete","");
_deleterecords(_sql1,"grupo","");
_deleterecords(_sql1,"historicopedido","");
_deleterecords(_sql1,"historicopedidoitem","");
_deleterecords(_sql1,"impostos_fixos","");
_deleterecords(_sql1,"operacaovenda","");
_deleterecords(_sql1,"ordem_coluna","");
_deleterecords(_sql1,"ordem_precos","");
// pedido, pedido_item and pedido_item_combo are emptied like the reference tables, so any order
// still pending locally is removed by an import.
_deleterecords(_sql1,"pedido","");
_deleterecords(_sql1,"pedido_item","");
_deleterecords(_sql1,"pedido_item_combo","");
_deleterecords(_sql1,"permissao","");
_deleterecords(_sql1,"preco_condicao_fixo","");
_deleterecords(_sql1,"preco_especifico","");
_deleterecords(_sql1,"produto","");
_deleterecords(_sql1,"statuspedido","");
_deleterecords(_sql1,"subgrupo","");
_deleterecords(_sql1,"tipologia","");
_deleterecords(_sql1,"titulos","");
_deleterecords(_sql1,"produto_parcial","");
_deleterecords(_sql1,"meta","");
_deleterecords(_sql1,"preco_base","");
_deleterecords(_sql1,"tabela_preco","");
_deleterecords(_sql1,"preco_frete","");
_deleterecords(_sql1,"preco_logistico","");
_deleterecords(_sql1,"tipo_frete","");
_deleterecords(_sql1,"motivovisita","");
_deleterecords(_sql1,"parametro","");
_deleterecords(_sql1,"horario_corte","");
_deleterecords(_sql1,"vendedor","");
_deleterecords(_sql1,"historico_faturamento","");
_deleterecords(_sql1,"PMERCPRO","");
_vtextline = _vtextreader.ReadLine();
while (_vtextline!= null) {
// Letting queued UI messages run between statements keeps the progress dialog drawn during a long
// import.
anywheresoftware.b4a.keywords.Common.DoEvents();
try {
_sql1.ExecNonQuery(_vtextline);
_vtextline = _vtextreader.ReadLine();
 } 
       catch (Exception e581) {
			processBA.setLastException(e581);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro Import:  "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("328704844","Error Import: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+_vtextline,0);
_vtextline = _vtextreader.ReadLine();
 };
 }
;
_sql1.TransactionSuccessful();
_vtextreader.Close();
_sql1.EndTransaction();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
_instream.Close();
_label.RemoveView();
mostCurrent._main._vcodigocliente = "";
try {
// SQLite cannot VACUUM inside a transaction, so this runs after EndTransaction; a failure here is
// only logged.
mostCurrent._main._vsql.ExecNonQuery("VACUUM");
 } 
       catch (Exception e612) {
			processBA.setLastException(e612);
anywheresoftware.b4a.keywords.Common.LogImpl("328704863",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The body is empty; the resumable subs receive the finished job through WaitFor("jobdone")
 * instead.
 */
public static void  _jobdone(bravotro.comercial.httpjob _j) throws Exception{
}
public static String  _marcaenviados() throws Exception{
// Within one transaction, clears the pending flag on every order, then sets it again for each id
// in _vpedidoserro. For example, with pending orders 10, 11 and 12 and order 11 failed, only 11
// stays pending. All visits are marked E and PMERCOPE is emptied.
anywheresoftware.b4a.sql.SQL _sql1 = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1 = mostCurrent._main._vsql;
_sql1.BeginTransaction();
_sql1.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 ");
// the orders left out of the export stay pending
for (int _i = 0; _i < _vpedidoserro.getSize(); _i++) {
_sql1.ExecNonQuery2("UPDATE pedido set onAndroid = 1 where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedidoserro.Get(_i)}));
}
_sql1.ExecNonQuery("UPDATE visitas set enviado = 'E'");
_sql1.ExecNonQuery("DELETE FROM PMERCOPE");
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
return "";
}
public static void  _obterdados() throws Exception{
// Starts the download chain; resume returns to the caller at the WaitFor.
ResumableSub_ObterDados rsub = new ResumableSub_ObterDados(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 shows the dialog and builds the body; 1 and 3 delete an old zip; 6 posts and waits; 23
 * stores the job. On success, 9 saves the zip, and 10 to 18 unzip, import and start the version
 * check. On failure, 21 shows the action bar again. 22 releases the job and hides the dialog on
 * both paths.
 */
public static class ResumableSub_ObterDados extends BA.ResumableSub {
public ResumableSub_ObterDados(bravotro.comercial.utilscomunicacao parent) {
this.parent = parent;
}
bravotro.comercial.utilscomunicacao parent;
String _text = "";
String _vpasta = "";
bravotro.comercial.httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Solicitando informações..."),anywheresoftware.b4a.keywords.Common.False);
_text = "";
_text = _text+"vendedor="+mostCurrent._vusuariocodigo;
_text = _text+"&senha="+mostCurrent._vusuariosenha;
_text = _text+"&empresa="+mostCurrent._vempresa;
if (true) break;

case 1:
this.state = 6;
// Removes a zip left from an earlier run, which is named after the user code.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),mostCurrent._vusuariocodigo+".zip")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),mostCurrent._vusuariocodigo+".zip");
 if (true) break;

case 6:
this.state = 7;
;
_vpasta = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_j = new bravotro.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
// The timeout is 1500000 ms, which is 1500 seconds or 25 minutes, to allow for a large download.
_j._getrequest().setTimeout((int) (1500000));
_j._poststring(mostCurrent._vendacesso+"Android.ImportarDados_v2.php",_text);
// resumes at state 23 when the download has finished
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 7;
_j = (bravotro.comercial.httpjob) result[0];
;
if (true) break;

case 7:
this.state = 22;
if (_j._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The response is written to <user code>.zip in the internal cache, not appended. For example,
// user 123 gives 123.zip.
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_vpasta,mostCurrent._vusuariocodigo+".zip",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
if (true) break;

case 10:
this.state = 19;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpasta,mostCurrent._vusuariocodigo+".zip")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// A text file left from an earlier unzip is deleted before extracting the new one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpasta+"/unZiped",mostCurrent._vusuariocodigo+".txt")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.File.Delete(_vpasta+"/unZiped",mostCurrent._vusuariocodigo+".txt");
 if (true) break;

case 18:
this.state = 19;
;
// The zip is expected to contain <user code>.txt. It is extracted into the unZiped folder and
// imported, then both the text file and the folder are deleted before the version check starts.
mostCurrent._ziparc.ABUnzip(_vpasta+"/"+mostCurrent._vusuariocodigo+".zip",_vpasta+"/unZiped");
_importa(anywheresoftware.b4a.keywords.Common.File.OpenInput(_vpasta+"/unZiped",mostCurrent._vusuariocodigo+".txt"));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped",mostCurrent._vusuariocodigo+".txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"unZiped");
_solicitarversao();
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
;
// After a failed download the action bar becomes visible again, so the back key closes the screen;
// no message is shown here.
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = -1;
;
_j._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;
            }
        }
    }
}
public static double  _pega_quant_combo(String _idcombo,String _produto) throws Exception{
// Returns the quantity from the first combo_item row for the given combo and product, or 0 when
// there is none. Both values are placed unquoted into the query text.
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritenscombo = null;
double _vquant = 0;
_vcursoritenscombo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursoritenscombo = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM combo_item WHERE id_combo = "+_idcombo+" AND produto = "+_produto)));
if (_vcursoritenscombo.getRowCount()>0) { 
_vcursoritenscombo.setPosition((int) (0));
_vquant = _vcursoritenscombo.GetDouble("quantidade");
 };
_vcursoritenscombo.Close();
return _vquant;
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _receberversao() throws Exception{
// Starts the package download; resume returns to the caller at the WaitFor.
ResumableSub_ReceberVersao rsub = new ResumableSub_ReceberVersao(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 requests BuscarVersao.php and waits; 11 stores the job. On success, 3 writes the file
 * and, if it exists, 6 opens it, finishes and exits. On failure, 9 shows the action bar and toasts
 * the error. 10 releases the job.
 */
public static class ResumableSub_ReceberVersao extends BA.ResumableSub {
public ResumableSub_ReceberVersao(bravotro.comercial.utilscomunicacao parent) {
this.parent = parent;
}
bravotro.comercial.utilscomunicacao parent;
bravotro.comercial.httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _iintent = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new bravotro.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._download(mostCurrent._vendacesso+"BuscarVersao.php");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (bravotro.comercial.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The package is saved as bravotro.apk in the external storage root, replacing any earlier copy.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"bravotro.apk",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"bravotro.apk")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// opens the downloaded package with the installer
_iintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The file URI plus the package archive MIME type lets the system installer open the saved file;
// the app then finishes and exits.
_iintent.Initialize(_iintent.ACTION_VIEW,"file:///"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/bravotro.apk");
_iintent.SetType("application/vnd.android.package-archive");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_iintent.getObject()));
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 10:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
public static void  _solicitarversao() throws Exception{
// Starts the version check after an import; resume returns to the caller at the WaitFor.
ResumableSub_SolicitarVersao rsub = new ResumableSub_SolicitarVersao(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 posts to VerificarVersao.php and waits; 19 stores the job. On success, 3 reads the
 * answer, and 4 compares it with the app version. A newer version goes to 7, which asks the user;
 * an equal or older one goes to 14, which finishes. On failure, 17 shows the action bar and the
 * error. 18 releases the job.
 */
public static class ResumableSub_SolicitarVersao extends BA.ResumableSub {
public ResumableSub_SolicitarVersao(bravotro.comercial.utilscomunicacao parent) {
this.parent = parent;
}
bravotro.comercial.utilscomunicacao parent;
bravotro.comercial.httpjob _j = null;
String _vresposta = "";
int _r = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vresposta = "";
_j = new bravotro.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._poststring(mostCurrent._vendacesso+"VerificarVersao.php","");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (bravotro.comercial.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_vresposta = _j._getstring();
 if (true) break;

// Both sides are compared as decimal numbers. For example, 2.1.apk against version 2.0 counts as
// newer, while 2.10.apk counts as 2.1 and is not newer than 2.9. An answer that is not a number
// throws out of resume.
case 4:
this.state = 15;
// the server answers with the file name of the latest version
if (Double.parseDouble(_vresposta.replace(".apk",""))>Double.parseDouble(mostCurrent._main._vappversao)) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Modal Sim/Não dialog: only the positive answer downloads the new package, and any other answer
// closes the screen.
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Uma nova versão está disponível, deseja atualizar agora?"),BA.ObjectToCharSequence("Nova versão"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_receberversao();
 if (true) break;

case 11:
this.state = 12;
mostCurrent._activity.Finish();
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
// With no newer version, the receive chain ends by closing the screen.
mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
// When the check fails, the action bar is shown again and the error message is toasted.
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = -1;
;
_j._release();
if (true) break;

            }
        }
    }
}
public static String  _vradio_click() throws Exception{
// Both radio buttons raise this event, and the sender's tag picks the choice: E sets send only,
// and R sets receive, which also sends pending data first. A tag matching neither leaves the flags
// unchanged.
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vactiverb = null;
_vactiverb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_vactiverb.setObject((android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_vactiverb.getTag()).equals((Object)("E"))) { 
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_vactiverb.getTag()).equals((Object)("R"))) { 
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
