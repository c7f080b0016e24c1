/*
 * Abstract source that subclasses implement to fetch a field's data, typed by the given class,
 * from a Helper by key.
 */
package org.gardevan.soenea.domain.command.validator.source;

import org.gardevan.soenea.domain.helper.Helper;

public abstract class FieldSource {
	final public static String NO_KEY = "";
	
	public abstract <Type> Type getData(Helper helper, Class<Type> type, String key);
}
