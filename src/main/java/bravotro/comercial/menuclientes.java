/*
 * Runs a client menu screen for an Android app: it first covers the screen with a city spinner, a
 * search box and a client list read from the SQLite tables behind main's shared SQL connection,
 * then, once a client is picked, shows a menu of order-entry and query actions that start other
 * activities. The Android lifecycle methods build a process-wide BA once, wait for the first
 * layout through WaitForLayout, and only then create the activity BA, run the globals and raise
 * activity_create and activity_resume. The static event methods are reached by name through
 * raiseEvent and work on the fields of mostCurrent. Client state is shared with other screens
 * through main's fields, such as the client cursor, the selected client code and the last city
 * used.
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

public class menuclientes extends Activity implements B4AActivity{
	/**
	 * Instance that the static event methods act on; set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set.
	 */
	public static menuclientes mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout more than once per creation; onCreate
	 * resets it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only when null, so it outlives recreated instances of this activity
	 * and keeps the loaded event subs.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume relies on that null to skip its resume
	 * message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu shows no items and
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// On the first creation in the process the BA is built and the device density stored; on
		// later creations a leftover paused instance is finished instead, so two copies never stay
		// alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.menuclientes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (menuclientes).");
				previous.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
	    // Drops the old activity BA reference so nothing reaches the previous instance's views
	    // before the new BA exists.
	    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout created below proceeds for this instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true, the layout wait is posted here after 5 ms;
		// otherwise this method does not post wl and leaves it with the helper.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait; the stale one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.menuclientes");
		// Shared with the process BA as a weak reference, so the process BA does not keep this
		// activity alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.menuclientes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before this activity's globals, whose wrappers
        // activity_create then initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclientes) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
		// activity_create may finish this activity or start another one, so the current instance
		// is checked again before resuming.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclientes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection reaches invalidateOptionsMenu on API 11 and up, so menu items added during
        // activity_create are rebuilt; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before the options menu is built; onCreateOptionsMenu adds them in insertion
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
	        // Enables the action bar home button only when an activity_actionbarhomeclick handler
	        // exists; reflection failures are printed and the menu is still built.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						    getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true takes over the menu and skips the item loop.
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
                    // Items flagged addToBar are shown in the action bar through reflection on API
                    // 11 and up.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click listener raises "<lowercased event name>_click", so a menu event named
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the item with this id raises the home-click event and is consumed; every other item
    // goes to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event on the UI path with the item title as the sender.
	 */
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
    /**
     * Class handle that StartActivity receives when another screen opens this one, as this screen
     * does with getObject of other modules.
     */
    public static Class<?> getObject() {
		return menuclientes.class;
	}
    /**
     * Cached result of subExists, filled on the first key event and reused afterwards; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks see the key first; when one consumes it, activity_keypress is not raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled in a posted runnable and consumed at once;
			// other keys call the handler directly and fall back to the default only when it
			// returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key; a false result on the back key finishes the
		 * activity, so with _activity_keypress below the back key closes this screen whether or
		 * not a client is selected.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result consumes the key, anything else passes
			// it to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it and not the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current instance that finished its creation handles pause; a stale or not yet
        // laid out one returns here.
        if (_activity == null || this != mostCurrent)
            return;
		// Message boxes are dismissed before the activity goes to the background.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            // isFinishing is passed as UserClosed, so leaving by finish reports true and switching
            // away reports false.
            BA.LogInfo("** Activity (menuclientes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
			
        }
        else {
            BA.LogInfo("** Activity (menuclientes) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause marks the process paused and clears mostCurrent, which the static
        // event methods then cannot use until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused, not finishing instance is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so onCreate does not try to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after the lifecycle
        	// call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Static with a weak reference, so a posted message does not hold the activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume event when another instance became current, or none did, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclientes) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA result is delivered before the hook sees the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which creates new, not yet initialized view wrappers on mostCurrent.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event with the permission name
        // and whether it was granted, indexed in step with grantResults.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals of the package's main class through reflection; any failure
     * is rethrown as a RuntimeException and stops the creation.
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
 * Action bar at the top of the screen; its actions use the ids kept in main.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _findicon = null;
/**
 * Menu of actions shown after a client is chosen; each item value is the tag that
 * _listmenu_itemclick dispatches on.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listmenu = null;
/**
 * Client list; each item value is "<client code>-<name>".
 */
