package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import com.dassault_systemes.PPRNBJdialog.component.HTMLWriter;
import com.dassault_systemes.catjdialog.CATDialog;

import java.io.Writer;

/** 
 * EPMProcessHTMLWriter extends the HTMLWriter class.
 * This class overrides writeHTML to delegate the output
 * to an EPMProcessAppletWriter.
 */
public class EPMProcessHTMLWriter extends HTMLWriter {
	private int       _width;
	private int       _height;
	private String    _maxwidth;
	private String    _maxheight;
	private String    _start;
	protected EPMProcessAppletWriter  _appWriter = null;

/** 
 * Create a new HTMLWriter for a particular dialog.
 * @param dialog the dialog in which the HTML will rendered.
 */
	public EPMProcessHTMLWriter(CATDialog dialog, EPMProcessAppletWriter appWriter) {
		super( dialog );
		// May be null; writeHTML then produces no output.
		this._appWriter = appWriter;
	}

	public void setStart(String start) {
		_start = start;
	}

 	/**
 	 * Writes nothing when no applet writer was given; otherwise all output comes from that writer.
 	 */
 	public void writeHTML(Writer stream) {
		if (null == _appWriter) {
			return;
		}
		_appWriter.writeAppletHtml(stream);
	}

}
