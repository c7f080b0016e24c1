package test.org.dsrg.soenea.application;

import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.Cookie;
import unnamed.HttpServletRequest;
import unnamed.HttpSession;
import unnamed.RequestDispatcher;
import unnamed.ServletInputStream;

/**
 * Test double for the HttpServletRequest interface imported above. Every member, the constructor
 * included, ends by throwing java.lang.Error, so no call on this class returns normally.
 */
public class MyHttpServletRequest implements HttpServletRequest {

	private HashMap<String, Object> attributes;
	private HttpSession session;

	/**
	 * Construction always throws, and any subclass constructor must chain to this one. So no
	 * instance of this class or of a subclass can be made through a constructor, and none of the
	 * instance methods below can be reached that way.
	 */
	public MyHttpServletRequest() {
		// java.lang.Error is not a subclass of Exception, so a test harness that catches Exception
		// lets this propagate; only a catch of Error or Throwable stops it.
		throw new java.lang.Error("Unresolved compilation problems: \n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tHttpServletRequest cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n\tThe method getAuthType() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getContextPath() of type MyHttpServletRequest must override or implement a supertype method\n\tCookie cannot be resolved to a type\n\tThe method getCookies() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getDateHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getHeaderNames() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getHeaders(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getIntHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getMethod() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getPathInfo() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getPathTranslated() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getQueryString() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRemoteUser() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRequestURI() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRequestURL() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRequestedSessionId() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getServletPath() of type MyHttpServletRequest must override or implement a supertype method\n\tHttpSession cannot be resolved to a type\n\tThe method getSession() of type MyHttpServletRequest must override or implement a supertype method\n\tHttpSession cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n\tThe method getSession(boolean) of type MyHttpServletRequest must override or implement a supertype method\n\tHttpSession cannot be resolved to a type\n\tThe method getUserPrincipal() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isRequestedSessionIdFromCookie() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isRequestedSessionIdFromURL() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isRequestedSessionIdFromUrl() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isRequestedSessionIdValid() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isUserInRole(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getAttribute(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getAttributeNames() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getCharacterEncoding() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getContentLength() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getContentType() of type MyHttpServletRequest must override or implement a supertype method\n\tServletInputStream cannot be resolved to a type\n\tThe method getInputStream() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getLocalAddr() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getLocalName() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getLocalPort() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getLocale() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getLocales() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getParameter(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getParameterMap() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getParameterNames() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getParameterValues(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getProtocol() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getReader() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRealPath(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRemoteAddr() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRemoteHost() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getRemotePort() of type MyHttpServletRequest must override or implement a supertype method\n\tRequestDispatcher cannot be resolved to a type\n\tThe method getRequestDispatcher(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getScheme() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getServerName() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method getServerPort() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method isSecure() of type MyHttpServletRequest must override or implement a supertype method\n\tThe method removeAttribute(String) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method setAttribute(String, Object) of type MyHttpServletRequest must override or implement a supertype method\n\tThe method setCharacterEncoding(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getAuthType() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getAuthType() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getContextPath() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getContextPath() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Cookie[] getCookies() {
		throw new java.lang.Error("Unresolved compilation problems: \n\tCookie cannot be resolved to a type\n\tThe method getCookies() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public long getDateHeader(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getDateHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getHeader(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Enumeration getHeaderNames() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getHeaderNames() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Enumeration getHeaders(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getHeaders(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public int getIntHeader(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getIntHeader(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getMethod() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getMethod() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getPathInfo() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getPathInfo() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getPathTranslated() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getPathTranslated() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getQueryString() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getQueryString() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRemoteUser() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRemoteUser() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRequestURI() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRequestURI() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public StringBuffer getRequestURL() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRequestURL() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRequestedSessionId() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRequestedSessionId() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getServletPath() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getServletPath() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public HttpSession getSession() {
		throw new java.lang.Error("Unresolved compilation problems: \n\tHttpSession cannot be resolved to a type\n\tThe method getSession() of type MyHttpServletRequest must override or implement a supertype method\n\tHttpSession cannot be resolved to a type\n");
	}

	/**
	 * The flag is never read. The call throws whether or not a new session is asked for.
	 */
	public HttpSession getSession(boolean arg0) {
		throw new java.lang.Error("Unresolved compilation problems: \n\tHttpSession cannot be resolved to a type\n\tThe method getSession(boolean) of type MyHttpServletRequest must override or implement a supertype method\n\tHttpSession cannot be resolved to a type\n");
	}

	public Principal getUserPrincipal() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getUserPrincipal() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isRequestedSessionIdFromCookie() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isRequestedSessionIdFromCookie() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isRequestedSessionIdFromURL() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isRequestedSessionIdFromURL() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isRequestedSessionIdFromUrl() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isRequestedSessionIdFromUrl() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isRequestedSessionIdValid() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isRequestedSessionIdValid() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isUserInRole(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isUserInRole(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Object getAttribute(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getAttribute(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Enumeration getAttributeNames() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getAttributeNames() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getCharacterEncoding() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getCharacterEncoding() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public int getContentLength() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getContentLength() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getContentType() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getContentType() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	/**
	 * The throws clause still obliges callers to handle IOException, although the body only ever
	 * throws Error.
	 */
	public ServletInputStream getInputStream()
			throws java.io.IOException {
		throw new java.lang.Error("Unresolved compilation problems: \n\tServletInputStream cannot be resolved to a type\n\tThe method getInputStream() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getLocalAddr() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLocalAddr() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getLocalName() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLocalName() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public int getLocalPort() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLocalPort() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Locale getLocale() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLocale() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Enumeration getLocales() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getLocales() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getParameter(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getParameter(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Map getParameterMap() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getParameterMap() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public Enumeration getParameterNames() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getParameterNames() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String[] getParameterValues(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getParameterValues(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getProtocol() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getProtocol() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	/**
	 * Callers must handle the declared IOException even though this body only ever throws Error.
	 */
	public BufferedReader getReader() throws java.io.IOException {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getReader() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRealPath(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRealPath(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRemoteAddr() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRemoteAddr() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getRemoteHost() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRemoteHost() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public int getRemotePort() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getRemotePort() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public RequestDispatcher getRequestDispatcher(String arg0) {
		throw new java.lang.Error("Unresolved compilation problems: \n\tRequestDispatcher cannot be resolved to a type\n\tThe method getRequestDispatcher(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getScheme() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getScheme() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public String getServerName() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getServerName() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public int getServerPort() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method getServerPort() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public boolean isSecure() {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method isSecure() of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	public void removeAttribute(String arg0) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method removeAttribute(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}
	
	public void setAttribute(String arg0, Object arg1) {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method setAttribute(String, Object) of type MyHttpServletRequest must override or implement a supertype method\n");
	}

	/**
	 * The declared UnsupportedEncodingException is never thrown here; any encoding name, null
	 * included, ends in Error.
	 */
	public void setCharacterEncoding(String arg0)
			throws UnsupportedEncodingException {
		throw new java.lang.Error("Unresolved compilation problem: \n\tThe method setCharacterEncoding(String) of type MyHttpServletRequest must override or implement a supertype method\n");
	}
}