public anywheresoftware.b4a.objects.ListViewWrapper _vlvclientes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesquisa = null;
/**
 * City spinner; the chosen city filters the client query.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcidade = null;
/**
 * Full-screen panel that holds the spinner, search box and client list while a client is being
 * chosen.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vpanelcli = null;
/**
 * Today's date as dd/MM/yy, set when an order is about to be entered.
 */
public static String _date = "";
/**
 * Maps each listed client code to "city-state", used for the action bar subtitle.
 */
public anywheresoftware.b4a.objects.collections.Map _vmaplocalid = null;
public anywheresoftware.b4a.objects.IME _vime = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Holds state shared across screens, including the SQL connection, client cursor, selected client
 * code and last city.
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
public bravotro.comercial.menuconsultas _menuconsultas = null;
public bravotro.comercial.notificationservice _notificationservice = null;
public bravotro.comercial.utils _utils = null;
public bravotro.comercial.utilsatualizaversao _utilsatualizaversao = null;
public bravotro.comercial.utilscomunicacao _utilscomunicacao = null;
public bravotro.comercial.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.comercial.httputils2service _httputils2service = null;
public bravotro.comercial.xuiviewsutils _xuiviewsutils = null;

public static String  _acb_itemclicked(int _acn) throws Exception{
// switchObjectToInt gives the index of the matching id: the home action finishes the screen, the
// query action reopens client selection, and any other id does nothing.
switch (BA.switchObjectToInt(_acn,mostCurrent._main._id_action_home,mostCurrent._main._id_action_consulta)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_btnselecionacliente_click();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar goes first because _carregamenu places its list below the bar's top plus height;
// the selection panel is then laid over everything.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vime.Initialize("");
_carregaactionbar();
_carregamenu();
_selecionacliente();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The keyboard is hidden before the decision; with a client selected the screen finishes and true
// is returned, otherwise false is returned and the key handler finishes it on back.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._vime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._main._vcodigocliente.length()>0) { 
mostCurrent._activity.Finish();
return true;
}else {
return false;
}
}else {
return false;
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnselecionacliente_click() throws Exception{
// _selecionacliente rebuilds the selection panel over the screen before StartActivity is called
// with its result.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_selecionacliente()));
return "";
}
public static String  _carregaactionbar() throws Exception{
// Icons are loaded from the assets folder; a missing file fails the whole action bar setup.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._findicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
// Events from the bar use the ACB prefix, so action clicks arrive at _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Menu Cliente"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,mostCurrent._findicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(),(de.amberhome.SimpleActionBar.ActionBar)(anywheresoftware.b4a.keywords.Common.Null))).getObject());
// The bar spans the full width and is 60 dip tall at the top; _carregamenu and
// _vlvclientes_itemclick use that height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregamenu() throws Exception{
int _top = 0;
int _heighttouse = 0;
// The old menu list is removed before a new one is built, so repeated client selections do not
// stack lists.
if (mostCurrent._listmenu.IsInitialized()) { 
mostCurrent._listmenu.RemoveView();};
mostCurrent._listmenu.Initialize(mostCurrent.activityBA,"ListMenu");
// User type 1 also gets the five entry actions, giving nine items; any other type gets only the
// four query items.
if (mostCurrent._utils._gettipousuario(mostCurrent.activityBA)==1) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Digitar Pedido"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pedido_48.png").getObject()),"DigitarPedido");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Registrar Visita"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nvenda_250.png").getObject()),"DigitarVisita");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Listar Pedidos Digitados"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_pedidos_listagem.png").getObject()),"DigitacaoPedido");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Listar Visitas Digitadas"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_visita_negativa_listagem.png").getObject()),"DigitacaoVisitaNegativa");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Pesquisa Mercado"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pesquisa_48.png").getObject()),"DigitacaoPesquisa");
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Dados Cadastrais"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cadastro_48.png").getObject()),"ConsultaDadosCadastrais");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Títulos em Aberto"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titulo_48.png").getObject()),"ConsultaTitulosAberto");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Histórico de Pedidos"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pedido_diario_48.png").getObject()),"ConsultaHistoricoPedido");
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Histórico de Faturamento"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject()),"ConsultaHistoricoFaturamento");
// The first label fills the item height and is centered, as the second line is always empty here.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listmenu.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The list starts just below the action bar.
_top = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
_heighttouse = 0;
// Use the full height of the items (plus dividers) when it fits below the action bar
if ((mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight()*mostCurrent._listmenu.getSize()+(mostCurrent._listmenu.getSize()-1)*2)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top) { 
// With 60 px items and nine entries the list needs 9 * 60 + 8 * 2 = 556 px, and with a 1200 px
// screen and top 160 the space is 1040 px, so 556 is used; a longer list is cut to the space below
// the bar and scrolls.
_heighttouse = (int) ((mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight()*mostCurrent._listmenu.getSize()+(mostCurrent._listmenu.getSize()-1)*2));
 }else {
_heighttouse = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top);
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Placed 1 dip below the bar and across the full width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listmenu.getObject()),(int) (0),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heighttouse);
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each creation; each one is usable only after its Initialize call elsewhere in
// this file.
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._findicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vlvclientes = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._veditpesquisa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistcidade = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vpanelcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vmaplocalid = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vime = new anywheresoftware.b4a.objects.IME();
_date = "";
return "";
}
public static String  _inicializalista() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _greenstatus = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _redstatus = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapstatus = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcidade = null;
String _cidade = "";
int _n = 0;
int _i = 0;
_greenstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_redstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Events from the spinner use the vListCidade prefix, so a city choice arrives at
// _vlistcidade_itemclick.
mostCurrent._vlistcidade.Initialize(mostCurrent.activityBA,"vListCidade");
_vcursorcidade = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each distinct city appears once in the spinner, in name order.
_vcursorcidade = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT DISTINCT cidade FROM cliente ORDER BY cidade"));
{
final int step28 = 1;
final int limit28 = (int) (_vcursorcidade.getRowCount()-1);
// With a step of 1 the loop runs n from 0 to rowCount - 1, and not at all on an empty result.
for (_n = (int) (0) ; (step28 > 0 && _n <= limit28) || (step28 < 0 && _n >= limit28); _n = ((int)(0 + _n + step28)) ) {
_vcursorcidade.setPosition(_n);
_cidade = "";
_cidade = _vcursorcidade.GetString2((int) (0));
mostCurrent._vlistcidade.Add(_cidade);
 }
};
_vcursorcidade.Close();
// The last city used is selected again when main holds one; otherwise the spinner keeps its
// default selection.
if ((mostCurrent._main._ultimacidade).equals("") == false) { 
mostCurrent._vlistcidade.setSelectedIndex(mostCurrent._vlistcidade.IndexOf(mostCurrent._main._ultimacidade));};
// Selects the clients of the chosen city, or of the city used last time, ordered by name.
// dias_atraso counts each client's titles with a positive ATRASO, and the list uses that count to
// choose a red or green marker. The client cursor of the previous list is closed first.
if (mostCurrent._main._vcursor.IsInitialized()) mostCurrent._main._vcursor.Close();
mostCurrent._main._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT *, (SELECT COUNT(*) FROM TITULOS T WHERE T.CLIENTE = CLIENTE.idCliente AND ATRASO>0) as dias_atraso FROM CLIENTE WHERE cidade = ? ORDER BY nome", new String[] {mostCurrent._vlistcidade.getSelectedItem()}));
mostCurrent._vmaplocalid.Initialize();
// With no clients for the city the user is sent to configuration and this screen finishes, though
// the rest of the list setup still runs.
if (mostCurrent._main._vcursor.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Efetue a configuração e receba a carga para poder continuar."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
mostCurrent._activity.Finish();
 };
