/*
 * Shows a read-only history of one sales order in two tabs: "Cliente" holds the customer, the
 * order header fields and a credit button, and "Digitados" holds a table of the order's items with
 * value and volume totals. Lifecycle callbacks wait for the first layout, then raise the globals
 * and activity_create events through the BA runtime into the static subs below. _activity_create
 * runs a fixed chain: _carregacursor opens cursors, _carregatabcli builds the form and fills the
 * spinners, and a loader and table builder chosen by order status fill the items. The cursors are
 * then closed. The order number, status and customer come from fields of the consultapedidos and
 * main modules.
 */
package bravotro.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts the screen for the BA event system. Every static sub below reaches its views through
 * mostCurrent, so they only work while an instance is current and has finished its first layout.
 */
public class consultaitenspedido extends Activity implements B4AActivity{
	/**
	 * The instance the static subs and delayed runnables act on. onCreate and onResume set it.
	 * onPause clears it unless dontPause is set, so a runnable that fires after a real pause sees
	 * null and does nothing.
	 */
	public static consultaitenspedido mostCurrent;
	/**
	 * Cleared on each onCreate and set once WaitForLayout has seen a non-zero width. It stops the
	 * polling runnable from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its FirstTime flag. It is true only until the first create in
	 * this process has been raised.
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
    /**
     * Weakly holds an instance that paused without finishing. The next onCreate finishes it, so a
     * second live copy of this screen is not kept behind the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the static subs target this instance even if an
        // older one still exists.
        mostCurrent = this;
		// processBA is static and lives for the process, so it is built and its subs are loaded
		// only on the first creation. Later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.consultaitenspedido");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);

		} else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaitenspedido).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// Drops the link to the old activity BA. afterFirstLayout sets it again once the new
		// layout is measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout, which checks this static flag first, does real work again
		// for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides whether the layout wait is posted here. When it returns
        // false, the helper is left to run the runnable itself once the starter service is ready.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the measured size into the
	 * layout params and runs afterFirstLayout once. It stops if mostCurrent became null in the
	 * meantime.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means Android has not laid out the view yet. Views sized from it would
            // get zero dimensions, so the runnable re-posts itself.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copying the measured height and width into the params fixes the root size. Later
			// percentage-based sizes (PerXToCurrent, PerYToCurrent) are computed against this
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises events in a fixed order: shell events when the runtime is in shell mode, then process
	 * globals, then globals, then activity_create, then activity_resume. It returns early if
	 * another instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity-level BA ties events to this layout. Views created in the subs are
		// initialized with it through mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.consultaitenspedido");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids restart for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode re-creates the activity wrapper through the CREATE event. The normal path
        // uses the wrapper built just above.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.consultaitenspedido", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must be set up before activity_create runs. _globals creates the wrapper
        // objects that _activity_create then initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaitenspedido) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create synchronously. When it returns, the tabs, the form and the item
        // table all exist.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one. In that case mostCurrent
		// has changed, so resume is not raised for a stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaitenspedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that the menu is rebuilt from
        // menuItems, which may have been added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items are kept in order of addition. onCreateOptionsMenu later turns each one into a native
	 * menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Otherwise the action bar stays as it is.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu entirely, and menuItems are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item's click raises "<eventname>_click", with the event name lower-cased in the
		// runtime's locale.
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
            
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The id compared here is the one raised as activity_actionbarhomeclick. Any other id goes to
    // the platform handler.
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
       // The sub lookup runs on every focus change. The event is raised only if the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name captured in onCreateOptionsMenu. A click raises
	 * "<name>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * Returns the class, not an instance. _carregatabdig passes it to the table module as the
     * owning module.
     */
    public static Class<?> getObject() {
		return consultaitenspedido.class;
	}
    /**
     * Cached sub lookups: null until the first key event, then fixed for the life of this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back is posted to the handler instead of raised in place, so the key event returns
			// at once. runDirectly later decides whether to finish.
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();//in case the app is busy doing long operation
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised in place. If the sub returns false, the key falls through
				// to the platform's default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and reads its Boolean. A null or true result consumes the key.
		 * With false, Back finishes the activity and other keys are reported as not handled. With
		 * _activity_keypress below returning false, Back always closes this screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, which happens when no value came back from the event, counts as
			// consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// The sub lookup is done once and cached, like onKeySubExist.
			if (onKeyUpSubExist == null)
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				// A null or true result consumes the key-up. Only an explicit false passes it to
				// the platform.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
			return super.onKeyUp(keyCode, event);
		}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause before the first layout
        // therefore raises no events.
        if (_activity == null)
            return;
        // An instance that is no longer current does not raise pause for the one that replaced it.
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaitenspedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaitenspedido) Pause event (activity is not paused). **");
        consultaitenspedido mc = mostCurrent;
		if (mc != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		}
        // Only a real pause releases mostCurrent and marks events as paused. Runnables such as
        // ResumeMessage then stop acting on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared when the instance is destroyed, so onCreate has nothing to
		// finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is raised on a later handler pass, not directly here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume after a resume, but only if the resumed instance is still
      * mostCurrent when the message runs. A quick pause or a newer instance cancels it.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            consultaitenspedido mc = mostCurrent;
			// The weak reference does not keep a finished activity alive. If it has been
			// collected, get() returns null and the resume is skipped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaitenspedido) Resume **");
            // A second check after the log line: raising is skipped if mostCurrent changed in
            // between.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results go to the runtime first, which dispatches them to waiting callers. The hook
        // receives only the request and result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh wrapper objects for every
	 * per-instance field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// One activity_permissionresult event is raised per permission, with the permission name and a
// Boolean. 0 is PackageManager.PERMISSION_GRANTED, so any other code is reported as false.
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
	 * Finds the package's main class by name and runs its initializeProcessGlobals. Any reflection
	 * failure is rethrown as a RuntimeException, which stops activity creation.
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
 * Cursors over the shared database held by main. _carregacursor and the loaders open them, and
 * _activity_create closes them once the views have been filled.
 */
public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursoroperacaovenda = null;
public SQL.CursorWrapper _vcursorcredito = null;
public SQL.CursorWrapper _vcursorcondicao = null;
public SQL.CursorWrapper _vcursorpedido = null;
public SQL.CursorWrapper _vcursoritenspedido = null;
/**
 * Static sums over the item list, rebuilt by the table builders and shown by _total_pedido.
 * _vtotalvolume adds up Quant, not QuantKg.
 */
public static double _vtotalvalor = 0;
public static double _vtotalvolume = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnumpedido = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtpedido = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
/**
 * Flat list of alternating label and value entries. _vbtcredito_click reads it in pairs by index,
 * so its order must stay in step with _carregacursor.
 */
public anywheresoftware.b4a.objects.collections.List _vlistcredito = null;
/**
 * _pesqitens records, one per order item. The loaders fill it and the table builders read it.
 */
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcli = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclcli = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcondicao = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhiped = null;
/**
 * Table module that draws the items grid in the Digitados tab.
 */
public bravotro.comercial.table _table1 = null;
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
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
 * Builds the two-tab screen, then fills it in a fixed order. Cursors must exist before the form
 * reads the customer row, and the form must create the edit texts and spinners before the loaders
 * set their text and selection. The table builders read the list the loaders fill.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabhiped.Initialize(mostCurrent.activityBA,"TabHIPed");
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistdigitados.Initialize();
// The tab panels must be initialized before they are added as tab contents. Content added to them
// later shows under "Cliente" and "Digitados".
mostCurrent._tabhiped.AddTab2("Cliente",(android.view.View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhiped.AddTab2("Digitados",(android.view.View)(mostCurrent._tabdig.getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Historico de Pedidos"));
mostCurrent._tabmanager.setTabTextColor((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black);
// The state list is given by resource name. TabHostExtras resolves it, so the name must exist in
// the app resources.
mostCurrent._tabmanager.setTabTextColorStateList((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),"tab_widget_text_colors");
mostCurrent._tabmanager.setTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),(int) (80));
mostCurrent._tabmanager.setTabGradientDrawable((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),"TOP_BOTTOM",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Gray,(float) (0));
mostCurrent._tabhiped.setCurrentTab((int) (0));
// The tab host is placed 1 dip outside the left and top edges and made 2 dip wider and taller than
// the screen, so it overhangs each edge by 1 dip. On a 360 dip wide screen it spans from -1 to 361
// dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabhiped.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_carregacursor();
_carregatabcli();
// Orders whose status is "L", "Integrando", "Bloqueado" or "Negado" use the first loader pair. Any
// other status uses the second pair, which checks that the order and its items exist and shows a
// toast when they do not.
if ((mostCurrent._consultapedidos._vstatuspedido).equals("L") || (mostCurrent._consultapedidos._vstatuspedido).equals("Integrando") || (mostCurrent._consultapedidos._vstatuspedido).equals("Bloqueado") || (mostCurrent._consultapedidos._vstatuspedido).equals("Negado")) { 
_carregainformacoespedido();
_carregatabdig();
 }else {
_carregainformacoespedido2();
_carregatabdig2();
 };
// Nothing reads the cursors after the loaders, so they are closed here.
mostCurrent._vcursorcliente.Close();
mostCurrent._vcursoroperacaovenda.Close();
mostCurrent._vcursorcondicao.Close();
mostCurrent._vcursorcredito.Close();
mostCurrent._vcursorpedido.Close();
// The first loader always opens the items cursor. The second opens it only when the order row
// exists, so the check keeps Close from running on a cursor that was never opened.
if (mostCurrent._vcursoritenspedido.IsInitialized()) { 
mostCurrent._vcursoritenspedido.Close();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the customer, sales operation, payment condition and credit cursors for main's current
 * customer. It copies the first credit row into _vlistcredito.
 */
public static String  _carregacursor() throws Exception{
mostCurrent._vcursorcliente = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CLIENTE WHERE idCliente=?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)})));
// Moves to the first row at once. _carregatabcli reads idCliente, cnpj and nome from this
// position, so a customer id with no row fails there.
mostCurrent._vcursorcliente.setPosition((int) (0));
// Unfiltered: every operation and every payment condition becomes a spinner entry in
// _carregatabcli.
mostCurrent._vcursoroperacaovenda = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM operacaoVenda")));
mostCurrent._vcursorcondicao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento")));
// Only the first matching row is used below.
mostCurrent._vcursorcredito = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)})));
// Starts empty on each load. _vbtcredito_click shows its toast when no credit row filled it.
mostCurrent._vlistcredito.Initialize();
// label / value pairs shown by the credit dialog
if (mostCurrent._vcursorcredito.getRowCount()>0) { 
mostCurrent._vcursorcredito.setPosition((int) (0));
mostCurrent._vlistcredito.Add((Object)("Limite"));
// The numeric fields are stored as doubles and the rest as strings. _vbtcredito_click's index
// checks decide how each value is formatted.
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorCreditoConcedido")));
mostCurrent._vlistcredito.Add((Object)("Desc. Situação"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("ies_aprovacao")));
mostCurrent._vlistcredito.Add((Object)("Data Ficha"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("dataAtualizacao")));
mostCurrent._vlistcredito.Add((Object)("Valor Vencido"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorDebitoVencido")));
mostCurrent._vlistcredito.Add((Object)("A Vencer"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorDebitoVencer")));
mostCurrent._vlistcredito.Add((Object)("Juros Pendentes"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("valorJurosNaoPago")));
mostCurrent._vlistcredito.Add((Object)("Data Última Fatura"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("dataUltimaFatura")));
mostCurrent._vlistcredito.Add((Object)("Dias Atraso"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("diasAtraso")));
mostCurrent._vlistcredito.Add((Object)("Limite Credito"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("saldoLimite")));
 };
return "";
}
/**
 * Loads the header and items of the order numbered in consultapedidos._vcodigopedido, used for the
 * first status group. It fills the number, operation, condition, freight, date and notes, then
 * builds one _pesqitens per item row, ordered by sequencia.
 */
public static String  _carregainformacoespedido() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorproduto = null;
String _vopera = "";
String _vcpag = "";
int _j = 0;
int _k = 0;
bravotro.comercial.consultaitenspedido._pesqitens _vpesq = null;
new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditnumpedido.setText(BA.ObjectToCharSequence(mostCurrent._consultapedidos._vcodigopedido));
// The join with operacaoVenda keeps only orders whose operation exists in that table. The row is
// read at position 0 without a count check.
mostCurrent._vcursorpedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido ped  INNER JOIN operacaoVenda ope ON ped.operacaoVenda = ope.idOperacaoVenda WHERE pedidoLocal=?",new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)})));
mostCurrent._vcursorpedido.setPosition((int) (0));
mostCurrent._vcursoritenspedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=? order by sequencia",new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)})));
mostCurrent._vcursoritenspedido.setPosition((int) (0));
// spinner items are "id-descricao"; select the one whose prefix matches
_vopera = mostCurrent._vcursorpedido.GetString("operacaoVenda")+"-";
{
final int limit4 = (int) (mostCurrent._vlistoperacao.getSize()-1);
for (_j = (int) (0); _j <= limit4; _j++) {
// _mid takes the first len characters of each spinner entry, so the prefix "12-" matches
// "12-Venda" but not "120-Venda". Including the dash is what prevents a partial match.
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.GetItem(_j),(int) (0),_vopera.length()).equals(_vopera)) { 
mostCurrent._vlistoperacao.setSelectedIndex(_j);
break;
 };
 }
};
_vcpag = mostCurrent._vcursorpedido.GetString("condicaoPagto")+"-";
{
final int limit17 = (int) (mostCurrent._vlistcondicao.getSize()-1);
for (_j = (int) (0); _j <= limit17; _j++) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcondicao.GetItem(_j),(int) (0),_vcpag.length()).equals(_vcpag)) { 
mostCurrent._vlistcondicao.setSelectedIndex(_j);
break;
 };
 }
};
// Freight is stored 1-based, while the spinner holds "CIF" at index 0 and "FOB" at index 1. A
// stored 1 selects CIF and a stored 2 selects FOB.
mostCurrent._vlistfrete.setSelectedIndex((int) (mostCurrent._vcursorpedido.GetInt("frete")-1));
// The date is set only when the order has items. An order without items keeps the empty date text
// set by _carregatabcli.
if (mostCurrent._vcursoritenspedido.getRowCount()>0) { 
// orders created on the device store the date as dd/MM/yyyy
if ((mostCurrent._vcursorpedido.GetString("onAndroid")).equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
// DateParse uses the format just set and DateTime.Date prints with it. The date is therefore shown
// in the same pattern it was stored in.
mostCurrent._veditdtpedido.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursorpedido.GetString("dataPedidoLocal")))));
// DateTime's format is shared process-wide. It is restored to yyyy-MM-dd because the credit dialog
// and the table builders expect that pattern.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
// Only this loader fills the notes field. The second loader leaves it empty.
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedido.GetString("observacao")));
{
final int limit52 = (int) (mostCurrent._vcursoritenspedido.getRowCount()-1);
for (_k = (int) (0); _k <= limit52; _k++) {
_vpesq = new bravotro.comercial.consultaitenspedido._pesqitens();
_vpesq.Initialize();
mostCurrent._vcursoritenspedido.setPosition(_k);
// One product lookup per item row. Each cursor is closed within its own iteration, before the next
// query.
_vcursorproduto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM PRODUTO WHERE idProduto=?",new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto"))})));
_vcursorproduto.setPosition((int) (0));
// An item whose product is missing keeps its stored code and gets a placeholder name instead of
// failing.
if (_vcursorproduto.getRowCount()>0) { 
_vpesq.CodProduto = _vcursorproduto.GetString("idProduto");
_vpesq.Produto = _vcursorproduto.GetString("nome");
 }else {
_vpesq.CodProduto = mostCurrent._vcursoritenspedido.GetString("produto");
_vpesq.Produto = "Descr. Não Encontrada";
 };
