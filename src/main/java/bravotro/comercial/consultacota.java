/*
 * Shows a quota-tracking screen as an Android activity that drills through four levels of ACOTA
 * rows, each shown as a scrollable grid with a header panel and six read-only summary fields for
 * the selected row. The lifecycle methods keep one current instance in the static mostCurrent,
 * build the process-wide processBA once, and wait for the first real layout. They then raise the
 * globals, activity_create and activity_resume events, whose names match the underscore-prefixed
 * methods further down. Navigation state lives in static fields: _vtipo holds the current level,
 * while _vprocesso and _vcodgsc hold the keys picked at levels 2 and 3 and are bound into the
 * deeper queries, so a level can only load usefully after the levels above it have set those keys.
 * Grid geometry is shared through arrays and counters on the main module, which each grid loader
 * rewrites before it builds views.
 */
package bravotro.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.SimpleActionBar.ActionBar;

import java.lang.ref.WeakReference;

/**
 * Each instance registers itself as mostCurrent on create and on resume. The static methods below
 * reach views and cursors through mostCurrent, so they only work while an instance is current and
 * past its first layout.
 */
public class consultacota extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The layout
	 * poll, afterFirstLayout and ResumeMessage compare against it so that instances no longer in
	 * front do nothing.
	 */
	public static consultacota mostCurrent;
	/**
	 * Reset to false on every onCreate and set to true by WaitForLayout once the layout has a
	 * width, which stops any further polling for that creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the first-time flag and then cleared, so later recreations report false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only by the first onCreate and reused by every later
	 * instance; all events and hooks go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to the layout, created in afterFirstLayout. It stays null before
     * that, which onResume uses to tell the first resume from later ones.
     */
    BA activityBA;
    /**
     * Wrapper around this activity, used as the sender for key and pause events. It is null until
     * afterFirstLayout runs, and onPause returns early while it is null.
     */
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and turned into real menu entries in onCreateOptionsMenu; it
     * stays null when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists, looked up on the first key press only; null means
     * not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public consultacota() {
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claim current status first so callbacks that read mostCurrent act on this instance.
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads this class's event subs
		// and records the display density for layout scaling. A recreation reuses all of it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.consultacota");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a recreation, an older instance kept by onPause is finished so only one copy
			// stays alive; the p != this check keeps the new instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultacota).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create and marked the
        // runtime unpaused again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drop the link to the previous instance's activity runtime; afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		// The BALayout is the content view that every view added through _activity lands in. Its
		// real size is only known after the first layout pass.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this creation so the WaitForLayout below polls again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here, 5 ms out, only when startFromActivity returns true; wl is also
        // passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the current instance's layout has a nonzero
	 * width, then pins the layout params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run left over after the layout was already handled, or after no instance is
			// current, does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable reschedules
			// itself instead of building views on a zero-sized screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copy the measured height and width into the layout params so later layout passes
			// keep this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that a queued poll running afterwards returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and raises the startup events in a fixed order: globals,
	 * then activity_create with isFirst, then activity_resume. If a newer instance takes over at
	 * either check, the rest is skipped.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.consultacota");
        
        // Published as a weak reference so the shared runtime can reach this activity's runtime
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restart view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on the first creation and a CREATE event
        // carrying both runtimes and this instance, and the activity wrapper is rebuilt for shell
        // use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.consultacota", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the per-activity globals event, so activity_create sees
        // freshly reset fields. _globals empties _vquery, which is why _activity_create assigns it
        // afterwards.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultacota) Create " + (isFirst ? "(first time)" : "") + " **");
        // Only the first creation in the process passes true here, because isFirst is cleared
        // straight after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started something that replaced this instance; in that case
		// this instance is not resumed here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultacota) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection so that items added during
        // activity_create show up; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list on first use. Items only become menu entries when onCreateOptionsMenu next
	 * runs.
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
            // When an activity_actionbarhomeclick sub exists, the system action bar's home button
            // is enabled by reflection; any exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation, and the method reports the menu as
        // shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		// Each item keeps its title and optional icon, and items marked addToBar are requested in
		// the bar on API 11 and above. Clicks raise the item's event name, lowercased with BA.cul,
		// followed by _click.
		for (final B4AMenuItem bmi : menuItems) {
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is handled as the home button and raised as activity_actionbarhomeclick; any other
    // item goes to the default handling.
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
    // The hook may change the menu, but its result is ignored and the menu is always reported as
    // shown.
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
       // The focus event is raised only when a matching sub exists, with the new focus state as
       // its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one lowercased event name. Each click raises that name plus _click with the item
	 * title as sender, and the click is always reported as consumed.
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
     * Returns the class itself, letting callers refer to this activity type.
     */
    public static Class<?> getObject() {
		return consultacota.class;
	}

@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // A hook returning true consumes the key before any event is raised.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
        // The existence lookup runs once and is cached for the life of this instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once, and activity_keypress runs on
            // a later handler turn. Whether the activity then finishes depends on that event's
            // result inside runDirectly.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
	    		android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the event inline; if the event does not consume the key, default
                // handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code. run() is the posted form, used for back, and it
     * discards the result.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // A null or true result counts as handled. A false result for the back key finishes
		    // the activity, so the back action still happens. False for any other key returns
		    // false, which lets default handling run.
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
    	// Same pattern as onKeyDown without the delayed back path: hook first, then a cached
    	// existence check, and a null or true event result consumes the key.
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
		// Replacing the stored intent makes getIntent return the newest intent rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no wrapper or activity runtime, so nothing is
        // raised. An instance that is no longer current also skips everything.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            // UserClosed, both in this log and in activity_pause, is isFinishing: true when the
            // activity is going away rather than only going to the background.
            BA.LogInfo("** Activity (consultacota) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (consultacota) Pause event (activity is not paused). **");
        }
		if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the runtime paused and clears mostCurrent. Static code that reaches
        // views through mostCurrent must not run until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
    
        // An instance that is only backgrounded is remembered, so that a later onCreate of a new
        // instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate does not try to finish this one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // Retake current status, which onPause cleared on a real pause.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself. Later resumes post a ResumeMessage so the event runs after the
        // system call returns.
        if (activityBA != null) { //will skip only in the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the resumed activity weakly and raises activity_resume only if that activity is still
      * current when the message runs. A quick pause or replacement in between drops the event.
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
            BA.LogInfo("** Activity (consultacota) Resume **");
		    if (mostCurrent != null)
    		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event synchronously. afterFirstLayout calls it before activity_create on
	 * every creation, so per-activity fields are reset each time.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per permission, with the permission name and a
	 * flag: a grant result of 0 is reported as true and any other value as false. For two
	 * permissions with results 0 and -1, that gives (name1, true) and then (name2, false).
	 */
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Finds the package's main class by name and invokes its static initializeProcessGlobals by
	 * reflection. Any failure, such as a missing class or method, is rethrown unchecked and aborts
	 * startup.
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
 * Current drill level as text. Each grid loader writes it, and the action bar handler, the cell
 * click and the summary code switch on it.
 */
public static String  _vtipo = "";
/**
 * Key of the row picked at level 2, read from the PROCESSO column. It is bound as the parameter of
 * the level 3 query and the first parameter of the level 4 query.
 */
public static String  _vprocesso = "";
/**
 * Key of the row picked at level 3, read from CD_CLASSEP. It is bound as the second parameter of
 * the level 4 query.
 */
public static String  _vcodgsc = "";
/**
 * Select list with display aliases. _activity_create sets it, and it is spliced into the level 2
 * and level 4 queries.
 */
public static String  _vquery = "";
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _avancaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _retrocedeicon = null;
/**
 * One cursor per level. Each loader closes its level's previous cursor before replacing it, and
 * cell clicks reposition the cursor of the current level.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorgeral = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorprocesso = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorclasse = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritem = null;
/**
 * Six read-only summary fields, created in _globals and then initialized, filled and placed by
 * _mostradados.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _veditdados = null;
/**
 * Header row of the grid, filled by utils._gridsetheader and placed above the scroll view.
 * _vscrollview_scrollchanged moves it sideways.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _vscrollview = null;
public b4a.example.dateutils _dateutils = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.notify _notify = null;
public bravotro.comercial.consultaaprovacao _consultaaprovacao = null;
public bravotro.comercial.consultaaprovacaoitens _consultaaprovacaoitens = null;
public bravotro.comercial.consultaclientes _consultaclientes = null;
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
 * Maps the action id to 0 for home, 1 for forward and 2 for back. Forward loads the level below
 * and back the level above; there is no move past level 4 and none above level 1.
 */
public static String  _acb_itemclicked(int _actionid) throws Exception{
 // vTipo levels: 1 = Geral, 2 = Processo, 3 = Classe, 4 = Item
switch (BA.switchObjectToInt(_actionid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_avanca,mostCurrent._main._id_action_retrocede)) {
case 0: {
// Home closes this screen.
mostCurrent._activity.Finish();
break; }
case 1: {
if ((_vtipo).equals("1")) { 
_carregagridprocesso();
 }else if((_vtipo).equals("2")) { 
_carregagridclasse();
 }else if((_vtipo).equals("3")) { 
_carregagriditem();
 };
 break; }
case 2: {
if ((_vtipo).equals("2")) { 
_carregagridgeral();
 }else if((_vtipo).equals("3")) { 
_carregagridprocesso();
 }else if((_vtipo).equals("4")) { 
_carregagridclasse();
 };
 break; }
}
;
// The loaders have already set _vtipo to the new level, so the arrows and title below follow the
// level just shown. For example, pressing forward at level 2 loads the class grid, _vtipo becomes
// 3, and both arrows show with the title Classe.
if ((_vtipo).equals("1")) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_retrocede,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_avanca,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Geral"));
 }else if((_vtipo).equals("2")) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_retrocede,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_avanca,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Processo"));
 }else if((_vtipo).equals("3")) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_retrocede,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_avanca,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Classe"));
 }else if((_vtipo).equals("4")) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_retrocede,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_avanca,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Item"));
 };