// Events from the search box use the vEditPesquisa prefix, so typing arrives at
// _veditpesquisa_textchanged.
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
mostCurrent._veditpesquisa.setHint("Digite o Nome ou codigo do cliente");
mostCurrent._vlvclientes.Initialize(mostCurrent.activityBA,"vLVClientes");
mostCurrent._vlvclientes.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlvclientes.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlvclientes.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlvclientes.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlvclientes.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlvclientes.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlvclientes.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._vlvclientes.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_greenstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_greenstatus = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_verde.png");
_redstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_redstatus = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_vermelho.png");
// The list is cleared before filling, so calling this again does not duplicate clients.
mostCurrent._vlvclientes.Clear();
{
final int step71 = 1;
final int limit71 = (int) (mostCurrent._main._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71); _i = ((int)(0 + _i + step71)) ) {
mostCurrent._main._vcursor.setPosition(_i);
// Red marker for clients with overdue titles, green otherwise
if (mostCurrent._main._vcursor.GetInt("dias_atraso")>0) { 
_bitmapstatus = _redstatus;}
else {
_bitmapstatus = _greenstatus;};
// The first line shows the name, the second "code-city-state", and the value "code-name" is what
// the click and auto-selection split on.
mostCurrent._vlvclientes.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._main._vcursor.GetString("nome")),BA.ObjectToCharSequence(mostCurrent._main._vcursor.GetString("idCliente")+"-"+mostCurrent._main._vcursor.GetString("cidade").trim()+"-"+mostCurrent._main._vcursor.GetString("estado").trim()),(android.graphics.Bitmap)(_bitmapstatus.getObject()),mostCurrent._main._vcursor.GetString("idCliente")+"-"+mostCurrent._main._vcursor.GetString("nome"));
mostCurrent._vmaplocalid.Put((Object)(mostCurrent._main._vcursor.GetString("idCliente")),(Object)(mostCurrent._main._vcursor.GetString("cidade").trim()+"-"+mostCurrent._main._vcursor.GetString("estado").trim()));
// Lets queued UI messages run between rows while a long client list fills.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
return "";
}
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
String _tela = "";
_tela = "";
// The item value is the tag given to each entry in _carregamenu.
_tela = BA.ObjectToString(_value);
// Client selection is handled even when no client is chosen yet; every other action needs a
// selected client code.
if ((_tela).equals("SelecionaCliente")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_selecionacliente()));};
if (mostCurrent._main._vcodigocliente.length()>0) { 
switch (BA.switchObjectToInt(_value,"SelecionaCliente","DigitacaoPedido","DigitacaoVisitaNegativa","DigitarPedido","DigitarVisita","DigitacaoPesquisa","DigitacaoNaoVenda","ConsultaDadosCadastrais","ConsultaTitulosAberto","ConsultaHistoricoPedido","ConsultaHistoricoFaturamento","ConsultaCurva")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_selecionacliente()));
 break; }
