/*
 * Runs the text-to-speech screen by tying the Android activity lifecycle to the B4A runtime and
 * handling the screen's events. The lifecycle methods create one process-wide BA (processBA) and,
 * once the root layout has a nonzero size, a per-instance BA (activityBA). They then raise named
 * events such as activity_create, activity_resume and activity_pause, which the runtime sends to
 * the static underscore methods further down. Those handlers share static state through
 * mostCurrent and the static _tts engine: activity_resume initializes the engine, tts1_ready
 * enables the views and speaks the pending greeting, and activity_pause releases the engine and
 * saves or resets state through statemanager. A sliding side menu lists entries tagged with
 * integers, which lv1_itemclick turns into launches or store pages, and the record button runs a
 * resumable sub that writes the typed text to a WAV file.
 */
package syrovia.tts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.util.BClipboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items and raise events on this instance.
 * Only one live instance is kept, tracked through mostCurrent and previousOne.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The resumed instance. It is set in onCreate and onResume and cleared in onPause.
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it so that late callbacks
	 * aimed at an older instance do nothing, and every static event handler reaches the views
	 * through it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. onCreate resets it, so the
	 * polling starts again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed as its
	 * firsttime argument. Later recreations therefore skip first-run work such as scheduling the
	 * greeting.
	 */
	static boolean isFirst = true;
    /**
     * Guard that makes initializeProcessGlobals run each module's _process_globals at most once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate creates it and later instances reuse it to
	 * raise events, run hooks and start activities.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to layout. afterFirstLayout creates it, so it stays null until
	 * the first layout pass has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries by onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE before setting the content view.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared speech engine. _process_globals creates it, activity_resume initializes it and
     * activity_pause releases it, so it is usable only between resume and pause.
     */
    public static TTS _tts = null;
/**
 * Selector read by _opensociallink: "fb", "ig", "url" or "store". Any other value, including the
 * empty default, opens nothing.
 */
public static String _linktype = "";
/**
 * Used only by the "url" branch (as a full URI) and the "store" branch (as a package id) of
 * _opensociallink.
 */
public static String _linkvalue = "";
public static String _extratext1 = "";
public static String _extratext2 = "";
public static String _extratext3 = "";
/**
 * A value of 1 tells tts1_ready to speak the greeting once and then set this back to 0. It is set
 * only when activity_create runs with firsttime true.
 */
public static int _greetpending = 0;
public static String _sparetext = "";
/**
 * Activity width minus 300dip, which is how much of the main screen stays visible beside the open
 * menu. Example: 1080px at density 3 gives 1080 - 900 = 180px.
 */
