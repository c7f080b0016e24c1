/*
 * Stands in for an HTTP session in tests, with one map serving both the attribute methods and the
 * older value methods. A value stored by putValue can be read with getAttribute, and removeValue
 * and removeAttribute remove the same entry. Lifecycle calls have no effect: invalidate leaves the
 * attributes readable.
 */
package test.org.dsrg.soenea.application;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

/**
 * Test double for the HttpSession interface imported above. It keeps its attributes, the values
 * being the same map; every other member returns null, 0 or false.
 */
public class MyHttpSession implements HttpSession {
    /**
     * Shared by the attribute and value method pairs, so either pair sees what the other wrote.
     */
    private HashMap<String, Object> attributes;
    /**
     * Never assigned in this class, so getServletContext returns null.
     */
    private ServletContext servletContext;

    public MyHttpSession() {
        attributes = new HashMap<String, Object>();
    }

    public Object getAttribute(String arg0) {
        return attributes.get(arg0);
    }

    public Enumeration getAttributeNames() {
        return Collections.enumeration(attributes.keySet());
    }

    public long getCreationTime() {
        return 0;
    }

    public String getId() {
        return null;
    }

    public long getLastAccessedTime() {
        return 0;
    }

    public int getMaxInactiveInterval() {
        return 0;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public HttpSessionContext getSessionContext() {
        return null;
    }

    public Object getValue(String arg0) {
        return attributes.get(arg0);
    }

    public String[] getValueNames() {
        // Copies the current names into a new array, empty when no attributes are set; later
        // changes to the map do not alter it.
        return attributes.keySet().toArray(new String[0]);
    }

    /**
     * The session stays usable and keeps its attributes after this call.
     */
    public void invalidate() {
    }

    public boolean isNew() {
        return false;
    }

    /**
     * The same as setAttribute.
     */
    public void putValue(String arg0, Object arg1) {
        attributes.put(arg0, arg1);
    }

    public void removeAttribute(String arg0) {
        attributes.remove(arg0);
    }

    public void removeValue(String arg0) {
        // Same effect as removeAttribute, since both act on the one map.
        attributes.remove(arg0);
    }

    public void setAttribute(String arg0, Object arg1) {
        attributes.put(arg0, arg1);
    }

    /**
     * The interval is not kept.
     */
    public void setMaxInactiveInterval(int arg0) {
    }
}