case 1: {
// Listing actions set both main flags to false before the listing screen opens.
mostCurrent._main._chamadigitacao = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._vgravavisita = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedidolistagem.getObject()));
 break; }
case 2: {
mostCurrent._main._chamadigitacao = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._vgravavisita = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaovisitanegativa.getObject()));
 break; }
case 3: {
// The date format is set before formatting, so _date and the last transmission date compare as
// dd/MM/yy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_date = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Orders may only be entered when the last data load happened today
if (mostCurrent._utils._datenod(mostCurrent.activityBA,mostCurrent._main._vulttransmissao,_date)==0) { 
mostCurrent._main._chamadigitacao = anywheresoftware.b4a.keywords.Common.True;
// A new order is started with operation N, and the visit is recorded with it.
mostCurrent._main._voperacaopedido = "N";
mostCurrent._main._vgravavisita = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedido.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("É necessário receber carga antes de digitar pedidos."),BA.ObjectToCharSequence("Atenção"),processBA);
// Without today's data load the screen finishes and the communication screen opens with receiving
// allowed.
mostCurrent._activity.Finish();
mostCurrent._main._vpermitereceber = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilscomunicacao.getObject()));
 };
 break; }
case 4: {
// Visit registration sets the entry flag true and the visit-recording flag false before opening
// the visit screen.
mostCurrent._main._chamadigitacao = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._vgravavisita = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaovisitanegativa.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopesquisa.getObject()));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaonaovenda.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultatitulosaberto.getObject()));
 break; }
case 9: {
// Both history queries set the total-history flag to false, so they open limited to this client.
mostCurrent._main._vhistoricototal = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
 break; }
case 10: {
mostCurrent._main._vhistoricototal = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultafaturamentos.getObject()));
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultacurvacliente.getObject()));
 break; }
}
;
 };