public static int _menuoffset = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnspeak = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _clrbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pastebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ttsconfigbutton = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _recordbutton = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _buttonbar = null;
public anywheresoftware.b4a.objects.RuntimePermissions _prm = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _menuscroll = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sm = null;
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _headerimage = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv1 = null;
public syrovia.tts.statemanager _statemanager = null;
public syrovia.tts.firebasemessaging _firebasemessaging = null;
public syrovia.tts.starter _starter = null;
/**
 * Caches subExists("activity_keypress") after the first key press so the lookup is not repeated;
 * onKeyUpSubExist does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

@Override
public void addMenuItem(B4AMenuItem item) {
    // The list is created lazily, so an activity that never adds items keeps menuItems null and
    // onCreateOptionsMenu shows no menu.
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        // The action-bar home button is enabled through reflection, and only when an
        // activity_actionbarhomeclick handler exists. Any reflection failure is printed and
        // ignored.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch(Exception e) {
        e.printStackTrace();
    }
    boolean res = false;
    // When a hook handles menu creation it returns true, and the built-in items are skipped
    // entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    
        // Returning false with no items means Android shows no options menu.
        if (menuItems == null)
			return res;
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Show-as-action exists only from Honeycomb on. It is called through reflection and
            // applied only to items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul because events are looked up by lowercase
            // names. A click then raises eventname_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        res = true;
    
    return res;
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Other items
    // go to the framework, which calls their click listeners.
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
    // Always returns true, so the menu is always shown; the hook is only notified.
    return true;
    
}
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // Raises the event through the UI queue, passing the menu item's title as the sender.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
    public static Class<?> getObject() {
		return main.class;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mostCurrent is claimed first, so posted runnables from an older instance see the
        // mismatch and stop.
        mostCurrent = this;
        // The first instance in the process builds processBA, loads the handler table for this
        // class and sets the device scale used for dip conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "syrovia.tts", "syrovia.tts.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A leftover instance from an earlier pause is finished so that two copies never run
			// side by side.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or ResumeMessage clears it, so events are not
        // delivered to an activity that is not ready.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	// requestFeature must run before setContentView, which is why it comes ahead of the
        	// layout setup.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Cleared so nothing reaches the previous instance's context before afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true; the same
        // WaitForLayout is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
    /**
     * Polls every 5ms until the root layout has a width. It then pins the layout params to the
     * measured size and hands over to afterFirstLayout. Example: a width of 0 on the first run
     * reposts itself, and once the width reads 1080 it proceeds.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // mostCurrent is null while the activity is paused, and then the poll stops without
            // reposting.
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pinning the measured size keeps later percentage and dip placements in
            // activity_create based on a fixed size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting; in that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "syrovia.tts", "syrovia.tts.main");
        
        // Published as a weak reference so shared code can reach the current activity context
        // without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each newly built activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first run and CREATE with the contexts,
        // and the wrapper is then rebound to shell-side handlers.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "syrovia.tts.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must come first: _tts has to exist before activity_resume, and _globals
        // then allocates the view wrappers that activity_create fills in.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create runs before isFirst is cleared, so it receives true exactly once per
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish the activity or trigger a new instance, so mostCurrent is
		// checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create appear only after the menu is rebuilt, which is
        // done through reflection on newer devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any B4A handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back is posted and true is returned at once, so the system never finishes the
            // activity here. Only HandleKeyDelayed's result decides whether it closes.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // the back key is handled asynchronously on newer devices
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so a false result can still fall through
                // to the framework.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Delivers activity_keypress either right away or from the handler queue; kc holds the key for
     * the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. A false result for back
            // finishes the activity; a false result for any other key returns false.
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
        // onKeyUp mirrors onKeyDown without the back-key posting: a hook or a true or null
        // activity_keyup result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pause before the first layout, or for an instance that is no longer current, raises
        // nothing, because activityBA and the views may not exist.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        // isFinishing is the userClosed flag. activity_pause uses it to choose between resetting
        // and saving state.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared after activity_pause, so handlers in that event still reach the views through
        // mostCurrent.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, for onCreate to finish later
        // if a new instance appears.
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
        // When activityBA is still null, the first layout is pending and afterFirstLayout raises
        // activity_resume itself. Otherwise the resume is posted so it runs after onResume
        // returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, so a resume queued for a replaced activity is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime dispatches the result to whichever wrapper started the request; the hook
        // receives only the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raises the globals event, which _globals handles by allocating fresh view wrappers for
        // this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with its name and a granted flag;
        // ResumableSub_record_Click waits on this event.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static boolean isAnyActivityVisible() {
    boolean vis = false;
// Visible here means some instance is current, that is, resumed and not yet paused.
vis = vis | (main.mostCurrent != null);
return vis;}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a module that throws is not retried; the failure
    // surfaces as an unchecked RuntimeException.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    main._process_globals();
		    statemanager._process_globals();
		    firebasemessaging._process_globals();
		    starter._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Builds the screen after layout "1" loads: it schedules the greeting on first creation, loads an
 * interstitial, and assembles the sliding menu from a header image, a scroll panel and a styled
 * list. It then adds the bottom icon bar and finally restores any saved state once every view
 * exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _smjo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
// greet the user once the TTS engine is ready
if (_firsttime) { 
_greetpending = (int) (1);
 };
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._iad.LoadAd();
// The menu and several wrappers are initialized only if needed, because they can already be
// initialized when the activity is recreated.
if (Common.Not(mostCurrent._sm.IsInitialized())) { 
mostCurrent._sm.Initialize(mostCurrent.activityBA,"sm");};
_menuoffset = (int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (300)));
mostCurrent._sm.setBehindOffset(_menuoffset);
mostCurrent._sm.setMode(SlidingMenuWrapper.LEFT);
mostCurrent._sm.getMenu().setElevation((float) (Common.DipToCurrent((int) (20))));
mostCurrent._sm.getMenu().setWidth(Common.DipToCurrent((int) (300)));
_smjo = new anywheresoftware.b4j.object.JavaObject();
_smjo.setObject((Object)(mostCurrent._sm.getObject()));
// The edge area that opens the menu by swipe is 30% of the activity width, set on the underlying
// object through JavaObject. Example: 1080px gives 324px.
_smjo.RunMethod("setTouchmodeMarginThreshold",new Object[]{(Object)(Common.PerXToCurrent((float) (30),mostCurrent.activityBA))});
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A solid color drawable with a corner radius of 0, shared as the background of both list row
// layouts.
_cd.Initialize(Common.Colors.RGB((int) (1),(int) (66),(int) (130)),(int) (0));
mostCurrent._lv1.Initialize(mostCurrent.activityBA,"lv1");
mostCurrent._lv1.getSingleLineLayout().Background = _cd.getObject();
mostCurrent._lv1.getSingleLineLayout().Label.setLeft(Common.DipToCurrent((int) (15)));
mostCurrent._lv1.getTwoLinesAndBitmap().Background = _cd.getObject();
mostCurrent._lv1.getSingleLineLayout().Label.setTextSize((float) (16));
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setTop(Common.DipToCurrent((int) (8)));
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setHeight(Common.DipToCurrent((int) (32)));
mostCurrent._lv1.getTwoLinesAndBitmap().ImageView.setWidth(Common.DipToCurrent((int) (32)));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent((int) (44)));
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setLeft(Common.DipToCurrent((int) (44)));
// The negative top raises the first line by 4dip so that the two labels, at -4dip and 27dip, fit
// within the 50dip row beside the 32dip icon.
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTop(-Common.DipToCurrent((int) (4)));
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTop(Common.DipToCurrent((int) (27)));
mostCurrent._lv1.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (50)));
mostCurrent._lv1.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.White);
mostCurrent._lv1.getTwoLinesAndBitmap().SecondLabel.setTextColor(Common.Colors.Gray);
if (Common.Not(mostCurrent._itemlist.IsInitialized())) { 
mostCurrent._itemlist.Initialize();};
if (Common.Not(mostCurrent._headerimage.IsInitialized())) { 
mostCurrent._headerimage.Initialize(mostCurrent.activityBA,"headermenu");};
mostCurrent._headerimage.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"header.webp").getObject()));
mostCurrent._headerimage.setGravity(Common.Gravity.FILL);
// The header is added at full menu size and then shrunk to 86dip high, so the list panel below
// starts exactly at 86dip.
mostCurrent._sm.getMenu().AddView((android.view.View)(mostCurrent._headerimage.getObject()),(int) (0),(int) (0),mostCurrent._sm.getMenu().getWidth(),mostCurrent._sm.getMenu().getHeight());
mostCurrent._headerimage.setHeight(Common.DipToCurrent((int) (86)));
mostCurrent._headerimage.setWidth(mostCurrent._sm.getMenu().getWidth());
mostCurrent._lv1.setColor(Common.Colors.White);
// The scroll content height is the activity height minus the 86dip header, matching the list
// height set below.
mostCurrent._menuscroll.Initialize(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (86))));
mostCurrent._sm.getMenu().AddView((android.view.View)(mostCurrent._menuscroll.getObject()),(int) (0),Common.DipToCurrent((int) (86)),mostCurrent._sm.getMenu().getWidth(),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._menuscroll.getPanel().AddView((android.view.View)(mostCurrent._lv1.getObject()),(int) (0),(int) (0),mostCurrent._menuscroll.getWidth(),mostCurrent._menuscroll.getHeight());
mostCurrent._lv1.setHeight((int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (86))));
_populatemenu();
// The bar's inner width of 218dip fits four 48dip buttons placed at 10, 62, 114 and 168dip; the
// last one ends at 216dip.
mostCurrent._buttonbar.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (218)),"");
// The bar sits 60dip above the bottom edge, is 54dip tall and spans the width minus 100dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._buttonbar.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (60))),(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (54)));
mostCurrent._edittext1.setColor(Common.Colors.White);
mostCurrent._pastebutton.Initialize(mostCurrent.activityBA,"pasteBtn");
// Each button background is a 48dip bitmap of one icon-font glyph at size 26, drawn in white by
// _createiconbitmap.
mostCurrent._pastebutton.SetBackgroundImageNew(_createiconbitmap(BA.ObjectToString(Common.Chr((int) (0xe14f))),(float) (26),"mat",Common.Colors.White).getObject());
mostCurrent._clrbutton.Initialize(mostCurrent.activityBA,"clrBtn");
mostCurrent._clrbutton.SetBackgroundImageNew(_createiconbitmap(BA.ObjectToString(Common.Chr((int) (0xe872))),(float) (26),"mat",Common.Colors.White).getObject());
mostCurrent._ttsconfigbutton.Initialize(mostCurrent.activityBA,"ttsconf");
mostCurrent._ttsconfigbutton.SetBackgroundImageNew(_createiconbitmap(BA.ObjectToString(Common.Chr((int) (0xe8b8))),(float) (26),"mat",Common.Colors.White).getObject());
mostCurrent._recordbutton.Initialize(mostCurrent.activityBA,"record");
mostCurrent._recordbutton.SetBackgroundImageNew(_createiconbitmap(BA.ObjectToString(Common.Chr((int) (0xe161))),(float) (26),"mat",Common.Colors.White).getObject());
mostCurrent._buttonbar.getPanel().AddView((android.view.View)(mostCurrent._pastebutton.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
mostCurrent._buttonbar.getPanel().AddView((android.view.View)(mostCurrent._clrbutton.getObject()),Common.DipToCurrent((int) (62)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
mostCurrent._buttonbar.getPanel().AddView((android.view.View)(mostCurrent._recordbutton.getObject()),Common.DipToCurrent((int) (114)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
mostCurrent._buttonbar.getPanel().AddView((android.view.View)(mostCurrent._ttsconfigbutton.getObject()),Common.DipToCurrent((int) (168)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
// Restoring runs last so that saved values are applied to the final views, including the ones
// added in code above.
mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"1",(int) (60));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back opens the sliding menu first and closes the app when it is already open
if (_keycode==Common.KeyCodes.KEYCODE_BACK && Common.Not(mostCurrent._sm.getVisible())) { 
// Returns true for back and menu so the runtime treats them as consumed; any other key returns
// false.
mostCurrent._sm.ShowMenu();
 }else if (_keycode==Common.KeyCodes.KEYCODE_BACK && mostCurrent._sm.getVisible()) { 
mostCurrent._activity.Finish();
 }else if (_keycode==Common.KeyCodes.KEYCODE_MENU) { 
// The menu key toggles the side menu.
if (mostCurrent._sm.getVisible()) { 
mostCurrent._sm.HideMenus();
 }else {
mostCurrent._sm.ShowMenu();
 };
 }else {
return false;
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The engine is released on every pause. activity_resume re-creates it, and its readiness is
// reported again through tts1_ready.
_tts.Release();
// When the user closed the screen the saved layout state is reset; otherwise it is saved for the
// next create. Settings are saved either way.
if (_userclosed==Common.True) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"1");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"1");
 };
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
// The engine is initialized only when it is not yet initialized, which is always true after a
// pause, with event prefix TTS1.
if (Common.Not(_tts.IsInitialized())) { 
_tts.Initialize(processBA,"TTS1");};
return "";
}
public static String  _barpitch_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
// Bar values are tenths of the engine's pitch factor. Example: 10 gives 1.0 and 15 gives 1.5.
// Changes made from code are ignored.
_tts.setPitch((float) (_value/(double)10));};
return "";
}
public static String  _barspeechrate_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
// Same scaling as pitch: a bar value of 8 sets a speech rate of 0.8.
_tts.setSpeechRate((float) (_value/(double)10));};
return "";
}
public static String  _btnspeak_click() throws Exception{
// Empty text is ignored. Passing True replaces anything still queued, and selecting all lets the
// next typing overwrite the text.
if (mostCurrent._edittext1.getText().length()>0) { 
_tts.Speak(mostCurrent._edittext1.getText(),Common.True);
mostCurrent._edittext1.SelectAll();
 };
return "";
}
public static String  _clrbtn_click() throws Exception{
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Renders one glyph, centered, onto a new mutable 48dip square bitmap. The label exists only to
 * obtain the typeface: "mat" and "awe" pick the icon fonts, and any other value keeps the label's
 * default.
 */