return "";
}
/**
 * Sets a white background, then the action bar, then the level 1 grid. _vquery must be set before
 * any level 2 or level 4 load, because those queries splice it in.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vquery = "DS_COTA 'Descrição', QT_COTA 'Qt.Cota', VLPMCOTA 'P.M.Cota', QT_FAT 'Qt.Fat.', VLPMFAT 'P.M.Fat.', VLPERCQTDE '% Qtde.', VLPERCPRE  '% P.M.'";
_carregaactionbar();
_carregagridgeral();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume reloads the level 1 grid. On the first creation the grid is therefore built twice,
 * once from activity_create and once from the resume that afterFirstLayout raises; each load
 * removes the previous header and scroll view first.
 */
public static String  _activity_resume() throws Exception{
_carregagridgeral();
return "";
}
/**
 * Loads three icons from the assets folder and builds the action bar with a home action and back
 * and forward actions. Back is hidden because level 1 has nothing above it.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._avancaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"avanca_48.png").getObject()));
mostCurrent._retrocedeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"retrocede_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Acompanhamento de Cota"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_retrocede,(android.graphics.drawable.Drawable)(mostCurrent._retrocedeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_avanca,(android.graphics.drawable.Drawable)(mostCurrent._avancaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_retrocede,anywheresoftware.b4a.keywords.Common.False);
// The bar's background drawable comes from utils._abcolor.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Geral"));
// The bar spans the full width, 60 dip high, at the top. Every grid header is placed from the
// bar's top plus its height, so this must run before any grid loader.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Level 3: lists ACOTA rows joined to CPRODUTO on CD_CLASSEP for the chosen _vprocesso, with a
 * wide first column for the description.
 */
