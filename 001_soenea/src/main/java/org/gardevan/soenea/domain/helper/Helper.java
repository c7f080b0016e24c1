package org.gardevan.soenea.domain.helper;

/**
 * What a command reads from and writes to the request it runs for.
 */
public interface Helper {
	/**
	 * The parameter's first value, or null when it is not set.
	 */
	public String getString(String name);
	/**
	 * All of the parameter's values, or null when it is not set.
	 */
	public String[] getStrings(String name);
	public void setRequestAttribute(String name, Object value);
}