// The weight is the quantity times the product's package quantity, or 0 when no product row
// exists. For example, 10 units of a 25.0 package give "250".
_vpesq.QuantKg = BA.NumberToString(((double)(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade")))*(_vcursorproduto.getRowCount()>0 ? _vcursorproduto.GetDouble("quantidadeEmbalagem").doubleValue() : 0.0)));
_vcursorproduto.Close();
// Quant is re-read as a double and turned into text. PrecoTotal below parses it back, together
// with PrecoUn.
_vpesq.Quant = BA.NumberToString(mostCurrent._vcursoritenspedido.GetDouble("quantidade"));
_vpesq.PrecoUn = mostCurrent._vcursoritenspedido.GetString("preco");
// Price total is quantity × unit price: 4 × 12.5 gives 50. A non-numeric preco throws
// NumberFormatException here and stops the load.
_vpesq.PrecoTotal = BA.NumberToString(((double)(Double.parseDouble(_vpesq.Quant))*(double)(Double.parseDouble(_vpesq.PrecoUn))));
// Every item of an order gets the order's payment condition.
_vpesq.CPagto = mostCurrent._vcursorpedido.GetString("condicaoPagto");
_vpesq.PrazoEntrega = mostCurrent._vcursoritenspedido.GetString("prazoEntrega");
mostCurrent._vlistdigitados.Add((Object)(_vpesq));
 }
};
return "";
}
/**
 * Loader for the other statuses. It differs from the first loader: it reports a missing order or
 * missing items with a toast, it reads items without ordering, it always sets the date, and it
 * leaves the notes empty.
 */
