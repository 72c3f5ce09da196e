/*
 * Shows the invoiced items of one invoice on an Android screen with two tabs: a scrolling form of
 * customer and invoice header fields, and a product table with value and volume totals. Each
 * Android lifecycle callback is passed to the B4A runtime through processBA, which raises the
 * lowercase event methods such as _activity_create. On create, _globals first builds fresh view
 * wrappers. _activity_create then lays out the tabs and runs the loaders in a fixed order:
 * customer cursor, header form, invoice rows into _vlistdigitados, and finally the table and
 * totals. Inputs come from state held by other modules: the database and customer code in main,
 * and the invoice number and series in consultafaturamentos.
 */
package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

/**
 * Activity driven by the B4A runtime. The static fields keep state across instances, because
 * Android can recreate the activity while the process lives on.
 */
public class consultaitensfaturamento extends Activity implements B4AActivity{
	/**
	 * Instance that the static event methods read their views from. It is set in onCreate and
	 * onResume, and cleared in onPause unless dontPause is set, so it must point at the live
	 * instance while those methods run.
	 */
	public static consultaitensfaturamento mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. It keeps the poll from
	 * calling afterFirstLayout twice for one instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed to that event as its
	 * first-time flag and then cleared.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate creates it and later instances reuse it;
	 * every event and hook is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that null to tell a first create from a later resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Null means the lookup has not been done yet. After the first key press it caches whether an
     * activity_keypress handler exists, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Both cursors are open only during _activity_create: the loaders fill them and the end of that
 * method closes them.
 */
public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursoritenspedido = null;
/**
 * Static running sums of item totals and invoiced quantities. _carregatabdig accumulates them and
 * _total_pedido shows them.
 */
public static double _vtotalvalor = 0;
public static double _vtotalvolume = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnotafiscal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditserienotafiscal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtpedido = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtfaturamento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vcondpagto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vopvenda = null;
/**
 * Holds one _pesqitensfaturamento per invoice row. _carregainformacoespedido fills it and
 * _carregatabdig reads it back in the same order.
 */
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
/**
 * Content panel of the "Nota Fiscal" tab, which holds the scrolling header form; _tabdig below is
 * the content of the "Produtos" tab, which holds the table and totals.
 */
public anywheresoftware.b4a.objects.PanelWrapper _tabcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcli = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclcli = null;
/**
 * Passed to the grid row selection in _cell_click.
 */
public flm.b4a.scrollview2d.ScrollView2DWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhiped = null;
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
 @Override
 public void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A null processBA means this is the first instance in the process, so the shared context
		// is built and the event methods of this class are registered with it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.consultaitensfaturamento");
			processBA.loadHtSubs(this.getClass());
		    BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps the activity from finishing itself when the same instance
			// is created again.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaitensfaturamento).");
				p.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout raises the resume event.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The shared activity context is cleared until afterFirstLayout stores the new one, so
		// nothing uses the previous instance's context in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for the new instance so that its layout poll is allowed to run.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true; the poll
        // runs 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. Only then are sizes such as
	 * PerXToCurrent and the tab host size meaningful for the create event.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // the layout has no size yet, check again shortly
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout parameters to the measured size, so later views are placed against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size. It builds the activity context and wrapper,
	 * runs both globals initializers, raises activity_create and then activity_resume. It returns
	 * early if a newer instance has replaced this one while it waited.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.consultaitensfaturamento");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode reports the create to the runtime with all contexts and rebuilds the activity
        // wrapper before the normal path runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.consultaitensfaturamento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the per-instance _globals. This order must stay before
        // activity_create, which uses the wrappers _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaitensfaturamento) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler runs between the two checks. If another
		// instance is now current, the resume is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaitensfaturamento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt on API 11 and above, so menu items added during create
        // appear. The call goes through reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items before the menu exists; onCreateOptionsMenu turns them into real menu
	 * entries.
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
        // The action bar home button is enabled only when an activity_actionbarhomeclick handler
        // exists; reflection failures are printed and ignored.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook that returns true takes over the menu completely. With no collected items,
			// returning false shows no menu.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		    if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item on the
				// action bar when it fits.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is lowercased with the runtime culture, to match the lowercase
			// event method names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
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
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<eventname>_click" on the UI thread, with the item title as the sender, and always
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
     * Returns this class as the event target. _carregatabdig passes it to the table so the table
     * raises its events on this module.
     */
    public static Class<?> getObject() {
		return consultaitensfaturamento.class;
	}
    /**
     * Decides whether a key press is consumed. A hook gets the key first, and the
     * activity_keypress handler second, if it exists. Returning false lets onKeyDown fall back to
     * the platform behaviour.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// on newer versions the back key is handled after the current event
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// The back key is consumed now and handled by a posted HandleKeyDelayed, which
				// runs after the current event finishes.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key is handled at once; it is consumed only when runDirectly says so.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true handler result consumes the key. A false result on back finishes the
		 * activity. Here _activity_keypress returns false, so back closes the screen and other
		 * keys return false to the platform.
		 */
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as key down without the back-key delay: a hook first, then activity_keyup if it
     * exists, where a null or true result consumes the key.
     */
    private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return false;
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls see it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to do before creation has finished (_activity null) or for an instance that is
        // no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaitensfaturamento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaitensfaturamento) Pause event (activity is not paused). **");
        // activity_pause is raised with isFinishing as UserClosed, so the handler can tell a close
        // from a move to the background.
        if (consultaitensfaturamento.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent cleared, so event
        // methods no longer reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance going to the background is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns;
        	// during the first create, afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity only weakly, so a queued message does not keep a closed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			consultaitensfaturamento mc = mostCurrent;
			// Skips the resume if another instance became current, or none is, while the message
			// waited in the queue.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaitensfaturamento) Resume **");
		    // Checked again after the runtime calls, before the event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime's pending callbacks first; the hook only receives the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and gives this instance fresh wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, in the order given. Each event
 * carries the permission name and whether it was granted.
 */
public void onRequestPermissionsResult(int requestCode, String[] permissions,
	int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// 0 is PackageManager.PERMISSION_GRANTED, so the flag is true only for granted
			// permissions.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
/**
 * Runs initializeProcessGlobals of the package's main class through reflection. Any failure is
 * rethrown unchecked, so it stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}

/**
 * Builds the two-tab screen and loads its data. Every view wrapper used here comes from _globals,
 * which afterFirstLayout runs just before this event.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabhiped.Initialize(mostCurrent.activityBA,BA.ObjectToString("TabHIPed"));
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._vlistdigitados.Initialize();
// Tab 0 shows the header form panel and tab 1 the products panel, both filled by the loaders
// below.
mostCurrent._tabhiped.AddTab2("Nota Fiscal",(android.view.View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhiped.AddTab2("Produtos",(android.view.View)(mostCurrent._tabdig.getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Historico de Faturamento"));
mostCurrent._tabmanager.setTabTextColor((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._tabmanager.setTabTextColorStateList((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),"tab_widget_text_colors");
// The tab height is 80 in raw pixels, not dip. _carregatabdig and _total_pedido read it back
// through getTabHeight.
mostCurrent._tabmanager.setTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),(int) (80));
mostCurrent._tabmanager.setTabGradientDrawable((android.widget.TabHost)(mostCurrent._tabhiped.getObject()),"TOP_BOTTOM",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Gray,(float) (0));
mostCurrent._tabhiped.setCurrentTab((int) (0));
// The tab host starts 1dip beyond the top-left corner and is 2dip larger than the screen in each
// direction, so it overhangs every edge by 1dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabhiped.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The order matters. The header form reads the customer cursor, so that cursor loads first. The
// invoice loader writes into edit fields that the form initializes and blanks, so it must run
// after the form. The table reads _vlistdigitados, which the invoice loader fills.
_carregacursor();
_carregatabcli();
_carregainformacoespedido();
_carregatabdig();
// Nothing reads the two cursors after the loaders, so they are closed here.
mostCurrent._vcursorcliente.Close();
mostCurrent._vcursoritenspedido.Close();
return "";
}
/**
 * Returning false lets HandleKeyDelayed finish the activity on back, and leaves other keys to the
 * platform.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Loads the customer row whose idCliente equals main's customer code, then moves to the first row
 * so GetString reads it in _carregatabcli.
 */
public static String _carregacursor() throws Exception{
mostCurrent._vcursorcliente.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CLIENTE WHERE idCliente=?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)})));
mostCurrent._vcursorcliente.setPosition((int) (0));
return "";
}
/**
 * Fills the invoice header fields and builds one _pesqitensfaturamento per row of
 * historico_faturamento for the invoice number from consultafaturamentos. Rows come ordered by
 * product code, descending.
 */