public static CanvasWrapper.BitmapWrapper  _createiconbitmap(String _text,float _fontsize,String _font,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _cvs = null;
double _textheight = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(_color);
if (_font.equals("mat")) { 
_lbl.setTypeface(TypefaceWrapper.getMATERIALICONS());};
if (_font.equals("awe")) { 
_lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());};
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
_cvs = new CanvasWrapper();
_cvs.Initialize2(_bmp.getObject());
// draws the glyph centered in a 48dip square
_textheight = _cvs.MeasureStringHeight(_text,_lbl.getTypeface(),_fontsize);
// The x position is the bitmap center. The y position is the baseline, set half the text height
// below the center so the glyph is vertically centered. Example: at density 2 the bitmap is 96px,
// and a text height of 40 gives x 48 and y 20 + 48 = 68.
_cvs.DrawText(mostCurrent.activityBA,_text,(float) (_bmp.getWidth()/(double)2),(float) (_textheight/(double)2+_bmp.getHeight()/(double)2),_lbl.getTypeface(),_fontsize,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
return _bmp;
}
/**
 * Runs through the globals event before activity_create, so every instance starts with new,
 * uninitialized wrappers. Resetting _greetpending here happens before activity_create can set it
 * again.
 */
public static String  _globals() throws Exception{
mostCurrent._btnspeak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._clrbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pastebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ttsconfigbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._recordbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_greetpending = 0;
mostCurrent._buttonbar = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_sparetext = "";
mostCurrent._prm = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._menuscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sm = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
_menuoffset = 0;
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._headerimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
Common.LogImpl("83145729","Closed iAD.",0);
// An interstitial can be shown once, so the next one is loaded as soon as this one closes.
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_adopened() throws Exception{
return "";
}
public static String  _iad_adscreendismissed() throws Exception{
Common.LogImpl("83080193","Dismissed iAD.",0);
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("83014657","Error iAD: "+_error,0);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("82949121","Received iad",0);
// Loads again only when the received ad is not reported as ready.
if (mostCurrent._iad.getReady()==Common.False) { 
mostCurrent._iad.LoadAd();
 };
return "";
}
/**
 * Fills the side list with two sections, each starting with a single-line header row tagged 200
 * and followed by rows tagged with the integers that lv1_itemclick maps to actions.
 */
public static String  _populatemenu() throws Exception{
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Más de nuestras Apps"),(Object)(200));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Dilo con Stickers"),BA.ObjectToCharSequence("Expresate con bellos stickers"),Common.LoadBitmap(Common.File.getDirAssets(),"dilocon.webp").getObject(),(Object)(5));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Memetflix"),BA.ObjectToCharSequence("Stickers para Whatsapp divertidos"),Common.LoadBitmap(Common.File.getDirAssets(),"memetflix.webp").getObject(),(Object)(11));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Club Pinguino Stickers"),BA.ObjectToCharSequence("pinguinos groseros para Whatsapp"),Common.LoadBitmap(Common.File.getDirAssets(),"pinwi.webp").getObject(),(Object)(19));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Drinks 🍺 Stickers Borrachos"),BA.ObjectToCharSequence("Stickers para organizar la fiesta!"),Common.LoadBitmap(Common.File.getDirAssets(),"drinks.webp").getObject(),(Object)(0));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("FrasesWhats Stickers"),BA.ObjectToCharSequence("Frases y mensajes para compartir"),Common.LoadBitmap(Common.File.getDirAssets(),"fraseswhats.webp").getObject(),(Object)(2));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("TextWhats Stickers"),BA.ObjectToCharSequence("Saludos y letras"),Common.LoadBitmap(Common.File.getDirAssets(),"textwhats.webp").getObject(),(Object)(3));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("FotoWhats Stickers"),BA.ObjectToCharSequence("Fotos e imagenes para compartir"),Common.LoadBitmap(Common.File.getDirAssets(),"fotowhats.webp").getObject(),(Object)(4));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Manual de componentes PC"),BA.ObjectToCharSequence("¿Sabes armar un PC?"),Common.LoadBitmap(Common.File.getDirAssets(),"tecnico.webp").getObject(),(Object)(6));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Manual de Primeros Auxilios"),BA.ObjectToCharSequence("Salva una vida!"),Common.LoadBitmap(Common.File.getDirAssets(),"primeros.webp").getObject(),(Object)(7));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Sonidos del Público"),BA.ObjectToCharSequence("Sonidos como en TV!"),Common.LoadBitmap(Common.File.getDirAssets(),"crowd.webp").getObject(),(Object)(8));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Manual de Supervivencia Zombie"),BA.ObjectToCharSequence("¿Estás preparado para el apocalipsis?"),Common.LoadBitmap(Common.File.getDirAssets(),"zombie.webp").getObject(),(Object)(10));
// The divider color and height apply to the whole list, not only the rows that follow this call.
_setlistdivider(mostCurrent._lv1,Common.Colors.RGB((int) (1),(int) (61),(int) (120)),Common.DipToCurrent((int) (1)));
mostCurrent._lv1.AddSingleLine2(BA.ObjectToCharSequence("Contacto SampleDev"),(Object)(200));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Facebook"),BA.ObjectToCharSequence("Nuestro Facebook"),Common.LoadBitmap(Common.File.getDirAssets(),"facebook.webp").getObject(),(Object)(12));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Twitter"),BA.ObjectToCharSequence("Nuestro Twitter"),Common.LoadBitmap(Common.File.getDirAssets(),"twitter.webp").getObject(),(Object)(13));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Instagram"),BA.ObjectToCharSequence("Nuestro Instagram"),Common.LoadBitmap(Common.File.getDirAssets(),"instagram.webp").getObject(),(Object)(14));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Soporte"),BA.ObjectToCharSequence("Ayuda y soporte"),Common.LoadBitmap(Common.File.getDirAssets(),"foro.webp").getObject(),(Object)(15));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Califíca la app"),BA.ObjectToCharSequence("Déjanos una reseña"),Common.LoadBitmap(Common.File.getDirAssets(),"star.webp").getObject(),(Object)(16));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Compartir"),BA.ObjectToCharSequence("Comparte ésta aplicación con un Amigo"),Common.LoadBitmap(Common.File.getDirAssets(),"share.webp").getObject(),(Object)(17));
mostCurrent._lv1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("sampledev.example"),BA.ObjectToCharSequence("Visíta nuestro sitio web"),Common.LoadBitmap(Common.File.getDirAssets(),"noten.webp").getObject(),(Object)(18));
return "";
}
public static String  _lv1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.IntentWrapper _viewintent = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneint = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.objects.IntentWrapper _intent2 = null;
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _link = "";
// each menu entry carries an Integer tag; our apps open directly or via the store
if (_value instanceof Integer) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_value).equals((Object)(19))) { 
// GetApplicationIntent returns an uninitialized intent when the package has no launcher entry.
// That case closes the menu and opens the store page for the package instead. Tags 0 to 11 and 19
// all follow this pattern.
_i = mostCurrent._pm.GetApplicationIntent("stickers.pinwi");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.pinwi");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(0))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.drinks");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.drinks");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(1))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.alchile");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.alchile");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(2))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.fraseswhats");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.fraseswhats");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(3))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.textwhats");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.textwhats");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(4))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.fotowhats");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.fotowhats");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(5))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.saludos");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.saludos");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(6))) { 
_i = mostCurrent._pm.GetApplicationIntent("syrovia.pc.tecnico");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=syrovia.pc.tecnico");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(7))) { 
_i = mostCurrent._pm.GetApplicationIntent("syrovia.primeros_auxilios");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=syrovia.primeros_auxilios");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(8))) { 
_i = mostCurrent._pm.GetApplicationIntent("syrovia.soundboard.crowd");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=syrovia.soundboard.crowd");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(9))) { 
_i = mostCurrent._pm.GetApplicationIntent("syrovia.tts");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=syrovia.tts");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(10))) { 
_i = mostCurrent._pm.GetApplicationIntent("syrovia.zombie");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=syrovia.zombie");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(11))) { 
_i = mostCurrent._pm.GetApplicationIntent("stickers.memetflix");
if (_i.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
mostCurrent._sm.HideMenus();
_viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
_viewintent.Initialize("android.intent.action.VIEW","market://details?id=stickers.memetflix");
Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 };
 };
