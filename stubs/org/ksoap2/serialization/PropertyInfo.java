// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo (not served by any registry here).
package org.ksoap2.serialization;

/** One property of a SoapObject: an element name and namespace with its value. */
public class PropertyInfo {

    String namespace;
    String name;
    Object value;

    PropertyInfo(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