public static String _carregainformacoespedido() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
bravotro.comercial.consultaitensfaturamento._pesqitensfaturamento _pesqitensfaturamento = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The number and series come straight from consultafaturamentos, not from the query result.
mostCurrent._veditnotafiscal.setText(BA.ObjectToCharSequence(mostCurrent._consultafaturamentos._vnotafiscal));
mostCurrent._veditserienotafiscal.setText(BA.ObjectToCharSequence(mostCurrent._consultafaturamentos._vserienotafiscal));
mostCurrent._vcursoritenspedido.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT produto, qtdPedido, qtdFaturada, precoUnitarioPedido, precoUnitarioFaturado, dataPedido, dataFaturamento, condPagto, operacaoVenda FROM historico_faturamento WHERE nrNotaFiscal = ? ORDER BY produto DESC",new String[]{BA.ObjectToString(mostCurrent._consultafaturamentos._vnotafiscal)})));
mostCurrent._vcursoritenspedido.setPosition((int) (0));
// header data is taken from the first row of the invoice
if (mostCurrent._vcursoritenspedido.getRowCount()>0) { 
// The date format is set once for both parsing and output, so a stored yyyy-MM-dd value is shown
// in the same pattern. DateTime is process-wide, so the format stays in effect after this method.
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._veditdtpedido.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.DateParse(mostCurrent._vcursoritenspedido.GetString("dataPedido")))));
// A null invoicing date means the order is not invoiced yet, and the field shows "Pedido Pendente"
// in place of a date.
if (mostCurrent._vcursoritenspedido.GetString("dataFaturamento")== null) { 
mostCurrent._veditdtfaturamento.setText(BA.ObjectToCharSequence("Pedido Pendente"));
 }else {
mostCurrent._veditdtfaturamento.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.DateParse(mostCurrent._vcursoritenspedido.GetString("dataFaturamento")))));
 };