public static String  _carregagridclasse() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
int _i = 0;
int _r = 0;
String[] _headers = null;
String[] _paramslinha = null;
int _colheader = 0;
int _linheaderheight = 0;
int _x = 0;
// The first column is left-aligned and 250 dip wide, and the next six are 100 dip each. Columns
// past index 6 keep whatever widths main already holds.
mostCurrent._main._columnalign[(int) (0)] = "L";
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (6)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
// Set before the query because _vtipo is spliced into its TP_COTA filter.
mostCurrent._vtipo = BA.NumberToString(3);
// Close the previous level 3 cursor before replacing it.
if (mostCurrent._vcursorclasse.IsInitialized()) { 
mostCurrent._vcursorclasse.Close();};
mostCurrent._vcursorclasse.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT DS_CLASSEP 'Descrição', QT_COTA 'Qt.Cota', VLPMCOTA 'P.M.Cota', QT_FAT 'Qt.Fat.', VLPMFAT 'P.M.Fat.', VLPERCQTDE '% Qtde.', VLPERCPRE  '% P.M.', * FROM ACOTA INNER JOIN CPRODUTO ON ACOTA.CD_CLASSEP = CPRODUTO.CD_CLASSEP WHERE TP_COTA='"+_vtipo+"' AND PROCESSO=?",new String[] {String.valueOf(_vprocesso)})));
mostCurrent._main._numberofcolumns = mostCurrent._vcursorclasse.getColumnCount();
// totalcolumnwidth becomes the running left edges of the columns: entry 0 is the line width, and
// entry i+1 adds column i. With a line width of 1 and, at density 1, widths of 250 and 100, the
// first entries are 1, 251 and 351. The entry at index numberofcolumns is the full grid width.
// columnwidth_1 is each width less the line width.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;(step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31) ;_i = ((int)(0 + _i + step31))  ) {
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) ((mostCurrent._main._totalcolumnwidth[_i])+mostCurrent._main._columnwidth[_i]);
 }
};
// Top of the header row, just under the action bar.
_linheaderheight = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
// Removing the old header and scroll view keeps repeated loads from stacking grids on top of each
// other.
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
// The scroll view's inner panel is as wide as all the columns together, with an initial height of
// 1; its events use the vScrollView prefix.
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection resets to row 0 before the rows are rebuilt.
mostCurrent._main._selectedrow = 0;
// Header texts are the cursor's column names: the aliases of the listed columns followed by every
// column that the * part adds.
_headers = new String[mostCurrent._vcursorclasse.getColumnCount()];
java.util.Arrays.fill(_headers,"");
{
final int step49 = 1;
final int limit49 = (int) (mostCurrent._vcursorclasse.getColumnCount()-1);
_colheader = (int) (0) ;
for (;(step49 > 0 && _colheader <= limit49) || (step49 < 0 && _colheader >= limit49) ;_colheader = ((int)(0 + _colheader + step49))  ) {
_headers[_colheader] = mostCurrent._vcursorclasse.GetColumnName(_colheader);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows = (int) (0);
{
final int step54 = 1;
final int limit54 = (int) (mostCurrent._vcursorclasse.getRowCount()-1);
_r = (int) (0) ;
// Each cursor row becomes one grid row of strings, read by column index with GetString2.
for (;(step54 > 0 && _r <= limit54) || (step54 < 0 && _r >= limit54) ;_r = ((int)(0 + _r + step54))  ) {
mostCurrent._vcursorclasse.setPosition(_r);
_paramslinha = new String[mostCurrent._vcursorclasse.getColumnCount()];
java.util.Arrays.fill(_paramslinha,"");
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._vcursorclasse.getColumnCount()-1);
_x = (int) (0) ;
for (;(step58 > 0 && _x <= limit58) || (step58 < 0 && _x >= limit58) ;_x = ((int)(0 + _x + step58))  ) {
_paramslinha[_x] = mostCurrent._vcursorclasse.GetString2(_x);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_paramslinha,mostCurrent._vscrollview);
 }
};
// With at least one row, the first row is selected, the cursor is moved to it and the summary
// fields are filled. An empty result skips this, and the summary fields keep their previous texts.
if (mostCurrent._vcursorclasse.getRowCount()>0) { 
_rc = new bravotro.comercial.main._rowcol();
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursorclasse.setPosition((int) (0));
_mostradados();
 };
// The header sits 1 dip below the action bar, as wide as all the columns and one row tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_linheaderheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]),mostCurrent._main._rowheight);
// The scroll view starts 1 dip below the header and spans the screen width. Its height is the
// screen height less the header bottom less 80 dip, which leaves exactly the two 40 dip rows used
// by the summary fields. On an 800 px tall screen at density 1 with the header bottom at 100, that
// is 800 − 100 − 80 = 620 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
return "";
}
/**
 * Level 1: all ACOTA rows with TP_COTA 1, with six numeric columns listed first and no bound
 * parameters.
 */
