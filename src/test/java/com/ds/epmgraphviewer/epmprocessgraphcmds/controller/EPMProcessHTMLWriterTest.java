/*
 * Tests that EPMProcessHTMLWriter renders an applet page as a single SCRIPT call whose string
 * literal has its markup characters escaped, that it writes nothing without an applet writer, and
 * that a null stream does not throw out of writeHTML.
 */
package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjdialog.CATDialog;

import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class EPMProcessHTMLWriterTest {

	private static String render(EPMProcessAppletWriter appWriter) {
		StringWriter out = new StringWriter();
		new EPMProcessHTMLWriter(new CATDialog(), appWriter).writeHTML(out);
		return out.toString();
	}

	private static int count(String text, String part) {
		// Pattern.quote makes part literal, and limit -1 keeps trailing empty pieces, so a match
		// at the very end still counts: splitting "x<param y<param " on "<param " gives three
		// pieces, so the result is 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void writesTheAppletPageAsOneEscapedScriptCall() {
		EPMProcessAppletWriter appWriter = new EPMProcessAppletWriter("http://host/app'lets");
		appWriter.setParameter("graph", "P1");
		appWriter.setParameter("title", "A<b>&\"q\"'");
		appWriter.setParameter("graph", "P2");
		// The null-name and null-value calls must add nothing, since the page must hold exactly
		// two params.
		appWriter.setParameter(null, "lost");
		appWriter.setParameter("empty", null);

		Matcher script = Pattern.compile("<SCRIPT>writehtml\\(\"(.*)\"\\);</SCRIPT>", Pattern.DOTALL)
		    .matcher(render(appWriter));
		assertTrue(script.matches());
		String literal = script.group(1);
		for (String raw : new String[] {"\"", "'", "<", ">", "&"}) {
			assertFalse(raw, literal.contains(raw));
		}
		Matcher escape = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(literal);
		StringBuffer page = new StringBuffer();
		while (escape.find()) {
			escape.appendReplacement(page,
			    Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(escape.group(1), 16))));
		}
		escape.appendTail(page);
		String html = page.toString();

		assertTrue(html.startsWith("<HTML><BODY><APPLET ARCHIVE='EPMProcessGraphApplet.jar, xmlutil.jar, "));
		assertTrue(html.contains("CODE='com.ds.epmgraphviewer.epmprocessgraphapplet.gui.EPMProcessGraphApplet'"));
		assertTrue(html.contains("CODEBASE='http://host/app&#39;lets'"));
		assertTrue(html.contains("WIDTH='100%' HEIGHT='100%'>"));
		assertTrue(html.endsWith("</APPLET></BODY></HTML>"));
		assertEquals(2, count(html, "<param "));
		assertEquals(1, count(html, "<param name='graph' value='P2'>"));
		assertEquals(1, count(html, "<param name='title' value='A&lt;b&gt;&amp;&quot;q&quot;&#39;'>"));
	}

	@Test
	public void writesNothingWithoutAnAppletWriter() {
		assertEquals("", render(null));
	}

	@Test
	public void tracesAFailedWriteInsteadOfThrowing() {
		new EPMProcessHTMLWriter(new CATDialog(), new EPMProcessAppletWriter("cb")).writeHTML(null);
	}
}
