/*
 * Runs shell commands with root rights by starting an "su" process, writing the command and then
 * "exit" to its standard input, and waiting for the process to end. The three static variants
 * differ in how they handle output and what they return. One sends the command to the background
 * and always returns an empty string. One collects standard output into a string. One drains the
 * merged output and returns the exit status. Each variant logs the command under the shared tag.
 */
package net.torvetra.SnCRootLib;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@BA.Author("Alex Morgan")
@BA.Version(1.00f)
@BA.ShortName("SnCRoot")
public class SnCRoot {
	
 /**
  * Every path returns an empty string, because exceptions are caught and ignored.
  */
 public static String execRootCmd2(String cmd) {
	    try {       
	        Process process = Runtime.getRuntime().exec("su");
	        DataOutputStream os = new DataOutputStream(process.getOutputStream());
	        Log.i(tag,cmd);
	        // runs the command in the background, merging stderr into stdout
	        os.writeBytes(cmd + " 2>&1 &\n");	     
	        // The trailing "&" lets the shell run "exit" at once, so waitFor returns without
	        // waiting for the command itself.
	        os.writeBytes("exit\n");
	        os.flush();
	        os.close();
	     	        	         
	        process.waitFor();       
	       
	    } catch (Exception e) {
	    }
	    return "";
}
 
 
 /**
  * Only standard output is read, and the lines are joined with their line breaks removed, so
  * output "a\nb\n" gives "ab".
  */
 public static String execRootCmd(String cmd) {
	    DataOutputStream os = null;
	    DataInputStream is = null;
	    String line="";
		try {       
	        Process process = Runtime.getRuntime().exec("su");
	        os = new DataOutputStream(process.getOutputStream());
	        is = new DataInputStream(process.getInputStream());
	        Log.i(tag,cmd);
	        os.writeBytes(cmd  +" " + "\n");	     
	        os.writeBytes("exit\n");
			 os.flush();
		     line = "";
		    String next;
		    // readLine returns null only once su closes its output, which happens after "exit" has
		    // ended the shell.
		    while ((next = is.readLine()) != null) {
		        Log.d("result", next);
		        line += next;
		    }
	        process.waitFor();	      
	        return line;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    finally
	    {
		    try {
				if (os!=null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	        try {
				if (is!=null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
	    }
	// Reached only after an exception, and returns whatever lines were joined before the failure.
	return line;
}
 
 /**
  * Returns -1 if anything throws, otherwise the exit status of su, which after a bare "exit" is
  * the status of the last command.
  */
 public static int execRootCmdSilent(String cmd) {
     int val=-1;
	 DataOutputStream os = null;
     try {       
         // stderr joins stdout, which is read to its end so that no output fills the pipe and stops
         // the command
         Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
         os = new DataOutputStream(process.getOutputStream());        
         Log.i(tag,cmd);
         os.writeBytes(cmd  +" " + "\n");	     
         os.writeBytes("exit\n");
		 os.flush();      
         while (process.getInputStream().read() != -1) ;
        process.waitFor();	       
        val = process.exitValue();	    
     } catch (Exception e) {
    	 e.printStackTrace(); 
     }
     finally
     {
	    try {
			if (os!=null) os.close();			
		} catch (IOException e) {			
			e.printStackTrace();
		}
       
     }
 return val;
}
 
 
 /**
  * Log tag used by all three methods.
  */
 static private String tag="B4A"; 

}
