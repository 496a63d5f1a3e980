// Stand-in for the host web server's WSTraceMgr: traces an error to standard error.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {
	public static void printError(Throwable ex) {
		ex.printStackTrace();
	}
}