mostCurrent._vcondpagto.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritenspedido.GetString("condPagto")));
mostCurrent._vopvenda.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritenspedido.GetString("operacaoVenda")));
 };
{
final int step20 = 1;
// The limit is rowCount - 1, so an invoice with no rows adds nothing to the list and the table
// stays empty.
final int limit20 = (int) (mostCurrent._vcursoritenspedido.getRowCount()-1);
for (int _x = (int) (0) ; (step20 > 0 && _x <= limit20) || (step20 < 0 && _x >= limit20); _x = ((int)(0 + _x + step20)) ) {
mostCurrent._vcursoritenspedido.setPosition(_x);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The product name is looked up per row in PRODUTO by the row's product code, through a new cursor
// that is closed once read.
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select * FROM PRODUTO WHERE idProduto=?",new String[]{BA.ObjectToString(mostCurrent._vcursoritenspedido.GetString("produto"))})));
_cursor1.setPosition((int) (0));
_pesqitensfaturamento = new bravotro.comercial.consultaitensfaturamento._pesqitensfaturamento();
_pesqitensfaturamento.Initialize();
// When the product is missing, the code is kept from the history row and the name becomes "Descr.
// Não Encontrada", so the row still appears in the table.
if (_cursor1.getRowCount()>0) { 
_pesqitensfaturamento.CodProduto /*String*/  = _cursor1.GetString("idProduto");
_pesqitensfaturamento.Produto /*String*/  = _cursor1.GetString("nome");
 }else {
_pesqitensfaturamento.CodProduto /*String*/  = mostCurrent._vcursoritenspedido.GetString("produto");
_pesqitensfaturamento.Produto /*String*/  = "Descr. Não Encontrada";
 };
_cursor1.Close();
_pesqitensfaturamento.QtdPedido /*String*/  = mostCurrent._vcursoritenspedido.GetString("qtdPedido");
// The invoiced quantity is read as a number and turned back into text. The other quantity and both
// prices are kept as the stored strings.
_pesqitensfaturamento.QtdFaturada /*String*/  = BA.NumberToString(mostCurrent._vcursoritenspedido.GetDouble("qtdFaturada"));
_pesqitensfaturamento.PrecoPedido /*String*/  = mostCurrent._vcursoritenspedido.GetString("precoUnitarioPedido");
_pesqitensfaturamento.PrecoFaturado /*String*/  = mostCurrent._vcursoritenspedido.GetString("precoUnitarioFaturado");
// Total is the invoiced quantity times the invoiced unit price. For example, "2.5" times "10"
// gives 25.0, which is stored as "25".
_pesqitensfaturamento.Total /*String*/  = BA.NumberToString(Double.parseDouble(_pesqitensfaturamento.QtdFaturada /*String*/ )*Double.parseDouble(_pesqitensfaturamento.PrecoFaturado /*String*/ ));
mostCurrent._vlistdigitados.Add((Object)(_pesqitensfaturamento));
 }
};
return "";
}
/**
 * Builds the header form as label and field pairs stacked on one panel inside a vertical scroll
 * view, added to the "Nota Fiscal" tab. Customer code, CNPJ and name come from the customer
 * cursor; the other fields start blank and _carregainformacoespedido fills them.
 */