public static String  _carregagridgeral() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
int _i = 0;
int _r = 0;
String[] _headers = null;
String[] _paramslinha = null;
int _linheaderheight = 0;
int _x = 0;
// Resets the shared column settings before setting six widths of 100 dip. The other loaders skip
// this reset and only overwrite the first seven widths and the first alignment.
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._vtipo = BA.NumberToString(1);
if (mostCurrent._vcursorgeral.IsInitialized()) { 
mostCurrent._vcursorgeral.Close();};
// The only level query without bound parameters; it depends on _vtipo alone.
mostCurrent._vcursorgeral.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT QT_COTA 'Qt.Cota', VLPMCOTA 'P.M.Cota', QT_FAT 'Qt.Fat.', VLPMFAT 'P.M.Fat.', VLPERCQTDE '% Qtde.', VLPERCPRE  '% P.M.',* FROM ACOTA WHERE TP_COTA='"+_vtipo+"'")));
mostCurrent._main._numberofcolumns = mostCurrent._vcursorgeral.getColumnCount();
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) ((mostCurrent._main._totalcolumnwidth[_i])+mostCurrent._main._columnwidth[_i]);
 }
};
_linheaderheight = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = 0;
_headers = new String[mostCurrent._vcursorgeral.getColumnCount()];
java.util.Arrays.fill(_headers,"");
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._vcursorgeral.getColumnCount()-1);
_i = (int) (0) ;
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
_headers[_i] = mostCurrent._vcursorgeral.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows = (int) (0);
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._vcursorgeral.getRowCount()-1);
_r = (int) (0) ;
for (;(step47 > 0 && _r <= limit47) || (step47 < 0 && _r >= limit47) ;_r = ((int)(0 + _r + step47))  ) {
mostCurrent._vcursorgeral.setPosition(_r);
_paramslinha = new String[mostCurrent._vcursorgeral.getColumnCount()];
java.util.Arrays.fill(_paramslinha,"");
{
final int step51 = 1;
final int limit51 = (int) (mostCurrent._vcursorgeral.getColumnCount()-1);
_x = (int) (0) ;
for (;(step51 > 0 && _x <= limit51) || (step51 < 0 && _x >= limit51) ;_x = ((int)(0 + _x + step51))  ) {
_paramslinha[_x] = mostCurrent._vcursorgeral.GetString2(_x);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_paramslinha,mostCurrent._vscrollview);
 }
};
if (mostCurrent._vcursorgeral.getRowCount()>0) { 
_rc = new bravotro.comercial.main._rowcol();
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursorgeral.setPosition((int) (0));
_mostradados();
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_linheaderheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]),mostCurrent._main._rowheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
return "";
}
/**
 * Level 4: rows for the chosen _vprocesso and _vcodgsc, both bound as parameters, so it relies on
 * keys recorded at levels 2 and 3.
 */
