import com.dassault_systemes.catjdialog.CATDialog;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessAppletWriter;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessHTMLWriter;

import java.io.PrintWriter;

/**
 * Plays the host's part: renders one dialog and prints the SCRIPT element it writes.
 * Usage: EPMProcessExample CODEBASE [NAME=VALUE ...]
 */
public class EPMProcessExample {
	public static void main(String[] args) {
		EPMProcessAppletWriter appWriter = new EPMProcessAppletWriter(args[0]);
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			// An argument without '=' passes a null value, which setParameter ignores.
			appWriter.setParameter(eq < 0 ? args[i] : args[i].substring(0, eq),
			    eq < 0 ? null : args[i].substring(eq + 1));
		}
		EPMProcessHTMLWriter writer = new EPMProcessHTMLWriter(new CATDialog(), appWriter);
		PrintWriter out = new PrintWriter(System.out);
		writer.writeHTML(out);
		out.println();
		out.flush();
	}
}