public static String  _carregainformacoespedido2() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorproduto = null;
String _vopera = "";
String _vcpag = "";
int _j = 0;
int _k = 0;
bravotro.comercial.consultaitenspedido._pesqitens _vpesq = null;
new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditnumpedido.setText(BA.ObjectToCharSequence(mostCurrent._consultapedidos._vcodigopedido));
mostCurrent._vcursorpedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido ped  INNER JOIN operacaoVenda ope ON ped.operacaoVenda = ope.idOperacaoVenda WHERE pedidoLocal=?",new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)})));
// An order number with no joined row skips everything and shows "Erro ao carregar o pedido".
if (mostCurrent._vcursorpedido.getRowCount()>0) { 
mostCurrent._vcursorpedido.setPosition((int) (0));
mostCurrent._vcursoritenspedido = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?",new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)})));
// An order with no item rows leaves the list empty and shows "Erro ao carregar os itens do pedido"
// after this block.
if (mostCurrent._vcursoritenspedido.getRowCount()>0) { 
mostCurrent._vcursoritenspedido.setPosition((int) (0));
_vopera = mostCurrent._vcursorpedido.GetString("operacaoVenda")+"-";
{
final int limit12 = (int) (mostCurrent._vlistoperacao.getSize()-1);
for (_j = (int) (0); _j <= limit12; _j++) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.GetItem(_j),(int) (0),_vopera.length()).equals(_vopera)) { 
mostCurrent._vlistoperacao.setSelectedIndex(_j);
break;
 };
 }
};
_vcpag = mostCurrent._vcursorpedido.GetString("condicaoPagto")+"-";
{
final int limit21 = (int) (mostCurrent._vlistcondicao.getSize()-1);
for (_j = (int) (0); _j <= limit21; _j++) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcondicao.GetItem(_j),(int) (0),_vcpag.length()).equals(_vcpag)) { 
mostCurrent._vlistcondicao.setSelectedIndex(_j);
break;
 };
 }
};
// 1-based freight code, mapped as in the first loader: 1 selects CIF and 2 selects FOB.
mostCurrent._vlistfrete.setSelectedIndex((int) (mostCurrent._vcursorpedido.GetInt("frete")-1));
// Stored dates are parsed as dd/MM/yyyy when onAndroid is "1" and as yyyy-MM-dd otherwise. The
// format is then reset to yyyy-MM-dd.
if ((mostCurrent._vcursorpedido.GetString("onAndroid")).equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
mostCurrent._veditdtpedido.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursorpedido.GetString("dataPedidoLocal")))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
{
final int limit32 = (int) (mostCurrent._vcursoritenspedido.getRowCount()-1);
for (_k = (int) (0); _k <= limit32; _k++) {
_vpesq = new bravotro.comercial.consultaitenspedido._pesqitens();
_vpesq.Initialize();
mostCurrent._vcursoritenspedido.setPosition(_k);
_vcursorproduto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM PRODUTO WHERE idProduto=?",new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto"))})));
_vcursorproduto.setPosition((int) (0));
if (_vcursorproduto.getRowCount()>0) { 
_vpesq.CodProduto = _vcursorproduto.GetString("idProduto");
_vpesq.Produto = _vcursorproduto.GetString("nome");
// The weight is computed inside each branch here, with a factor of 0 when the product row is
// missing. The results match the first loader.
_vpesq.QuantKg = BA.NumberToString(((double)(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade")))*_vcursorproduto.GetDouble("quantidadeEmbalagem").doubleValue()));
 }else {
_vpesq.QuantKg = BA.NumberToString(((double)(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade")))*0.0));
_vpesq.CodProduto = mostCurrent._vcursoritenspedido.GetString("produto");
_vpesq.Produto = "Descr. Não Encontrada";
 };
_vcursorproduto.Close();
_vpesq.Quant = BA.NumberToString(mostCurrent._vcursoritenspedido.GetDouble("quantidade"));
_vpesq.PrecoUn = mostCurrent._vcursoritenspedido.GetString("preco");
// The total is computed from the raw quantidade and preco strings, without the rounding through
// Quant used in the first loader.
_vpesq.PrecoTotal = BA.NumberToString((double)(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade")))*(double)(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("preco"))));
_vpesq.CPagto = mostCurrent._vcursorpedido.GetString("condicaoPagto");
_vpesq.PrazoEntrega = mostCurrent._vcursoritenspedido.GetString("prazoEntrega");
mostCurrent._vlistdigitados.Add((Object)(_vpesq));
 }
};
// The successful path returns here, so the toast below is reached only when the order exists but
// has no items.
return "";
 }
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao carregar os itens do pedido"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao carregar o pedido"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the Cliente tab as a vertical form inside a scroll view. Labels and values are stacked at
 * a running y position, _yp. It also fills the three spinners and disables them, and creates the
 * number, date and notes edit texts that the loaders write into.
 */
public static String  _carregatabcli() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
int _yp = 0;
mostCurrent._pnlcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sclcli = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Each entry is "idOperacaoVenda-descricao", the format whose prefix the loaders match to select
// the order's operation.
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"");
{
final int limit44 = (int) (mostCurrent._vcursoroperacaovenda.getRowCount()-1);
for (_i = (int) (0); _i <= limit44; _i++) {
mostCurrent._vcursoroperacaovenda.setPosition(_i);
mostCurrent._vlistoperacao.Add(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoroperacaovenda.GetString("descricao"));
 }
};
// Disabled so the form is display-only. The loaders set the selection from code.
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcondicao.Initialize(mostCurrent.activityBA,"");
{
final int limit52 = (int) (mostCurrent._vcursorcondicao.getRowCount()-1);
for (_i = (int) (0); _i <= limit52; _i++) {
mostCurrent._vcursorcondicao.setPosition(_i);
mostCurrent._vlistcondicao.Add(mostCurrent._vcursorcondicao.GetString("idCondicaoPagto")+"-"+mostCurrent._vcursorcondicao.GetString("descricao"));
 }
};
mostCurrent._vlistcondicao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Freight has exactly two fixed entries. Their index plus 1 is the stored frete code.
mostCurrent._vlistfrete.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistfrete.Add("CIF");
mostCurrent._vlistfrete.Add("FOB");
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (0));
_edt.Initialize(mostCurrent.activityBA,"");
// _utils._inicializar styles an edit text. The exact meaning of its codes and flag is defined in
// utils. The wrappers are re-initialized before each row so that every AddView gets a new native
// view.
mostCurrent._utils._inicializar(mostCurrent.activityBA,_edt,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lbl2.setTextSize((float) (14));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabhiped.getWidth();
// Clicks on this image raise vbtcredito_click, which opens the credit dialog.
_img.Initialize(mostCurrent.activityBA,"vBtCredito");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"credito_48.png").getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl2.Initialize(mostCurrent.activityBA,"");
_edt.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_edt,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_edt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl2.setText(BA.ObjectToCharSequence("Código - CNPJ"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Layout unit: a 20 dip label at _yp, then its value 25 dip lower, 40 dip tall. Starting at 0, the
// first value sits at 25 dip and the next label at 65 dip.
_yp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
_edt.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("idCliente")+" - "+mostCurrent._vcursorcliente.GetString("cnpj")));
mostCurrent._pnlcli.AddView((android.view.View)(_edt.getObject()),(int) (1),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlcli.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_yp,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The credit image shares the row with the code field, at 82 % of the width, and the step past it
// is 40 dip.
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_edt.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_edt,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_edt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl2.setText(BA.ObjectToCharSequence("Razão Social"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_edt.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome")));
mostCurrent._pnlcli.AddView((android.view.View)(_edt.getObject()),(int) (1),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl2.Initialize(mostCurrent.activityBA,"");
// The number field is a module field, so the loaders can set its text after this form exists.
mostCurrent._veditnumpedido.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditnumpedido,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditnumpedido.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl2.setText(BA.ObjectToCharSequence("Número Pedido"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditnumpedido.getObject()),(int) (1),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_edt.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence("Operação de Venda"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Spinner rows place the spinner 25 dip below the label and advance _yp by 65 dip in one step.
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_edt.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence("Condição Pagamento"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistcondicao.getObject()),(int) (1),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence("Frete"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfrete.getObject()),(int) (1),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence("Data Pedido"));
mostCurrent._veditdtpedido.Initialize(mostCurrent.activityBA,"");
// The date field is styled with the flag False while the other fields use True, so its setting
// from utils differs.
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtpedido,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Starts empty. Only the loaders put a date here, and the first loader skips orders without items.
mostCurrent._veditdtpedido.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditdtpedido.getObject()),(int) (1),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// This row steps 75 dip instead of 65, leaving 10 dip of extra space before the notes.
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditobs,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_lbl2.setText(BA.ObjectToCharSequence("Observações"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl2.getObject()),(int) (5),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditobs.getObject()),(int) (1),_yp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The scroll content is 200 dip taller than the last field's bottom, giving room to scroll past
// the 200 dip notes box.
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))+_yp));
mostCurrent._sclcli.getPanel().AddView((android.view.View)(mostCurrent._pnlcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
// The scroll view fills the tab panel, and the form inside it scrolls vertically.
mostCurrent._tabcli.AddView((android.view.View)(mostCurrent._sclcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Builds the items table in the Digitados tab from _vlistdigitados. It adds one six-column row per
 * item, recomputes the two totals, draws them below the table and then sets the column widths.
 */
public static String  _carregatabdig() throws Exception{
int _i = 0;
String[] _vitem = null;
bravotro.comercial.consultaitenspedido._pesqitens _vpesq = null;
// The table is bound to this module's class with event prefix "Table1" and 6 columns. The header
// and every row below must have exactly 6 entries.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (6));
// The table starts 1 dip from the top. Its height is the tab host height minus the tab strip and
// 60 dip, which leaves the bottom strip for the totals drawn by _total_pedido.
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._tabdig.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._tabhiped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
// The second array gives one alignment code per column, passed to the table module as is.
mostCurrent._table1._setheader(new String[]{"Código","Produto","Quantidade","Quant. KG","Preço Un.","Preço Total"},new String[]{"C","E","C","C","C","C"});
// Reset before summing, so that building the table again does not add to old totals.
_vtotalvalor = 0;
_vtotalvolume = 0;
{
final int limit7 = (int) (mostCurrent._vlistdigitados.getSize()-1);
for (_i = (int) (0); _i <= limit7; _i++) {
_vpesq = new bravotro.comercial.consultaitenspedido._pesqitens();
_vpesq.Initialize();
// The object made on the previous two lines is replaced by the stored record. Rows show the list's
// records in list order.
_vpesq = (bravotro.comercial.consultaitenspedido._pesqitens)(mostCurrent._vlistdigitados.Get(_i));
_vitem = new String[(int) (6)];
java.util.Arrays.fill(_vitem,"");
_vitem[(int) (0)] = _vpesq.CodProduto;
_vitem[(int) (1)] = _vpesq.Produto;
_vitem[(int) (2)] = _vpesq.Quant;
_vitem[(int) (3)] = _vpesq.QuantKg;
// swap "." and "," to show the values in Brazilian format
_vitem[(int) (4)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_vpesq.PrecoUn)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_vitem[(int) (5)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_vpesq.PrecoTotal)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
// Resets the shared date format on each row, keeping it at the pattern other code expects.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._table1._addrow(_vitem);
// PrecoTotal and Quant are stored as text, so each is parsed again here. Items 50 and 30 give a
// total of 80.
_vtotalvalor = _vtotalvalor+(double)(Double.parseDouble(_vpesq.PrecoTotal));
_vtotalvolume = _vtotalvolume+(double)(Double.parseDouble(_vpesq.Quant));
 }
};
// Run after the loop, so the totals shown are those of the finished sums.
_total_pedido();
// Widths total 780 dip, wider than most screens. The table module handles the overflow.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
return "";
}
/**
 * Same table as _carregatabdig, built from the list filled by the second loader. An empty list
 * gives a header with no rows and zero totals.
 */
public static String  _carregatabdig2() throws Exception{
int _i = 0;
String[] _vitem = null;
bravotro.comercial.consultaitenspedido._pesqitens _vpesq = null;
// Same 6-column binding and geometry as in _carregatabdig, so the totals strip falls in the same
// place.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (6));
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._tabdig.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._tabhiped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._table1._setheader(new String[]{"Código","Produto","Quantidade","Quant. KG","Preço Un.","Preço Total"},new String[]{"C","E","C","C","C","C"});
_vtotalvalor = 0;
_vtotalvolume = 0;
{
final int limit7 = (int) (mostCurrent._vlistdigitados.getSize()-1);
for (_i = (int) (0); _i <= limit7; _i++) {
_vpesq = new bravotro.comercial.consultaitenspedido._pesqitens();
_vpesq.Initialize();
_vpesq = (bravotro.comercial.consultaitenspedido._pesqitens)(mostCurrent._vlistdigitados.Get(_i));
_vitem = new String[(int) (6)];
java.util.Arrays.fill(_vitem,"");
_vitem[(int) (0)] = _vpesq.CodProduto;
_vitem[(int) (1)] = _vpesq.Produto;
_vitem[(int) (2)] = _vpesq.Quant;
_vitem[(int) (3)] = _vpesq.QuantKg;
// When NumberFormat2 produces "1,234.50", the three replaces use "p" as a placeholder and yield
// "1.234,50", so "R$ 1.234,50" is shown.
_vitem[(int) (4)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_vpesq.PrecoUn)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_vitem[(int) (5)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_vpesq.PrecoTotal)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._table1._addrow(_vitem);
_vtotalvalor = _vtotalvalor+(double)(Double.parseDouble(_vpesq.PrecoTotal));
_vtotalvolume = _vtotalvolume+(double)(Double.parseDouble(_vpesq.Quant));
 }
};
_total_pedido();
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
return "";
}
/**
 * Handles a table cell click. The clicked label's tag holds its row and column, and utils selects
 * that row in _vscrollview.
 */
public static String  _cell_click() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
_rc = new bravotro.comercial.main._rowcol();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the view that raised the current event. The cast assumes it is a TextView, as the
// table's cells are labels.
_lbl3 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag must be a main._rowcol set by whoever built the cell. Any other tag fails the cast.
_rc = (bravotro.comercial.main._rowcol)(_lbl3.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
return "";
}
/**
 * Runs before every activity_create and gives each per-instance field a new, uninitialized
 * wrapper. Wrappers kept from an earlier instance are not reused.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorcliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoroperacaovenda = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcredito = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcondicao = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorpedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritenspedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vtotalvalor = 0;
_vtotalvolume = 0;
mostCurrent._veditnumpedido = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdtpedido = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistcredito = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vlistdigitados = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tabcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabdig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sclcli = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vscrollview = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._vlistcondicao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistoperacao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistfrete = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._tabhiped = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._table1 = new bravotro.comercial.table();
mostCurrent._tabmanager = new uk.co.martinpearman.b4a.tabhostextras.TabHostExtras();
return "";
}
/**
 * Empty, so there is no process-level state to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty handler for the TabHIPed prefix used when the tab host was initialized.
 */
public static String  _tabhiped_tabchanged() throws Exception{
return "";
}
/**
 * Draws two non-editable boxes in the bottom strip of the Digitados tab: the value total on the
 * left half and the volume on the right half, both from the static sums. Each call adds new views,
 * so calling it twice stacks copies.
 */
public static String  _total_pedido() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _total = null;
anywheresoftware.b4a.objects.EditTextWrapper _totalkg = null;
_total = new anywheresoftware.b4a.objects.EditTextWrapper();
_totalkg = new anywheresoftware.b4a.objects.EditTextWrapper();
_total.Initialize(mostCurrent.activityBA,"");
// The value is left-aligned in its half. The volume box below is right-aligned and padded with
// trailing spaces.
_total.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_total.setTextSize((float) (16));
_total.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Input type 0 together with setEnabled(False) keeps the keyboard from opening for these display
// boxes.
_total.setInputType((int) (0));
_total.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_total.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The background comes from _utils._abcolor, called with a null action bar wrapper.
_total.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// Two fixed decimals and no grouping: a total of 1234.5 shows as "Total R$: 1234.50". The
// dot-comma swap used in the table cells is not applied here.
_total.setText(BA.ObjectToCharSequence("Total R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalor,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// Placed at the same y where the table ends: tab host height minus tab strip minus 60 dip. It is
// half the host width and 35 dip tall.
mostCurrent._tabdig.AddView((android.view.View)(_total.getObject()),(int) (0),(int) ((mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))),(int) (mostCurrent._tabhiped.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_totalkg.Initialize(mostCurrent.activityBA,"");
_totalkg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_totalkg.setTextSize((float) (16));
_totalkg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_totalkg.setInputType((int) (0));
_totalkg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_totalkg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_totalkg.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// Three decimals and no grouping: a volume of 12 shows as "Vol: 12.000".
_totalkg.setText(BA.ObjectToCharSequence("Vol: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvolume,(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+"    "));
// The second box starts at half the host width, so the two boxes split the strip with no gap.
mostCurrent._tabdig.AddView((android.view.View)(_totalkg.getObject()),(int) (mostCurrent._tabhiped.getWidth()/(double)2),(int) ((mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))),(int) (mostCurrent._tabhiped.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
return "";
}
/**
 * Opens a dialog listing the credit pairs from _vlistcredito, each as a label with a read-only
 * value below it. It shows a toast when the customer has no credit row.
 */
public static String  _vbtcredito_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
InputDialog.CustomDialog _xdlg = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scr1 = null;
int _sl = 0;
int _i = 0;
int _yp = 0;
if (mostCurrent._vlistcredito.getSize()>0) { 
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_xdlg = new InputDialog.CustomDialog();
_scr1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
// The inner height holds the pairs at 58 dip each.
_scr1.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))*mostCurrent._vlistcredito.getSize()/(double)2));
_yp = 0;
// the list holds label/value pairs, so step by 2
{
final int limit7 = (int) (mostCurrent._vlistcredito.getSize()-1);
// _i is the label's index and _i + 1 its value. An odd-sized list would make the last Get run one
// past the end.
for (_i = (int) (0); _i <= limit7; _i += 2) {
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_edt.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_edt,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// Label and value wrappers are re-initialized on each pass, so each pair adds new views to the
// panel.
_lbl1.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get(_i)));
_scr1.getPanel().AddView((android.view.View)(_lbl1.getObject()),(int) (15),_yp,(int) (_sl-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// These label indexes hold Limite, Valor Vencido, A Vencer, Juros Pendentes and Limite Credito,
// shown as currency. Juros Pendentes was stored as a string, and ObjectToNumber parses it.
if (_i==0 || _i==6 || _i==8 || _i==10 || _i==16) { 
_edt.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._vlistcredito.Get((int) (_i+1))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 }else if(_i==2) { 
// Index 2 holds ies_aprovacao. "A" shows "Ativo" and any other value, including an empty one,
// shows "Suspenso".
if (mostCurrent._vlistcredito.Get((int) (_i+1)).equals("A")) { 
_edt.setText(BA.ObjectToCharSequence("Ativo"));
 }else {
_edt.setText(BA.ObjectToCharSequence("Suspenso"));
 };
 }else if(_i==4 || _i==12) { 
// stored as yyyy-MM-dd, shown as dd/MM/yyyy
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Indexes 4 and 12 hold dates. The parsed value, in ticks, is put in the field as text for a
// moment, then read back below and formatted.
_edt.setText(BA.ObjectToCharSequence(Long.valueOf(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.ObjectToString(mostCurrent._vlistcredito.Get((int) (_i+1)))))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The ticks text is parsed as a double and cast to long, then printed with dd/MM/yyyy. A stored
// "2023-01-31" appears as "31/01/2023".
_edt.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (Double.parseDouble(_edt.getText())))));
// Restores the shared format that the loaders and table builders rely on.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 }else {
// Remaining pairs (Dias Atraso) are shown as stored.
_edt.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get((int) (_i+1))));
 };
// The value box sits 20 dip below its label. Each pair uses 20 + 35 dip of the 58 dip step,
// leaving 3 dip between pairs.
_scr1.getPanel().AddView((android.view.View)(_edt.getObject()),(int) (10),(int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_sl-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_yp = (int) (_yp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 }
};
_scr1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xdlg.AddView((android.view.View)(_scr1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The dialog has only an OK button and no icon, and its result is not read.
_xdlg.Show("Inform. Crédito","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
// Reached when _carregacursor found no credit row for the customer.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem informações de Credito Disponíveis"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * One item row as shown in the table. Numbers are kept as text and parsed back with
 * Double.parseDouble, so every numeric field must hold a parseable number by the time the table is
 * built.
 */
public static class _pesqitens{
public boolean IsInitialized;
public String CodProduto;
public String Produto;
public String Quant;
public String QuantKg;
public String PrecoUn;
public String PrecoTotal;
public String CPagto;
public String PrazoEntrega;
/**
 * Filled with an empty string by Initialize and never set by the loaders.
 */
public String Status;
/**
 * Sets every text field to "" and marks the record initialized. The loaders call it before filling
 * the fields.
 */
public void Initialize() {
IsInitialized = true;
CodProduto = "";
Produto = "";
Quant = "";
QuantKg = "";
PrecoUn = "";
PrecoTotal = "";
CPagto = "";
PrazoEntrega = "";
Status = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
