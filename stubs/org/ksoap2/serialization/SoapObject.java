// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject (not served by any registry here).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** An element with its child elements (properties), kept in insertion order. */
public class SoapObject {

    protected String namespace;
    protected String name;
    /**
     * Holds only child elements. The ksoap2 SoapObject also keeps attributes, which this stub has
     * no field or method for.
     */
    protected final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String namespace, String name, Object value) {
        properties.add(new PropertyInfo(namespace, name, value));
        return this;
    }

    public SoapObject addSoapObject(SoapObject soapObject) {
        properties.add(new PropertyInfo(soapObject.namespace, soapObject.name, soapObject));
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            sb.append(p.name).append('=').append(p.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
