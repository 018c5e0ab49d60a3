package com.torsavio.nfpsoaplib.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xml.security.transforms.TransformationException;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The SMEV normalising transform (urn://smev-gov-ru/xmldsig/transform) applied to a message before
 * its MAC is computed. The output has no XML declaration, processing instructions, comments or
 * whitespace-only text; every empty element is written as a start and an end tag; namespaces get
 * the prefixes ns1, ns2, ... in order of first use, declared on the element that first needs them
 * and only there; attributes are sorted, qualified ones first by namespace then by local name,
 * then unqualified ones by local name.
 */
public class SmevTransformSpi {

    public void process(InputStream in, OutputStream out) throws TransformationException {
        try {
            XmlPullParser p = new KXmlParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(in, null);
            Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            // Namespace URI to prefix, one map per open element.
            Deque<Map<String, String>> scopes = new ArrayDeque<>();
            scopes.push(new HashMap<>());
            Deque<String> names = new ArrayDeque<>();
            StringBuilder text = new StringBuilder();
            int counter = 0;
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.TEXT) {
                    text.append(p.getText());
                    continue;
                }
                if (e != XmlPullParser.START_TAG && e != XmlPullParser.END_TAG) {
                    continue;
                }
                writeText(w, text);
                if (e == XmlPullParser.END_TAG) {
                    w.write("</" + names.pop() + ">");
                    scopes.pop();
                    continue;
                }
                Map<String, String> scope = new HashMap<>(scopes.peek());
                StringBuilder decls = new StringBuilder();
                List<String[]> attrs = new ArrayList<>();
                for (int i = 0; i < p.getAttributeCount(); i++) {
                    attrs.add(new String[]{p.getAttributeNamespace(i), p.getAttributeName(i), p.getAttributeValue(i)});
                }
                attrs.sort((a, b) -> a[0].isEmpty() != b[0].isEmpty() ? (a[0].isEmpty() ? 1 : -1)
                        : a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
                String name = p.getName();
                String ns = p.getNamespace();
                if (!ns.isEmpty()) {
                    if (!scope.containsKey(ns)) {
                        scope.put(ns, "ns" + (++counter));
                        decls.append(" xmlns:").append(scope.get(ns)).append("=\"").append(escape(ns, true)).append('"');
                    }
                    name = scope.get(ns) + ":" + name;
                }
                StringBuilder attrText = new StringBuilder();
                for (String[] a : attrs) {
                    String attrName = a[1];
                    if (!a[0].isEmpty()) {
                        if (!scope.containsKey(a[0])) {
                            scope.put(a[0], "ns" + (++counter));
                            decls.append(" xmlns:").append(scope.get(a[0])).append("=\"").append(escape(a[0], true)).append('"');
                        }
                        attrName = scope.get(a[0]) + ":" + attrName;
                    }
                    attrText.append(' ').append(attrName).append("=\"").append(escape(a[2], true)).append('"');
                }
                w.write("<" + name + decls + attrText + ">");
                names.push(name);
                scopes.push(scope);
            }
            w.flush();
        } catch (IOException | XmlPullParserException e) {
            throw new TransformationException(e);
        }
    }

    // Text made only of whitespace is dropped; any other text is written escaped.
    private static void writeText(Writer w, StringBuilder text) throws IOException {
        if (!text.toString().trim().isEmpty()) {
            w.write(escape(text.toString(), false));
        }
        text.setLength(0);
    }

    private static String escape(String s, boolean attribute) {
        String r = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return attribute ? r.replace("\"", "&quot;") : r;
    }
}
