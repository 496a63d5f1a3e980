/*
 * Builds an HTML page that embeds one fixed applet class and archive list, using a codebase and
 * named parameters from the caller, and writes it to a stream as a single script call. The
 * constructors set the sizes and create an empty parameter table. setParameter adds to that table,
 * and writeAppletHtml reads it, so parameters must be set before writing to appear. Attribute
 * values are HTML-escaped first, and then the whole page is escaped again as a JavaScript string
 * passed to writehtml.
 */
package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

public class EPMProcessAppletWriter {
/**
     * EPMProcessAppletWriter supports the creation of an EPMProcessAppletWriter
     * with a codebase
     * @param codebase the codebase location for browser applet retrieval
     */

	public EPMProcessAppletWriter(String codebase) {
	  this(codebase, 800, 400);
	}



	public EPMProcessAppletWriter(String codebase, int width, int height) {
	  _codebase = codebase;
	  _width = width;
	  _height = height;
	  _maxwidth = "100%";
	  _maxheight = "100%";
	  maximizeWindow = true;
	  _parms = new Hashtable();
	}

	public void setParameter(String name, String value) {
	  // null parms not allowed
	  if ((null == name) || (null == value)) {
	    // Null names or values are dropped silently; Hashtable.put would throw
	    // NullPointerException on either.
	    return;
	  }
	  // Save parms for later use
	  if (null != _parms) {
	    // A repeated name replaces its earlier value.
	    _parms.put( name, value );
	  }
	}



	public synchronized void writeAppletHtml(Writer stream) {
	  try {
		  PrintWriter out = null;
		  StringBuffer buf = new StringBuffer();
		  // Check to see whether the target stream was a 
		  // PrintWriter object, use that with no conversion if it is.
		  if (stream instanceof PrintWriter) {
		    out = (PrintWriter) stream;
		  } else {
		   out = new PrintWriter(stream);
		  }
		  // archive and codebase tags
	    buf.append("<HTML>");
	    buf.append("<BODY>");
	    buf.append("<APPLET ARCHIVE='"
		     +_archives + "'"); 
	    buf.append("        CODE='" + _appletClass + "'");
	    buf.append("        CODEBASE='" + escapeHtmlAttribute(this._codebase) + "'");
	    buf.append("        WIDTH='" + _maxwidth
		     + "' HEIGHT='" + _maxheight + "'");
	    buf.append(">");
	    // Hashtable enumeration order is not insertion order, so the order of the param tags is
	    // unspecified.
	    Enumeration keys = _parms.keys();
			while ((null !=keys) && keys.hasMoreElements()) {
         String key = (String)keys.nextElement();
         String value = (String)_parms.get(key);
	       buf.append("   <param name='" + escapeHtmlAttribute(key)
			     + "' value='" + escapeHtmlAttribute(value) + "'>");
	    }
	    buf.append("</APPLET>");
	    buf.append("</BODY>");
	    buf.append("</HTML>");
	    String html = buf.toString();
	    out.write("<SCRIPT>");
	    out.write("writehtml(\"" + escapeJsString(html) + "\");"); 
	    out.write("</SCRIPT>");
	  } catch (Exception ex) {
 		// Exceptions are only logged, not rethrown, so callers get no sign of failure.
 		WSTraceMgr.printError( ex );
	  }
	}

	private static String escapeHtmlAttribute(String s) {
	  // A null input becomes the text "null" instead of throwing.
	  String str = String.valueOf(s);
	  StringBuffer sb = new StringBuffer(str.length());
	  for (int i = 0; i < str.length(); i++) {
	    char c = str.charAt(i);
	    switch (c) {
	      case '&':  sb.append("&amp;"); break;
	      case '<':  sb.append("&lt;"); break;
	      case '>':  sb.append("&gt;"); break;
	      case '"':  sb.append("&quot;"); break;
	      case '\'': sb.append("&#39;"); break;
	      default:   sb.append(c);
	    }
	  }
	  return sb.toString();
	}

	private static String escapeJsString(String s) {
	  StringBuffer sb = new StringBuffer(s.length());
	  for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>'
	        || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029') {
	      String hex = Integer.toHexString(c);
	      sb.append("\\u");
	      for (int j = hex.length(); j < 4; j++) {
	        sb.append('0');
	      }
	      sb.append(hex);
	    } else {
	      sb.append(c);
	    }
	  }
	  return sb.toString();
	}


/**
 * This is the applet tag's ARCHIVE value, a comma-separated list that is written without escaping.
 */
private static final String _archives =
    "EPMProcessGraphApplet.jar, "
  + "xmlutil.jar, "
  + "jviewsframework65.jar, "
  + "jviewsdiagrammer65.jar, "
  + "xmlapi.jar, "
  + "jxerces.jar,"
  + "PPRNBGraphApplet.jar";

private static final String _appletClass =
    "com.ds.epmgraphviewer.epmprocessgraphapplet.gui.EPMProcessGraphApplet";

private int           _width;
private int           _height;
private String        _maxwidth;
private String        _maxheight;

private String        _codebase;
private Hashtable     _parms;
private boolean       maximizeWindow = false;


}