public static String  _carregagriditem() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
int _i = 0;
int _r = 0;
String[] _headers = null;
String[] _paramslinha = null;
int _colheader = 0;
int _linheaderheight = 0;
int _x = 0;
mostCurrent._main._columnalign[(int) (0)] = "L";
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (6)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._vtipo = BA.NumberToString(4);
if (mostCurrent._vcursoritem.IsInitialized()) { 
mostCurrent._vcursoritem.Close();};
// The select list comes from _vquery, followed by all columns.
mostCurrent._vcursoritem.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT "+_vquery+",* FROM ACOTA WHERE TP_COTA='"+_vtipo+"' AND PROCESSO=? AND CD_CLASSEP=?",new String[] {String.valueOf(_vprocesso),String.valueOf(_vcodgsc)})));
mostCurrent._main._numberofcolumns = mostCurrent._vcursoritem.getColumnCount();
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35) ;_i = ((int)(0 + _i + step35))  ) {
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) ((mostCurrent._main._totalcolumnwidth[_i])+mostCurrent._main._columnwidth[_i]);
 }
};
_linheaderheight = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = 0;
_headers = new String[mostCurrent._vcursoritem.getColumnCount()];
java.util.Arrays.fill(_headers,"");
{
final int step43 = 1;
final int limit43 = (int) (mostCurrent._vcursoritem.getColumnCount()-1);
_colheader = (int) (0) ;
for (;(step43 > 0 && _colheader <= limit43) || (step43 < 0 && _colheader >= limit43) ;_colheader = ((int)(0 + _colheader + step43))  ) {
_headers[_colheader] = mostCurrent._vcursoritem.GetColumnName(_colheader);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows = (int) (0);
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_r = (int) (0) ;
for (;(step48 > 0 && _r <= limit48) || (step48 < 0 && _r >= limit48) ;_r = ((int)(0 + _r + step48))  ) {
mostCurrent._vcursoritem.setPosition(_r);
_paramslinha = new String[mostCurrent._vcursoritem.getColumnCount()];
java.util.Arrays.fill(_paramslinha,"");
{
final int step52 = 1;
final int limit52 = (int) (mostCurrent._vcursoritem.getColumnCount()-1);
_x = (int) (0) ;
for (;(step52 > 0 && _x <= limit52) || (step52 < 0 && _x >= limit52) ;_x = ((int)(0 + _x + step52))  ) {
_paramslinha[_x] = mostCurrent._vcursoritem.GetString2(_x);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_paramslinha,mostCurrent._vscrollview);
 }
};
// No key is recorded at this level, because it is the deepest level.
if (mostCurrent._vcursoritem.getRowCount()>0) { 
_rc = new bravotro.comercial.main._rowcol();
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursoritem.setPosition((int) (0));
_mostradados();
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_linheaderheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]),mostCurrent._main._rowheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
return "";
}
/**
 * Level 2: rows with TP_COTA 2, using the select list in _vquery. After loading, it records the
 * first row's PROCESSO in _vprocesso, so a forward step works even without a click.
 */
