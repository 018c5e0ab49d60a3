package com.torsavio.nfpsoaplib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Dates in the XML schema forms the NFP messages use.
 */
public class XmlGCUtil {

    private static DatatypeFactory factory() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The current date and time as an xs:dateTime text with milliseconds and zone offset.
     */
    public static String getCurrentGCDate() {
        return factory().newXMLGregorianCalendar(new GregorianCalendar()).toXMLFormat();
    }

    /**
     * The current year and month as "yyyy-MM".
     */
    public static String getCurrentDateYYYYMM() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * Reads any xs:date / xs:dateTime / xs:gYearMonth text; an invalid one throws
     * IllegalArgumentException.
     */
    public static XMLGregorianCalendar StringToXmlGC(String value) {
        return factory().newXMLGregorianCalendar(value);
    }
}
