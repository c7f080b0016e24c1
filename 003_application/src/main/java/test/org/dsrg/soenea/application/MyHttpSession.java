package test.org.dsrg.soenea.application;

import java.util.Enumeration;
import java.util.HashMap;

import unnamed.HttpSession;
import unnamed.HttpSessionContext;
import unnamed.ServletContext;

/**
 * Test double for the HttpSession interface imported above. As with the request double, every
 * member, the constructor included, throws java.lang.Error.
 */
public class MyHttpSession implements HttpSession {
    private HashMap<String, Object> attributes;
    private ServletContext servletContext;

    /**
     * Construction always throws, and subclass constructors must chain to this one. So no instance
     * can be made through a constructor, and the methods below cannot be reached that way.
     */
    public MyHttpSession() {
        // Error sits outside the Exception hierarchy, so a catch of Exception around this
        // construction does not intercept it.
        throw new java.lang.Error("Unresolved compilation problems: \n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tServletContext cannot be resolved to a type\n\tThe method getAttribute(String) of type MyHttpSession must override or implement a supertype method\n\tThe method getAttributeNames() of type MyHttpSession must override or implement a supertype method\n\tThe method getCreationTime() of type MyHttpSession must override or implement a supertype method\n\tThe method getId() of type MyHttpSession must override or implement a supertype method\n\tThe method getLastAccessedTime() of type MyHttpSession must override or implement a supertype method\n\tThe method getMaxInactiveInterval() of type MyHttpSession must override or implement a supertype method\n\tServletContext cannot be resolved to a type\n\tThe method getServletContext() of type MyHttpSession must override or implement a supertype method\n\tServletContext cannot be resolved to a type\n\tHttpSessionContext cannot be resolved to a type\n\tThe method getSessionContext() of type MyHttpSession must override or implement a supertype method\n\tThe method getValue(String) of type MyHttpSession must override or implement a supertype method\n\tThe method getValueNames() of type MyHttpSession must override or implement a supertype method\n\tThe method invalidate() of type MyHttpSession must override or implement a supertype method\n\tThe method isNew() of type MyHttpSession must override or implement a supertype method\n\tThe method putValue(String, Object) of type MyHttpSession must override or implement a supertype method\n\tThe method removeAttribute(String) of type MyHttpSession must override or implement a supertype method\n\tThe method removeValue(String) of type MyHttpSession must override or implement a supertype method\n\tThe method setAttribute(String, Object) of type MyHttpSession must override or implement a supertype method\n\tThe method setMaxInactiveInterval(int) of type MyHttpSession must override or implement a supertype method\n");
    }

    public Object getAttribute(String arg0) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getAttribute(String) of type MyHttpSession must override or implement a supertype method\n");
    }

    public Enumeration getAttributeNames() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getAttributeNames() of type MyHttpSession must override or implement a supertype method\n");
    }

    public long getCreationTime() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getCreationTime() of type MyHttpSession must override or implement a supertype method\n");
    }

    public String getId() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getId() of type MyHttpSession must override or implement a supertype method\n");
    }

    public long getLastAccessedTime() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLastAccessedTime() of type MyHttpSession must override or implement a supertype method\n");
    }

    public int getMaxInactiveInterval() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getMaxInactiveInterval() of type MyHttpSession must override or implement a supertype method\n");
    }

    public ServletContext getServletContext() {
        throw new java.lang.Error("Unresolved compilation problems: \n\tServletContext cannot be resolved to a type\n\tThe method getServletContext() of type MyHttpSession must override or implement a supertype method\n\tServletContext cannot be resolved to a type\n");
    }

    public HttpSessionContext getSessionContext() {
        throw new java.lang.Error("Unresolved compilation problems: \n\tHttpSessionContext cannot be resolved to a type\n\tThe method getSessionContext() of type MyHttpSession must override or implement a supertype method\n");
    }

    public Object getValue(String arg0) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getValue(String) of type MyHttpSession must override or implement a supertype method\n");
    }

    public String[] getValueNames() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getValueNames() of type MyHttpSession must override or implement a supertype method\n");
    }

    public void invalidate() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method invalidate() of type MyHttpSession must override or implement a supertype method\n");
    }

    public boolean isNew() {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isNew() of type MyHttpSession must override or implement a supertype method\n");
    }

    /**
     * Neither argument is read. Any name or value, null included, ends in Error rather than being
     * stored.
     */
    public void putValue(String arg0, Object arg1) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method putValue(String, Object) of type MyHttpSession must override or implement a supertype method\n");
    }

    public void removeAttribute(String arg0) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method removeAttribute(String) of type MyHttpSession must override or implement a supertype method\n");
    }

    public void removeValue(String arg0) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method removeValue(String) of type MyHttpSession must override or implement a supertype method\n");
    }

    public void setAttribute(String arg0, Object arg1) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method setAttribute(String, Object) of type MyHttpSession must override or implement a supertype method\n");
    }

    /**
     * The interval is never checked, so zero, negative and large values all end in the same Error.
     */
    public void setMaxInactiveInterval(int arg0) {
        throw new java.lang.Error("Unresolved compilation problem: \n\tThe method setMaxInactiveInterval(int) of type MyHttpSession must override or implement a supertype method\n");
    }
}