public static String  _carregagridprocesso() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
int _i = 0;
int _r = 0;
String[] _headers = null;
String[] _paramslinha = null;
int _linheaderheight = 0;
int _x = 0;
mostCurrent._main._columnalign[(int) (0)] = "L";
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (6)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._vtipo = BA.NumberToString(2);
if (mostCurrent._vcursorprocesso.IsInitialized()) { 
mostCurrent._vcursorprocesso.Close();};
// The same select list as level 4, without bound parameters.
mostCurrent._vcursorprocesso.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT "+_vquery+",* FROM ACOTA WHERE TP_COTA='"+_vtipo+"'")));
mostCurrent._main._numberofcolumns = mostCurrent._vcursorprocesso.getColumnCount();
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;(step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ;_i = ((int)(0 + _i + step20))  ) {
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) ((mostCurrent._main._totalcolumnwidth[_i])+mostCurrent._main._columnwidth[_i]);
 }
};
_linheaderheight = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = 0;
_headers = new String[mostCurrent._vcursorprocesso.getColumnCount()];
java.util.Arrays.fill(_headers,"");
{
final int step43 = 1;
final int limit43 = (int) (mostCurrent._vcursorprocesso.getColumnCount()-1);
_i = (int) (0) ;
for (;(step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43) ;_i = ((int)(0 + _i + step43))  ) {
_headers[_i] = mostCurrent._vcursorprocesso.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows = (int) (0);
{
final int step49 = 1;
final int limit49 = (int) (mostCurrent._vcursorprocesso.getRowCount()-1);
_r = (int) (0) ;
for (;(step49 > 0 && _r <= limit49) || (step49 < 0 && _r >= limit49) ;_r = ((int)(0 + _r + step49))  ) {
mostCurrent._vcursorprocesso.setPosition(_r);
_paramslinha = new String[mostCurrent._vcursorprocesso.getColumnCount()];
java.util.Arrays.fill(_paramslinha,"");
{
final int step53 = 1;
final int limit53 = (int) (mostCurrent._vcursorprocesso.getColumnCount()-1);
_x = (int) (0) ;
for (;(step53 > 0 && _x <= limit53) || (step53 < 0 && _x >= limit53) ;_x = ((int)(0 + _x + step53))  ) {
_paramslinha[_x] = mostCurrent._vcursorprocesso.GetString2(_x);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_paramslinha,mostCurrent._vscrollview);
 }
};
if (mostCurrent._vcursorprocesso.getRowCount()>0) { 
_rc = new bravotro.comercial.main._rowcol();
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursorprocesso.setPosition((int) (0));
// Read from the first row so that _vprocesso is set even if no cell is clicked; _mostradados reads
// it again from the same position.
_vprocesso = mostCurrent._vcursorprocesso.GetString("PROCESSO");
_mostradados();
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_linheaderheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]),mostCurrent._main._rowheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
return "";
}
/**
 * Handles a click on a grid cell. The label's tag carries its row and column, and the row is
 * selected in the grid. The current level's cursor is then moved to main._selectedrow, as it
 * stands after that selection, to refresh the six summary texts.
 */
public static String  _cell_click() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rc = new bravotro.comercial.main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (bravotro.comercial.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
// At levels 2 and 3 the click also records the key used by the level below, so forward drills into
// the clicked row. Levels 1 and 4 record nothing.
switch (BA.switchObjectToInt(_vtipo,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: {
// Only the texts change here. The fields must already exist from an earlier _mostradados call.
mostCurrent._vcursorgeral.setPosition(mostCurrent._main._selectedrow);
mostCurrent._veditdados[(int) (0)].setText(BA.ObjectToCharSequence(("Qt.Cota:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("QT_COTA")))));
mostCurrent._veditdados[(int) (1)].setText(BA.ObjectToCharSequence(("P.M.Cota:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("VLPMCOTA")))));
mostCurrent._veditdados[(int) (2)].setText(BA.ObjectToCharSequence(("Qt.Fat.:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("QT_FAT")))));
mostCurrent._veditdados[(int) (3)].setText(BA.ObjectToCharSequence(("P.M.Fat.:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("VLPMFAT")))));
mostCurrent._veditdados[(int) (4)].setText(BA.ObjectToCharSequence(("% Qtde.:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("VLPERCQTDE")))));
mostCurrent._veditdados[(int) (5)].setText(BA.ObjectToCharSequence(("% P.M.:"+BA.NumberToString(mostCurrent._vcursorgeral.GetDouble("VLPERCPRE")))));
 break; }
case 1: {
mostCurrent._vcursorprocesso.setPosition(mostCurrent._main._selectedrow);
_vprocesso = mostCurrent._vcursorprocesso.GetString("PROCESSO");
mostCurrent._veditdados[(int) (0)].setText(BA.ObjectToCharSequence(("Qt.Cota:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("QT_COTA")))));
mostCurrent._veditdados[(int) (1)].setText(BA.ObjectToCharSequence(("P.M.Cota:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("VLPMCOTA")))));
mostCurrent._veditdados[(int) (2)].setText(BA.ObjectToCharSequence(("Qt.Fat.:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("QT_FAT")))));
mostCurrent._veditdados[(int) (3)].setText(BA.ObjectToCharSequence(("P.M.Fat.:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("VLPMFAT")))));
mostCurrent._veditdados[(int) (4)].setText(BA.ObjectToCharSequence(("% Qtde.:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("VLPERCQTDE")))));
mostCurrent._veditdados[(int) (5)].setText(BA.ObjectToCharSequence(("% P.M.:"+BA.NumberToString(mostCurrent._vcursorprocesso.GetDouble("VLPERCPRE")))));
 break; }
case 2: {
mostCurrent._vcursorclasse.setPosition(mostCurrent._main._selectedrow);
_vcodgsc = mostCurrent._vcursorclasse.GetString("CD_CLASSEP");
mostCurrent._veditdados[(int) (0)].setText(BA.ObjectToCharSequence(("Qt.Cota:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("QT_COTA")))));
mostCurrent._veditdados[(int) (1)].setText(BA.ObjectToCharSequence(("P.M.Cota:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("VLPMCOTA")))));
mostCurrent._veditdados[(int) (2)].setText(BA.ObjectToCharSequence(("Qt.Fat.:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("QT_FAT")))));
mostCurrent._veditdados[(int) (3)].setText(BA.ObjectToCharSequence(("P.M.Fat.:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("VLPMFAT")))));
mostCurrent._veditdados[(int) (4)].setText(BA.ObjectToCharSequence(("% Qtde.:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("VLPERCQTDE")))));
mostCurrent._veditdados[(int) (5)].setText(BA.ObjectToCharSequence(("% P.M.:"+BA.NumberToString(mostCurrent._vcursorclasse.GetDouble("VLPERCPRE")))));
 break; }
case 3: {
mostCurrent._vcursoritem.setPosition(mostCurrent._main._selectedrow);
mostCurrent._veditdados[(int) (0)].setText(BA.ObjectToCharSequence(("Qt.Cota:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("QT_COTA")))));
mostCurrent._veditdados[(int) (1)].setText(BA.ObjectToCharSequence(("P.M.Cota:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("VLPMCOTA")))));
mostCurrent._veditdados[(int) (2)].setText(BA.ObjectToCharSequence(("Qt.Fat.:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("QT_FAT")))));
mostCurrent._veditdados[(int) (3)].setText(BA.ObjectToCharSequence(("P.M.Fat.:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("VLPMFAT")))));
mostCurrent._veditdados[(int) (4)].setText(BA.ObjectToCharSequence(("% Qtde.:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("VLPERCQTDE")))));
mostCurrent._veditdados[(int) (5)].setText(BA.ObjectToCharSequence(("% P.M.:"+BA.NumberToString(mostCurrent._vcursoritem.GetDouble("VLPERCPRE")))));
 break; }
}
;
return "";
}
/**
 * Creates fresh wrappers for the action bar, the icons, the four cursors, the six summary fields,
 * the header and the scroll view, and empties the four static strings. The wrappers stay
 * uninitialized until later code calls Initialize on them.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._avancaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._retrocedeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursorgeral = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorprocesso = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorclasse = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditdados = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (6)];
{
int d0 = mostCurrent._veditdados.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._veditdados[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vscrollview = new flm.b4a.scrollview2d.ScrollView2DWrapper();
// These string fields are static, so this also clears the keys chosen by an earlier instance.
mostCurrent._vtipo = "";
mostCurrent._vprocesso = "";
mostCurrent._vcodgsc = "";
mostCurrent._vquery = "";
return "";
}
/**
 * Picks the current level's cursor, records the level's key at levels 2 and 3, and builds the six
 * summary fields from that cursor's current row.
 */
public static String  _mostradados() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor must already be on a row. Each loader moves it to row 0 before calling this.
switch (BA.switchObjectToInt(_vtipo,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: {
_cursor = mostCurrent._vcursorgeral;
 break; }
case 1: {
_cursor = mostCurrent._vcursorprocesso;
_vprocesso = _cursor.GetString("PROCESSO");
 break; }
case 2: {
_cursor = mostCurrent._vcursorclasse;
_vcodgsc = _cursor.GetString("CD_CLASSEP");
 break; }
case 3: {
_cursor = mostCurrent._vcursoritem;
 break; }
}
;
 // the six summary fields sit in two rows of three at the bottom of the screen
{
final int step90 = 1;
final int limit90 = (int) (5);
_i = (int) (0) ;
for (;(step90 > 0 && _i <= limit90) || (step90 < 0 && _i >= limit90) ;_i = ((int)(0 + _i + step90))  ) {
// The fields show white 12-point text, with input type 0 and disabled, so they only display
// values.
mostCurrent._veditdados[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdados[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdados[_i].setTextSize((float) (12));
mostCurrent._veditdados[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdados[_i].setInputType(0);
mostCurrent._veditdados[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The background comes from utils._abcolor, which is given an action bar wrapper around null.
mostCurrent._veditdados[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject()));
// Even indices go on the upper row at 100%y − 80 dip and odd indices on the lower row at 100%y −
// 40 dip. Each pair shares a column at x 0, 33%x or 66%x − 1 dip, with widths of 33%, 33% and 34%
// of the screen width. On a 360 px wide screen at density 1, the columns start near 0, 119 and 237
// px.
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
// Each text is a label followed by the column's double value converted with NumberToString.
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("Qt.Cota:"+BA.NumberToString(_cursor.GetDouble("QT_COTA")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
case 1: {
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("P.M.Cota:"+BA.NumberToString(_cursor.GetDouble("VLPMCOTA")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
case 2: {
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("Qt.Fat.:"+BA.NumberToString(_cursor.GetDouble("QT_FAT")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
case 3: {
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("P.M.Fat.:"+BA.NumberToString(_cursor.GetDouble("VLPMFAT")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
case 4: {
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("% Qtde.:"+BA.NumberToString(_cursor.GetDouble("VLPERCQTDE")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
case 5: {
mostCurrent._veditdados[_i].setText(BA.ObjectToCharSequence(("% P.M.:"+BA.NumberToString(_cursor.GetDouble("VLPERCPRE")))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdados[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
}
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scroll event of the grid; its name matches the vScrollView prefix given at Initialize. Only the
 * x offset is used: x = 150 moves the header's left edge to −150, so each header cell stays above
 * its column.
 */
public static String  _vscrollview_scrollchanged(int _x,int _y) throws Exception{
 // keep the header aligned with the horizontally scrolled grid
mostCurrent._pnlheader.setLeft(-_x);
return "";
}
}