return "";
}
public static String  _pegacliente() throws Exception{
int _i = 0;
String _x = "";
// Rebuilds the list for the stored city, then clicks the item whose client code matches
// main._vcodigocliente, stopping at the first match.
_inicializalista();
if (mostCurrent._vlvclientes.getSize()>0) { 
{
final int step92 = 1;
final int limit92 = (int) (mostCurrent._vlvclientes.getSize()-1);
for (_i = (int) (0) ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92); _i = ((int)(0 + _i + step92)) ) {
_x = "";
_x = BA.ObjectToString(mostCurrent._vlvclientes.GetItem(_i));
// The text before the first hyphen is compared, so the value "123-ACME" matches the stored code
// "123".
if ((mostCurrent._main._vcodigocliente).equals(mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vlvclientes.GetItem(_i)),(int) (0),_x.indexOf("-")))) { 
_vlvclientes_itemclick(_i,mostCurrent._vlvclientes.GetItem(_i));
break;};
 }
};
 };
// The keyboard is hidden whether or not a match was found.
mostCurrent._vime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _recarregarlista() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _greenstatus = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _redstatus = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _status = null;
String _pesquisa = "";
String _clientelista = "";
String _nomelista = "";
int _i = 0;
_greenstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_redstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_status = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The list and the code-to-place map are emptied before refilling, so they keep matching the
// filtered rows.
mostCurrent._vlvclientes.Clear();
mostCurrent._vmaplocalid.Initialize();
_greenstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_greenstatus = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_verde.png");
_redstatus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_redstatus = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_vermelho.png");
_pesquisa = "";
// Filters the rows of main's current client cursor, the one opened for the chosen city, without a
// new query.
_pesquisa = mostCurrent._veditpesquisa.getText().trim();
{
final int step138 = 1;
final int limit138 = (int) (mostCurrent._main._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step138 > 0 && _i <= limit138) || (step138 < 0 && _i >= limit138); _i = ((int)(0 + _i + step138)) ) {
mostCurrent._main._vcursor.setPosition(_i);
_clientelista = "";
_clientelista = mostCurrent._main._vcursor.GetString("idCliente");
_nomelista = "";
_nomelista = mostCurrent._main._vcursor.GetString("nome");
// Match the search text against the client code or the name
if ((_clientelista.indexOf(_pesquisa.toUpperCase().trim())>-1) || (_nomelista.toUpperCase().indexOf(_pesquisa.toUpperCase().trim())>-1)) { 
if (mostCurrent._main._vcursor.GetInt("dias_atraso")>0) { 
_status = _redstatus;}
else {
_status = _greenstatus;};
mostCurrent._vlvclientes.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._main._vcursor.GetString("nome")),BA.ObjectToCharSequence(mostCurrent._main._vcursor.GetString("idCliente")+"-"+mostCurrent._main._vcursor.GetString("cidade").trim()+"-"+mostCurrent._main._vcursor.GetString("estado").trim()),(android.graphics.Bitmap)(_status.getObject()),mostCurrent._main._vcursor.GetString("idCliente")+"-"+mostCurrent._main._vcursor.GetString("nome"));
mostCurrent._vmaplocalid.Put((Object)(mostCurrent._main._vcursor.GetString("idCliente")),(Object)(mostCurrent._main._vcursor.GetString("cidade").trim()+"-"+mostCurrent._main._vcursor.GetString("estado").trim()));
// Redraws the list after each added row, while DoEvents keeps the screen responsive during the
// loop.
mostCurrent._vlvclientes.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
return "";
}
public static String  _selecionacliente() throws Exception{
// A previous selection panel is removed before a new one is built, so reopening the selection does
// not stack panels.
if (mostCurrent._vpanelcli.IsInitialized()) { 
mostCurrent._vpanelcli.RemoveView();};
mostCurrent._vpanelcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanelcli.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The list setup runs first, because the panel adds the spinner, search box and list views it
// initializes.
_inicializalista();
mostCurrent._vpanelcli.AddView((android.view.View)(mostCurrent._vlistcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanelcli.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The spinner sits at 1 dip and the search box at 41 dip, each 40 dip tall; the list fills from 82
// dip to the bottom.
mostCurrent._vpanelcli.AddView((android.view.View)(mostCurrent._vlvclientes.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (82)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (82))));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanelcli.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Focus goes to the search box so typing starts the filter at once.
mostCurrent._veditpesquisa.RequestFocus();
// The panel covers the whole screen, action bar included, until a client is chosen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _veditpesquisa_textchanged(String _old,String _new) throws Exception{
// While typing, wait for at least 4 characters before filtering
if (_new.trim().length()<4 && _old.length()<_new.length()) { 
if (true) return "";
 };
// The progress dialog cannot be cancelled and is hidden after the reload returns.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando"),anywheresoftware.b4a.keywords.Common.False);
_recarregarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _vlistcidade_itemclick(int _position,Object _value) throws Exception{
String _cidade = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando"),anywheresoftware.b4a.keywords.Common.False);
_cidade = mostCurrent._vlistcidade.getSelectedItem();
// Runs the same client query as the list setup for the newly chosen city. The city is then stored
// in main so it is selected again next time. The previous city's client cursor is closed first.
mostCurrent._main._vcursor.Close();
mostCurrent._main._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT *, (SELECT COUNT(*) FROM TITULOS WHERE CLIENTE = cli.idCliente AND ATRASO>0) as dias_atraso  FROM CLIENTE cli WHERE cidade=? ORDER BY nome", new String[] {_cidade}));
mostCurrent._main._ultimacidade = _cidade;
_recarregarlista();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Splits the item value at its first hyphen into client code and name, stores the code in main,
 * warns about overdue titles, then replaces the selection panel with the action menu.
 */
public static String  _vlvclientes_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _botao = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btnhome = null;
String _x = "";
_botao = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
_x = "";
_x = BA.ObjectToString(_value);
// Item values have the form "<client code>-<name>"
mostCurrent._main._vcodigocliente = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (0),_x.indexOf("-"));
_x = BA.ObjectToString(_value);
// For "123-ACME LTDA" the title becomes "ACME LTDA", the text after the first hyphen.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_x,(int) (_x.indexOf("-")+1),(int) (_x.length()-_x.indexOf("-")-1))));
// The subtitle shows the code and its "city-state" from the map, or an empty place when the code
// is not in it.
mostCurrent._acb.setSubTitle(BA.ObjectToCharSequence(mostCurrent._main._vcodigocliente+" - "+BA.ObjectToString(mostCurrent._vmaplocalid.GetDefault((Object)(mostCurrent._main._vcodigocliente),(Object)("")))));
_btnhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The home action's view is looked up so the button below can start right after its width.
_btnhome = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btnhome, (android.widget.ImageView)(mostCurrent._acb.GetActionView(mostCurrent._main._id_action_home)));
// The button's click raises btnSelecionaCliente_click, which reopens the client selection.
_botao.Initialize(mostCurrent.activityBA,"btnSelecionaCliente");
_botao.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vime.HideKeyboard(mostCurrent.activityBA);
// Any title of this client with a positive ATRASO shows the financial warning before the menu
// appears.
if (Double.parseDouble(mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM TITULOS WHERE CLIENTE = ? AND ATRASO>0", new String[] {mostCurrent._main._vcodigocliente}))>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cliente com problema(s) financeiro(s)!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);};
// The client's price table code is stored in main for the screens opened from the menu.
mostCurrent._main._vtabelacliente = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT Tabela FROM Cliente WHERE idCliente = ?", new String[] {mostCurrent._main._vcodigocliente});
if (mostCurrent._vpanelcli.IsInitialized()) { 
mostCurrent._vpanelcli.RemoveView();};
// The menu is rebuilt so its items follow the user type again, and the stale list is removed
// first.
_carregamenu();
// Transparent button over the action bar title to reopen the client selection
mostCurrent._activity.AddView((android.view.View)(_botao.getObject()),_btnhome.getWidth(),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_btnhome.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Keeps the button above the action bar so touches on the title reach it.
_botao.BringToFront();
return "";
}
/**
 * Polls every 5 ms until the layout has a width, fixes the layout size to its measured values, and
 * then runs afterFirstLayout once on the current instance.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        // Stops when layout has already completed or no instance is current, so an old runnable
        // cannot run creation twice.
        if (menuclientes.afterFirstLayout || menuclientes.mostCurrent == null)
            return;
        if (menuclientes.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The measured size is written into the layout params so later views are placed against a
        // fixed size.
        menuclientes.mostCurrent.layout.getLayoutParams().height = menuclientes.mostCurrent.layout.getHeight();
        menuclientes.mostCurrent.layout.getLayoutParams().width = menuclientes.mostCurrent.layout.getWidth();
        menuclientes.afterFirstLayout = true;
        menuclientes.mostCurrent.afterFirstLayout();
    }
}
}