public static String _carregatabcli() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
int _y = 0;
mostCurrent._pnlcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sclcli = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The same label and field wrappers are reused. Each Initialize gives a wrapper a new view after
// the previous one has been added to the panel.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlcli.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (0));
_edt.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,_edt,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lbl.setTextSize((float) (14));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabhiped.getWidth();
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_edt.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,_edt,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_edt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setText(BA.ObjectToCharSequence("Código - CNPJ"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _y is the running top edge: 25dip after each label (20dip tall plus a 5dip gap) and 40dip after
// each field. Code label at 0, its field at 25dip, the next label at 65dip, and so on.
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The first field shows the customer code and CNPJ joined by " - ".
_edt.setText(BA.ObjectToCharSequence(mostCurrent._main._vcodigocliente+" - "+mostCurrent._vcursorcliente.GetString("cnpj")));
mostCurrent._pnlcli.AddView((android.view.View)(_edt.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_edt.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,_edt,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_edt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setText(BA.ObjectToCharSequence("Razão Social"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_edt.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome")));
mostCurrent._pnlcli.AddView((android.view.View)(_edt.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
// The invoice-related fields are stored in members, unlike the customer fields, so
// _carregainformacoespedido can set their text later.
mostCurrent._veditnotafiscal.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._veditnotafiscal,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditnotafiscal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setText(BA.ObjectToCharSequence("Nota Fiscal"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditnotafiscal.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._veditserienotafiscal.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._veditserienotafiscal,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditserienotafiscal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setText(BA.ObjectToCharSequence("Série Nota Fiscal"));
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditserienotafiscal.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_lbl.setText(BA.ObjectToCharSequence("Operação de Venda"));
mostCurrent._vopvenda.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._vopvenda,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Blank for now; _carregainformacoespedido overwrites it, but only when the invoice has rows.
mostCurrent._vopvenda.setText(BA.ObjectToCharSequence(""));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vopvenda.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_lbl.setText(BA.ObjectToCharSequence("Condição Pagamento"));
mostCurrent._vcondpagto.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._vcondpagto,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vcondpagto.setText(BA.ObjectToCharSequence(""));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vcondpagto.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_lbl.setText(BA.ObjectToCharSequence("Data Pedido"));
mostCurrent._veditdtpedido.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._veditdtpedido,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._veditdtpedido.setText(BA.ObjectToCharSequence(""));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditdtpedido.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The date fields are followed by a 50dip step. With 25 and 40 everywhere else, the last field
// sits at 490dip and _y ends at 540dip.
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_lbl.setText(BA.ObjectToCharSequence("Data Faturamento"));
mostCurrent._veditdtfaturamento.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
mostCurrent._utils._inicializar /*String*/ (mostCurrent.activityBA,mostCurrent._veditdtfaturamento,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_lbl.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._veditdtfaturamento.setText(BA.ObjectToCharSequence(""));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditdtfaturamento.getObject()),(int) (1),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The scroll content is _y plus 200dip tall, 740dip with the steps above, leaving extra space
// below the last field.
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._sclcli.getPanel().AddView((android.view.View)(mostCurrent._pnlcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._tabcli.AddView((android.view.View)(mostCurrent._sclcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Builds the seven-column product table in the "Produtos" tab from _vlistdigitados, formats prices
 * as Brazilian currency, sums the totals and then adds the totals row. It must run after
 * _carregainformacoespedido.
 */
public static String _carregatabdig() throws Exception{
String[] _titulos = null;
String[] _alinhamentos = null;
int _x = 0;
bravotro.comercial.consultaitensfaturamento._pesqitensfaturamento _pesqitensfaturamento = null;
String[] _cells = null;
mostCurrent._table1._initialize /*String*/ (mostCurrent.activityBA,getObject(),"Table1",(int) (7));
// The table gets the tab host width minus 20dip. Its height is the tab host height minus the tab
// strip and 60dip, and _total_pedido places the totals exactly at that height.
mostCurrent._table1._addtoactivity /*String*/ ((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._tabdig.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._tabhiped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
_titulos = new String[]{"Código","Produto","QtdPedido","QtdFaturado","PrecoPedido","PrecoFaturado","TotalItem"};
_alinhamentos = new String[]{"C","E","C","C","C","C","C"};
mostCurrent._table1._setheader /*String*/ (_titulos,_alinhamentos);
// The totals are static and therefore outlive an activity instance. They are reset here before
// summing, as _globals also does on each create.
_vtotalvalor = 0;
_vtotalvolume = 0;
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._vlistdigitados.getSize()-1);
for (_x = (int) (0) ; (step76 > 0 && _x <= limit76) || (step76 < 0 && _x >= limit76); _x = ((int)(0 + _x + step76)) ) {
_pesqitensfaturamento = new bravotro.comercial.consultaitensfaturamento._pesqitensfaturamento();
_pesqitensfaturamento.Initialize();
// Items are read back in the order _carregainformacoespedido added them, so rows keep the query's
// descending product order.
_pesqitensfaturamento = (bravotro.comercial.consultaitensfaturamento._pesqitensfaturamento)(mostCurrent._vlistdigitados.Get(_x));
_cells = new String[]{"","","","","","",""};
_cells[(int) (0)] = _pesqitensfaturamento.CodProduto /*String*/ ;
_cells[(int) (1)] = _pesqitensfaturamento.Produto /*String*/ ;
_cells[(int) (2)] = _pesqitensfaturamento.QtdPedido /*String*/ ;
_cells[(int) (3)] = _pesqitensfaturamento.QtdFaturada /*String*/ ;
// swap decimal and grouping separators to the Brazilian format
_cells[(int) (4)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_pesqitensfaturamento.PrecoPedido /*String*/ ),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_cells[(int) (5)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_pesqitensfaturamento.PrecoFaturado /*String*/ ),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_cells[(int) (6)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_pesqitensfaturamento.Total /*String*/ ),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
mostCurrent._table1._addrow /*String*/ (_cells);
// The sums use the raw numeric strings, not the formatted cells, so the separator swap never
// reaches parseDouble.
_vtotalvalor = _vtotalvalor+Double.parseDouble(_pesqitensfaturamento.Total /*String*/ );
_vtotalvolume = _vtotalvolume+Double.parseDouble(_pesqitensfaturamento.QtdFaturada /*String*/ );
 }
};
// Called after the loop, so the totals row sees the completed sums.
_total_pedido();
// Column widths follow the header order. Código, for example, is 100dip and Produto 300dip.
mostCurrent._table1._setcolumnswidths /*String*/ (new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
return "";
}
/**
 * Handles a click on a table cell. The clicked label's tag holds a row and column pair, which is
 * passed with _vscrollview to the utils row selection.
 */
public static String _cell_click() throws Exception{
bravotro.comercial.main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsender = null;
_rc = new bravotro.comercial.main._rowcol();
_lblsender = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsender = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_rc = (bravotro.comercial.main._rowcol)(_lblsender.getTag());
mostCurrent._utils._gridselectrow /*String*/ (mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
return "";
}
/**
 * Gives this instance new, uninitialized wrappers and resets the totals. It runs once per create,
 * before _activity_create, so nothing carries over from an earlier instance except what static
 * code keeps.
 */
public static String _globals() throws Exception{
mostCurrent._vcursorcliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritenspedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vtotalvalor = 0;
_vtotalvolume = 0;
mostCurrent._veditnotafiscal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditserienotafiscal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdtpedido = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdtfaturamento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcondpagto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vopvenda = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistdigitados = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tabcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabdig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sclcli = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vscrollview = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._tabhiped = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._table1 = new bravotro.comercial.table();
mostCurrent._tabmanager = new uk.co.martinpearman.b4a.tabhostextras.TabHostExtras();
return "";
}
/**
 * Process-level handler with no work to do.
 */
public static String _process_globals() throws Exception{
return "";
}
/**
 * Tab change handler with no work to do.
 */
public static String _tabhiped_tabchanged() throws Exception{
return "";
}
/**
 * Adds two read-only boxes at the table's bottom edge. Total value fills the left half of the tab
 * host width and total volume the right half.
 */
public static String _total_pedido() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _labeltotal = null;
anywheresoftware.b4a.objects.EditTextWrapper _labeltotalvolume = null;
_labeltotal = new anywheresoftware.b4a.objects.EditTextWrapper();
_labeltotalvolume = new anywheresoftware.b4a.objects.EditTextWrapper();
_labeltotal.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_labeltotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltotal.setTextSize((float) (16));
_labeltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Input type 0 (no input) together with disabled keeps both boxes display-only.
_labeltotal.setInputType((int) (0));
_labeltotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_labeltotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_labeltotal.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(), (de.amberhome.SimpleActionBar.ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
// Two decimals, no grouping, no separator swap. For example, a total of 1234.5 shows as "Total R$:
// 1234.50", unlike the table cells.
_labeltotal.setText(BA.ObjectToCharSequence("Total R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalor,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// The top edge matches the height given to the table in _carregatabdig, so the totals sit just
// under it.
mostCurrent._tabdig.AddView((android.view.View)(_labeltotal.getObject()),(int) (0),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (mostCurrent._tabhiped.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_labeltotalvolume.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
_labeltotalvolume.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltotalvolume.setTextSize((float) (16));
_labeltotalvolume.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labeltotalvolume.setInputType((int) (0));
_labeltotalvolume.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_labeltotalvolume.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_labeltotalvolume.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(), (de.amberhome.SimpleActionBar.ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
// Three decimals, so a volume of 10.5 shows as "Vol: 10.500". The trailing spaces keep the
// right-aligned text off the edge.
_labeltotalvolume.setText(BA.ObjectToCharSequence("Vol: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvolume,(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+"    "));
mostCurrent._tabdig.AddView((android.view.View)(_labeltotalvolume.getObject()),(int) ((mostCurrent._tabhiped.getWidth())/(double)2),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (mostCurrent._tabhiped.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
return "";
}

/**
 * One invoice line as shown in the table. Every value is held as text, and numeric fields are
 * parsed again where sums or formatting need numbers.
 */
public static class _pesqitensfaturamento {
public boolean IsInitialized;
public String CodProduto;
public String Produto;
public String QtdPedido;
public String QtdFaturada;
public String PrecoPedido;
public String PrecoFaturado;
public String Total;
/**
 * Marks the record initialized and sets every field to an empty string.
 */
public void Initialize() {
IsInitialized = true;
CodProduto = "";
Produto = "";
QtdPedido = "";
QtdFaturada = "";
PrecoPedido = "";
PrecoFaturado = "";
Total = "";
}
@Override
public String toString() {
// Text form of the record, built by the runtime's type formatter.
return BA.TypeToString(this, false);
}
}
}
