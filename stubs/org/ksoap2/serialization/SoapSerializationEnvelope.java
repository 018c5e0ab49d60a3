// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (not served by any registry here).
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes SoapObject trees as plain elements, each in its own namespace and in insertion order, with
 * no type attributes; reads an answer back into SoapObject / SoapPrimitive trees.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Type attributes are never written here; the flag is accepted for the callers. */
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** id / root attributes are never written here; the setting is accepted for the callers. */
    public void setAddAdornments(boolean addAdornments) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(XmlSerializer xw) throws IOException {
        writeElement(xw, ((SoapObject) bodyOut).namespace, ((SoapObject) bodyOut).name, bodyOut);
    }

    /** Writes the properties of obj, not obj's own element. */
    public void writeObjectBody(XmlSerializer xw, SoapObject obj) throws IOException {
        for (PropertyInfo p : obj.properties) {
            writeElement(xw, p.namespace, p.name, p.value);
        }
    }

    private void writeElement(XmlSerializer xw, String namespace, String name, Object value) throws IOException {
        String ns = namespace == null ? "" : namespace;
        if (!"".equals(xw.getPrefix(ns, false))) {
            xw.setPrefix("", ns);
        }
        xw.startTag(ns, name);
        if (value instanceof SoapObject) {
            writeObjectBody(xw, (SoapObject) value);
        } else if (value != null) {
            xw.text(value.toString());
        }
        xw.endTag(ns, name);
    }

    @Override
    protected Object parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        Object body = readElement(p);
        if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
            String code = null;
            String text = null;
            if (body instanceof SoapObject) {
                for (PropertyInfo pi : ((SoapObject) body).properties) {
                    if ("faultcode".equals(pi.name)) code = String.valueOf(pi.value);
                    if ("faultstring".equals(pi.name)) text = String.valueOf(pi.value);
                }
            }
            return new SoapFault(code, text);
        }
        return body instanceof SoapObject ? body : new SoapObject(p.getNamespace(), p.getName());
    }

    /** Reads the element the parser stands on; it is left on that element's end tag. */
    private Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        SoapObject obj = null;
        StringBuilder text = new StringBuilder();
        for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                if (obj == null) obj = new SoapObject(ns, name);
                String childNs = p.getNamespace();
                String childName = p.getName();
                obj.properties.add(new PropertyInfo(childNs, childName, readElement(p)));
            } else if (e == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        return obj != null ? obj : new SoapPrimitive(ns, name, text.toString());
    }
}
