/*
 * Stands in for a servlet request in tests by keeping request attributes in a map and holding at
 * most one MyHttpSession. The session is made lazily: the first getSession() or getSession(true)
 * creates it, and every later call returns that same object. Header, parameter, path and
 * connection queries return fixed defaults, so code under test that reads them sees null, 0 or
 * false whatever was set before.
 */
package test.org.dsrg.soenea.application;

import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;

/**
 * Test double for the HttpServletRequest interface imported above. It keeps its attributes and
 * its session; every other member returns null, 0 or false.
 */
public class MyHttpServletRequest implements HttpServletRequest {

	/**
	 * Backing store for the four attribute methods; keys are matched by equals, a null key is
	 * accepted as HashMap allows it, and setting an existing name replaces its value.
	 */
	private HashMap<String, Object> attributes;
	/**
	 * Stays null until getSession is asked to create one; nothing here clears it afterwards, so
	 * the first session made lives as long as this request.
	 */
	private HttpSession session;

	public MyHttpServletRequest() {
		// Built in the constructor so the attribute methods never meet a null map.
		attributes = new HashMap<String, Object>();
	}

	public String getAuthType() {
		return null;
	}

	public String getContextPath() {
		return null;
	}

	public Cookie[] getCookies() {
		return null;
	}

	public long getDateHeader(String arg0) {
		return 0;
	}

	public String getHeader(String arg0) {
		return null;
	}

	public Enumeration getHeaderNames() {
		return null;
	}

	public Enumeration getHeaders(String arg0) {
		return null;
	}

	public int getIntHeader(String arg0) {
		return 0;
	}

	public String getMethod() {
		return null;
	}

	public String getPathInfo() {
		return null;
	}

	public String getPathTranslated() {
		return null;
	}

	public String getQueryString() {
		return null;
	}

	public String getRemoteUser() {
		return null;
	}

	public String getRequestURI() {
		return null;
	}

	public StringBuffer getRequestURL() {
		return null;
	}

	public String getRequestedSessionId() {
		return null;
	}

	public String getServletPath() {
		return null;
	}

	public HttpSession getSession() {
		// Passes true, so this form returns a session every time, making one on the first call.
		return getSession(true);
	}

	/**
	 * A session is made only when there is none and one is asked for.
	 */
	public HttpSession getSession(boolean arg0) {
		// Example: getSession(false) on a fresh request returns null; getSession(true) then
		// creates a session, and a later getSession(false) returns that same object.
		if (session == null && arg0)
			session = new MyHttpSession();
		return session;
	}

	public Principal getUserPrincipal() {
		return null;
	}

	public boolean isRequestedSessionIdFromCookie() {
		return false;
	}

	public boolean isRequestedSessionIdFromURL() {
		return false;
	}

	public boolean isRequestedSessionIdFromUrl() {
		return false;
	}

	public boolean isRequestedSessionIdValid() {
		return false;
	}

	public boolean isUserInRole(String arg0) {
		return false;
	}

	public Object getAttribute(String arg0) {
		return attributes.get(arg0);
	}

	public Enumeration getAttributeNames() {
		// Wraps an iterator over the live key set, so setting or removing attributes while walking
		// the enumeration can throw ConcurrentModificationException.
		return Collections.enumeration(attributes.keySet());
	}

	public String getCharacterEncoding() {
		return null;
	}

	public int getContentLength() {
		return 0;
	}

	public String getContentType() {
		return null;
	}

	public ServletInputStream getInputStream()
			throws java.io.IOException {
		return null;
	}

	public String getLocalAddr() {
		return null;
	}

	public String getLocalName() {
		return null;
	}

	public int getLocalPort() {
		return 0;
	}

	public Locale getLocale() {
		return null;
	}

	public Enumeration getLocales() {
		return null;
	}

	public String getParameter(String arg0) {
		return null;
	}

	public Map getParameterMap() {
		return null;
	}

	public Enumeration getParameterNames() {
		return null;
	}

	public String[] getParameterValues(String arg0) {
		return null;
	}

	public String getProtocol() {
		return null;
	}

	public BufferedReader getReader() throws java.io.IOException {
		return null;
	}

	public String getRealPath(String arg0) {
		return null;
	}

	public String getRemoteAddr() {
		return null;
	}

	public String getRemoteHost() {
		return null;
	}

	public int getRemotePort() {
		return 0;
	}

	public RequestDispatcher getRequestDispatcher(String arg0) {
		return null;
	}

	public String getScheme() {
		return null;
	}

	public String getServerName() {
		return null;
	}

	public int getServerPort() {
		return 0;
	}

	public boolean isSecure() {
		return false;
	}

	public void removeAttribute(String arg0) {
		// Removing a name that is not present leaves the map unchanged.
		attributes.remove(arg0);
	}
	
	public void setAttribute(String arg0, Object arg1) {
		// A null value is stored as a real entry, so getAttribute returns null while the name
		// still appears in getAttributeNames.
		attributes.put(arg0, arg1);
	}

	/**
	 * The encoding is dropped, so getCharacterEncoding still returns null afterwards.
	 */
	public void setCharacterEncoding(String arg0)
			throws UnsupportedEncodingException {
	}
}
