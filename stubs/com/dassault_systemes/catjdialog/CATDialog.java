// Stand-in for the host web server's CATDialog: the dialog that an HTMLWriter renders.
package com.dassault_systemes.catjdialog;

public class CATDialog {
}