if ((_value).equals((Object)(12))) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_link = "https://www.facebook.com/sampledev/";
// The app deep link is tried first. If StartActivity throws, the error is logged and the plain web
// link is opened in a browser.
_intent1.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href="+_link);
try { 
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e100) {
			processBA.setLastException(e100);
Common.LogImpl("82687156",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// falls back to the browser when the Facebook app is missing
_intent2 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent2.Initialize("android.intent.action.VIEW",_link);
Common.StartActivity(processBA,(Object)(_intent2.getObject()));
 };
 };
if ((_value).equals((Object)(13))) { 
try { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","twitter://user?user_id=TWITTER_USER_ID");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e113) {
			processBA.setLastException(e113);_phoneint = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_phoneint.OpenBrowser("https://twitter.com/User/sampledev")));
 };
 };
if ((_value).equals((Object)(14))) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","http://instagram.com/_u/sampledev");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_intent1.getObject()));
// setPackage limits the view intent to the Instagram app, so only that app receives it.
_jo.RunMethod("setPackage",new Object[]{(Object)("com.instagram.android")});
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
if ((_value).equals((Object)(15))) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","http://social.sampledev.example/s/habla/");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
if ((_value).equals((Object)(16))) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// Tag 16 opens this app's own store page.
_intent1.Initialize("android.intent.action.VIEW","market://details?id=syrovia.tts");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
if ((_value).equals((Object)(17))) { 
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
// A send intent with plain text, wrapped in a chooser titled for sharing, so the user picks the
// target app.
_i2.Initialize(_i2.ACTION_SEND,"");
_i2.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id=syrovia.tts");
_i2.SetType("text/plain");
_i2.WrapAsIntentChooser("Compartir: Habla! TTS");
Common.StartActivity(processBA,(Object)(_i2.getObject()));
 };
