// Stand-in for the host web server's HTMLWriter: the host calls writeHTML to render a dialog.
package com.dassault_systemes.PPRNBJdialog.component;

import com.dassault_systemes.catjdialog.CATDialog;

import java.io.Writer;

public class HTMLWriter {
	private CATDialog _dialog;

	public HTMLWriter(CATDialog dialog) {
		_dialog = dialog;
	}

	public void writeHTML(Writer stream) {
	}
}
