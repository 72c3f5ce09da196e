/*
 * Shows and saves the app settings. _activity_create reads the first CONFIGURACOES row through
 * main's shared SQL handle into five text fields and a spinner that chooses between the two server
 * addresses. _campo and _rotulo lay these out as label-and-view pairs on 50-dip rows, and
 * _vbtsalvar_click writes them back, copies the user code to main and finishes. The lifecycle
 * plumbing works as in main, with its own processBA and WaitForLayout polling before
 * afterFirstLayout raises globals, activity_create and activity_resume. The exception is that
 * process globals are set up by calling main's initializeProcessGlobals through reflection.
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

public class utilsconfiguracao extends Activity implements B4AActivity{
	/**
	 * The instance in front, set by onCreate and onResume and cleared by a real pause; every
	 * deferred runnable checks it before acting.
	 */
	public static utilsconfiguracao mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout, so afterFirstLayout runs once per created
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until this screen's first activity_create; it is used as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * This screen's own process-level BA, separate from main's and created by its first onCreate.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing; a later onCreate finishes it, and onDestroy
     * clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps the screen marked running and mostCurrent
     * set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance loads this class's subs and passes the display density to BALayout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.comercial", "bravotro.comercial.utilsconfiguracao");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (utilsconfiguracao).");
				previous.finish();
			}
		}
        // The screen stays marked as paused, with no shared activity BA, until afterFirstLayout
        // runs.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
	    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout poll is posted after 5 ms only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A replaced instance skips the setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.comercial", "bravotro.comercial.utilsconfiguracao");
		// Shared only through a weak reference so the process BA does not keep this activity
		// alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL once, then CREATE with both BAs, then reinitializes the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.comercial.utilsconfiguracao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, including main's SQL handle, must exist before _activity_create queries
        // CONFIGURACOES.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (utilsconfiguracao) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
		isFirst = false;
		// Checked again after activity_create; if another instance is current, the resume steps
		// are skipped.
		if (this != mostCurrent)
			return;
        // Creation raises the first resume itself, because onResume posted nothing while
        // activityBA was null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by reflection on SDK 11 and later; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items keep their call order in the options menu.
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
	        // The home button is enabled only when an activity_actionbarhomeclick sub exists;
	        // reflection errors are printed and ignored.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						    getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook returning true takes over the menu; without items the method returns false.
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
                    // Only addToBar items get setShowAsAction with 1, called by reflection on SDK
                    // 11 and later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the lower-cased event name plus _click, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This id raises activity_actionbarhomeclick and is consumed; other ids use the default
    // handling.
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
    // The hook runs, and the method returns true in every case.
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
       // Raised only when the activity_windowfocuschanged sub exists.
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
		return utilsconfiguracao.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key first.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The existence of activity_keypress is looked up once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the Back key is consumed at once, and the sub runs later from
			// the handler with its result ignored.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys call the sub directly; an unconsumed key goes to the default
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
			// Null or true consumes the key. False on Back finishes the screen; false on other
			// keys returns false.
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
		// The existence of activity_keyup is cached per instance, and a null or true result
		// consumes the key.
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
		// Later getIntent calls return this new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has run or for a replaced instance.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(), which is true when the screen is closing.
        if (!dontPause) {
            BA.LogInfo("** Activity (utilsconfiguracao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
			
        }
        else {
            BA.LogInfo("** Activity (utilsconfiguracao) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause marks the screen paused and clears mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A screen paused without finishing is remembered for the next onCreate to finish.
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
        // Set before posting so ResumeMessage matches this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// Dropped if a pause or a newer instance replaced mostCurrent before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the full result first; the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// The globals event lets _globals create fresh view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult per permission, for example (p0, true) when the first
        // permission was granted.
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
        try {
            // Looks up the main class of the application's package by name and runs its
            // once-per-process globals setup; any failure is rethrown as RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtusuario = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtsenha = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtempresa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtendereco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtambiente = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspnambiente = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtsalvar = null;
/**
 * Stays null in this class. _vsql and _vusuariocodigo are static, so access through this field
 * reaches main's shared values.
 */
public bravotro.comercial.main _main = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configuração"));
// Only row 0 is read, so CONFIGURACOES must hold at least one row.
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT CD_USUARIO, DS_SENHA, EMPRESA, END_ACESSO, ID_AMBIENTE, END_AMBIENTE FROM CONFIGURACOES")));
_vcursor.setPosition((int) (0));
// Fields fill rows 0 to 4; row n starts at 10 + 50n dip, so row 3 starts at 160 dip.
_campo(mostCurrent._vedtusuario,"Vendedor",_vcursor.GetString("CD_USUARIO"),(int) (0));
_campo(mostCurrent._vedtsenha,"Senha",_vcursor.GetString("DS_SENHA"),(int) (1));
_campo(mostCurrent._vedtempresa,"Empresa",_vcursor.GetString("EMPRESA"),(int) (2));
_campo(mostCurrent._vedtendereco,"Endereço do servidor",_vcursor.GetString("END_ACESSO"),(int) (3));
_campo(mostCurrent._vedtambiente,"Segundo endereço",_vcursor.GetString("END_AMBIENTE"),(int) (4));
mostCurrent._vspnambiente.Initialize(mostCurrent.activityBA,"");
mostCurrent._vspnambiente.Add("Endereço do servidor");
mostCurrent._vspnambiente.Add("Segundo endereço");
// Any ID_AMBIENTE other than exactly "N" selects the second address in the spinner.
if ((_vcursor.GetString("ID_AMBIENTE")).equals("N")==false) { 
mostCurrent._vspnambiente.setSelectedIndex((int) (1));};
_rotulo("Conectar em",(android.view.View)(mostCurrent._vspnambiente.getObject()),(int) (5));
// The cursor is closed only after the last column has been read.
_vcursor.Close();
mostCurrent._vbtsalvar.Initialize(mostCurrent.activityBA,"vBtSalvar");
mostCurrent._vbtsalvar.setText(BA.ObjectToCharSequence("Salvar"));
// Row 5 ends at 10 + 250 + 45 = 305 dip, so the button starts at 310 dip and spans the width minus
// 10 dip on each side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtsalvar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * The edit text gets no event name and starts with the stored value, then is placed on row _linha.
 */
public static String  _campo(anywheresoftware.b4a.objects.EditTextWrapper _edt,String _titulo,String _valor,int _linha) throws Exception{
_edt.Initialize(mostCurrent.activityBA,"");
_edt.setText(BA.ObjectToCharSequence(_valor));
_rotulo(_titulo,(android.view.View)(_edt.getObject()),_linha);
return "";
}
public static String  _globals() throws Exception{
// The wrappers are recreated on each creation; _activity_create initializes them.
mostCurrent._vedtusuario = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedtsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedtempresa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedtendereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedtambiente = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vspnambiente = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtsalvar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _rotulo(String _titulo,android.view.View _view,int _linha) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence(_titulo));
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The label fills the left 35% minus 10 dip, starting at 10 dip; row 2, for example, starts at 110
// dip and is 45 dip high.
mostCurrent._activity.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10+_linha*50)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The view starts at 35% of the width and takes the remaining 65% minus 10 dip, on the same row as
// its label.
mostCurrent._activity.AddView(_view,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10+_linha*50)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
return "";
}
public static String  _vbtsalvar_click() throws Exception{
String _vambiente = "";
// "N" connects to the first address, "S" to the second (utilscomunicacao reads END_AMBIENTE then)
_vambiente = "N";
// Spinner index 1 stores "S"; any other selection stores "N".
if (mostCurrent._vspnambiente.getSelectedIndex()==1) { 
_vambiente = "S";};
// No WHERE clause, so every CONFIGURACOES row is updated. Text values are trimmed and bound in the
// same order as the columns in the statement.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?, EMPRESA = ?, ID_AMBIENTE = ?, END_ACESSO = ?, END_AMBIENTE = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._vedtusuario.getText().trim()),(Object)(mostCurrent._vedtsenha.getText().trim()),(Object)(mostCurrent._vedtempresa.getText().trim()),(Object)(_vambiente),(Object)(mostCurrent._vedtendereco.getText().trim()),(Object)(mostCurrent._vedtambiente.getText().trim())}));
// main's copy is updated immediately; main's _activity_resume also rereads the saved row when it
// resumes.
mostCurrent._main._vusuariocodigo = mostCurrent._vedtusuario.getText().trim();
mostCurrent._activity.Finish();
return "";
}
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        // Stops if the setup already ran or no instance is current.
        if (utilsconfiguracao.afterFirstLayout || utilsconfiguracao.mostCurrent == null)
            return;
        // A zero width means the layout is not measured yet, so the check is retried every 5 ms.
        if (utilsconfiguracao.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The layout params are fixed to the measured size before the views are added.
        utilsconfiguracao.mostCurrent.layout.getLayoutParams().height = utilsconfiguracao.mostCurrent.layout.getHeight();
        utilsconfiguracao.mostCurrent.layout.getLayoutParams().width = utilsconfiguracao.mostCurrent.layout.getWidth();
        utilsconfiguracao.afterFirstLayout = true;
        utilsconfiguracao.mostCurrent.afterFirstLayout();
    }
}
}