if ((_value).equals((Object)(18))) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","http://sampledev.example");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
 };
return "";
}
/**
 * Opens a target chosen by _linktype, using _linkvalue where needed. The branches are separate
 * ifs, but at most one can match a given string.
 */
public static String  _opensociallink() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _link = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
if (_linktype.equals("fb")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_link = "https://www.facebook.com/sampledev/";
_i.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href="+_link);
try { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e105) {
			processBA.setLastException(e105);
Common.LogImpl("83276809",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_link);
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
 };
if (_linktype.equals("ig")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","http://instagram.com/_u/sampledev");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_intent1.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.instagram.android")});
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
if (_linktype.equals("url")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW",_linkvalue);
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
if (_linktype.equals("store")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","market://details?id="+_linkvalue);
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
return "";
}
public static String  _pastebtn_click() throws Exception{
BClipboard _clip = null;
String _text = "";
_clip = new BClipboard();
// Only existing clipboard text replaces the editor content; an empty clipboard leaves it
// unchanged.
if (_clip.hasText(mostCurrent.activityBA)) { 
_text = _clip.getText(mostCurrent.activityBA);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_text));
 };
return "";
}

public static String  _process_globals() throws Exception{
// Creates the engine wrapper without initializing it; that happens in activity_resume.
_tts = new anywheresoftware.b4a.obejcts.TTS();
_linktype = "";
_linkvalue = "";
_extratext1 = "";
_extratext2 = "";
_extratext3 = "";
return "";
}
public static void  _record_click() throws Exception{
// The resumable sub runs synchronously up to its first WaitFor and continues later when the
// awaited event arrives.
ResumableSub_record_Click rsub = new ResumableSub_record_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine for a sub that awaits events: state starts at 0, each case sets the next state
 * and breaks back into the loop, and -1 ends it. WaitFor saves the position and returns, and the
 * runtime later calls resume with the event's arguments in result.
 */
public static class ResumableSub_record_Click extends BA.ResumableSub {
public ResumableSub_record_Click(syrovia.tts.main parent) {
this.parent = parent;
}
syrovia.tts.main parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _m = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.agraham.dialogs.InputDialog _dial = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Wraps the native engine object so that platform TextToSpeech methods can be called by name.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_tts.getObject()));
_m = new anywheresoftware.b4j.object.JavaObject();
if (true) break;

case 1:
//if
this.state = 20;
// Empty text jumps straight to state 20 and ends without asking for permission or showing an ad.
if (parent.mostCurrent._edittext1.getText().length()>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Requests storage permission, then waits for activity_permissionresult, which
// onRequestPermissionsResult raises with the name and granted flag read below in state 21.
parent.mostCurrent._prm.CheckAndRequest(parent.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 21;
return;
case 21:
//C
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 4:
//if
this.state = 19;
// A denied permission goes to state 18, which shows the "permission needed" toast.
if (_result) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
//C
this.state = 7;
// The target folder is created under external root storage. The parameters map carries the
// utterance id "save", which the completion listener needs.
Common.File.MakeDir(Common.File.getDirRootExternal(),"habla-tts");
_m.InitializeNewInstance("java.util.HashMap",(Object[])(Common.Null));
_m.RunMethod("put",new Object[]{(Object)(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID),(Object)("save")});
_dial = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dial.setInput("tts-save");
_dial.Show("Nombre de archivo, se reemplazará el anterior sí ya existe","Guardar a WAV","GUARDAR","CANCELAR","",parent.mostCurrent.activityBA,Common.LoadBitmap(Common.File.getDirAssets(),"save.png").getObject());
if (true) break;

case 7:
//if
this.state = 16;
// The dialog's response is read once Show returns. Only a positive answer writes the file;
// cancelling skips to the ad in state 19.
if (_dial.getResponse()==Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// Completion callbacks are turned into UI events with prefix save, which is why the sub then waits
// for save_event.
_jo.RunMethod("setOnUtteranceCompletedListener",new Object[]{_jo.CreateEventFromUI(processBA,"android.speech.tts.TextToSpeech$OnUtteranceCompletedListener","save",Common.Null)});
// The file name is the dialog input plus .wav inside habla-tts, and an existing file with that
// name is overwritten. A result other than SUCCESS shows the error toast without waiting.
if ((Integer) _jo.RunMethod("synthesizeToFile",new Object[]{(Object)(parent.mostCurrent._edittext1.getText()),(Object)(_m.getObject()),(Object)(Common.File.Combine(Common.File.getDirRootExternal(),"habla-tts/"+_dial.getInput()+".wav"))})!=TextToSpeech.SUCCESS) { 
this.state = 14;
}else {
Common.WaitFor("save_event", processBA, this, null);
this.state = 22;
return;
}if (true) break;

case 22:
//C
this.state = 10;
;
 if (true) break;

case 10:
//if
this.state = 15;
// Success is judged by the file existing after synthesis has completed, not only by the return
// code.
if (Common.File.Exists(Common.File.getDirRootExternal(),"habla-tts/"+_dial.getInput()+".wav")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Guardado en"+Common.File.getDirRootExternal()+"/habla-tts/"+_dial.getInput()+".wav"),Common.False);
 if (true) break;

case 14:
//C
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error al guardar, Por favor reporta el error!"),Common.False);
 if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//C
this.state = 19;
;
 if (true) break;

case 18:
//C
this.state = 19;
Common.ToastMessageShow(BA.ObjectToCharSequence("Se necesita Permiso de almacenamiento para guardar la grabación TTS, vuelva a intentarlo."),Common.True);
 if (true) break;

case 19:
//C
this.state = 20;
;
// The interstitial is shown after either permission outcome, but not when the text was empty.
parent.mostCurrent._iad.Show();
 if (true) break;

case 20:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Intentionally empty; the event must still have a handler so the WaitFor in the record sub can
 * receive it.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _record_longclick() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Tries to open the output folder in a file browser. If no app accepts it, the exception leads to
// a message box naming the folder.
_i.Initialize("android.intent.action.VIEW","file://"+Common.File.getDirRootExternal()+"/habla-tts/");
_i.SetType("resource/folder");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.Msgbox(BA.ObjectToCharSequence("No hay explorador de archivos predeterminado para abrir la ruta, busque \"habla-tts/\" en el almacenamiento externo."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Sets the ListView's divider drawable and height through reflection. RunMethod4 names the
 * Drawable parameter type so that the method can be found.
 */
public static String  _setlistdivider(anywheresoftware.b4a.objects.ListViewWrapper _lst,int _clr,int _pixelheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lst.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_clr,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// The height is passed as a string together with the int type name and is converted back to a
// primitive int for the call.
_r.RunMethod2("setDividerHeight",BA.NumberToString(_pixelheight),"java.lang.int");
return "";
}
public static String  _spnrlanguages_itemclick(int _position,Object _value) throws Exception{
// Language changes apply only while the speak button is enabled; a false result from SetLanguage
// means the language data is missing.
if (mostCurrent._btnspeak.getEnabled()) { 
if (_tts.SetLanguage(BA.ObjectToString(_value),"")==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Language data not found."),Common.True);};
 };
return "";
}
public static String  _tts1_ready(boolean _success) throws Exception{
int _nummax = 0;
int _i = 0;
if (_success) { 
// Enables every top-level view by index, from 0 to count-1. Example: 5 views gives indices 0 to 4,
// and with no views nummax is -1 so the loop is skipped.
_nummax = (int) (mostCurrent._activity.getNumberOfViews()-1);
{
final int step5 = 1;
final int limit5 = _nummax;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._activity.GetView(_i).setEnabled(Common.True);
_tts.setSpeechRate((float) (-50));
 }
};
// Both greeting lines are spoken with clearQueue false, so the second one plays after the first,
// and the flag is cleared so the greeting happens once.
if (_greetpending==1) { 
_tts.Speak("Hola!, puedes hacerme hablar.",Common.False);
_tts.Speak("también puedes pegar Texto para leerlo.",Common.False);
_greetpending = (int) (0);
 };
 }else {
// A failed initialization only shows a message; the views that tts1_ready would enable stay as the
// layout left them.
Common.Msgbox(BA.ObjectToCharSequence("Por favor realice la instalación de un Motor TTS."),BA.ObjectToCharSequence("Error en el Motor TTS"),mostCurrent.activityBA);
 };
return "";
}
public static String  _ttsconf_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the system text-to-speech settings screen through that action, with no data URI.
_intent.Initialize("com.android.settings.TTS_SETTINGS","");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
}
