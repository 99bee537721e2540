/*
 * Runs a class module in the B4A runtime that blocks for a given time while still letting queued
 * events run. Initialization creates the BA object once per instance. It fills the static sub
 * table only on the first initialization and then runs class_globals, which clears sleepDone. The
 * sleep method polls the clock until its deadline and sets sleepDone when it returns. callSub
 * resolves no sub names.
 */
package net.torvetra.SnCSleepLib;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sncsleep 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; only the first instance to initialize loads it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception{
      if (ba == null) {
		   ba = new BA(_ba, this, htSubs, "net.torvetra.SnCSleepLib.sncsleep");
		   if (htSubs == null) {
			   ba.loadHtSubs(this.getClass());
		       htSubs = ba.htSubs;
		   }
		  
      }
      // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
      // event.
      if (BA.isShellModeRuntimeCheck(ba)) {
		   this.getClass().getMethod("_class_globals", sncsleep.class).invoke(this, new Object[] {null});
	   } else {
		   ba.raiseEvent2(null, true, "class_globals", false);
	   }
    }
public Common commonKeywords = null;

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

/**
 * False while a sleep is running and true after it ends; class_globals resets it.
 */
public boolean sleepDone = false;

public String  _class_globals() throws Exception{
sleepDone = false;
return "";
}
// busy-waits for the given number of milliseconds while still processing events
public String  _sleep(int _millis) throws Exception{
long _deadline = 0L;
sleepDone = false;
// For example, millis 500 at a clock of 1000 gives a deadline of 1500, and the loop runs until the
// clock reaches it. A zero or negative value skips the loop.
_deadline = DateTime.getNow()+_millis;
while ((_deadline>DateTime.getNow())) {
Common.DoEvents();
 }
;
sleepDone = true;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
