package org.gardevan.soenea.domain.command.validator.source.impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.gardevan.soenea.domain.command.validator.source.FieldSource;
import org.gardevan.soenea.domain.helper.Helper;

/**
 * The default source: the request parameter named by the key, converted to the type asked for.
 * A String is kept as it is; primitives, their wrappers and enums go through the type's static
 * valueOf(String); an array is converted element by element from all of the parameter's values.
 * Any other type raises ClassCastException.
 */
public class ParameterSource extends FieldSource {

	private static final Map<Class<?>, Class<?>> WRAPPERS = new HashMap<Class<?>, Class<?>>();

	static {
		WRAPPERS.put(boolean.class, Boolean.class);
		WRAPPERS.put(byte.class, Byte.class);
		WRAPPERS.put(char.class, Character.class);
		WRAPPERS.put(short.class, Short.class);
		WRAPPERS.put(int.class, Integer.class);
		WRAPPERS.put(long.class, Long.class);
		WRAPPERS.put(float.class, Float.class);
		WRAPPERS.put(double.class, Double.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <Type> Type getData(Helper helper, Class<Type> type, String key) {
		if(!type.isArray()) {
			return (Type) convert(type, helper.getString(key));
		}
		String[] values = helper.getStrings(key);
		if(values == null) {
			return null;
		}
		Object array = Array.newInstance(type.getComponentType(), values.length);
		for(int i = 0; i < values.length; i++) {
			Array.set(array, i, convert(type.getComponentType(), values[i]));
		}
		return (Type) array;
	}

	private static Object convert(Class<?> type, String value) {
		if(value == null || type == String.class) {
			return value;
		}
		Class<?> wrapper = type.isPrimitive() ? WRAPPERS.get(type) : type;
		if(!WRAPPERS.containsValue(wrapper) && !wrapper.isEnum()) {
			throw new ClassCastException("Cannot convert a parameter to " + type.getName());
		}
		try {
			return wrapper.getMethod("valueOf", String.class).invoke(null, value);
		} catch(InvocationTargetException e) {
			// valueOf's own exception, such as NumberFormatException for "abc" and an int.
			throw (RuntimeException) e.getCause();
		} catch(ReflectiveOperationException e) {
			// Character has no valueOf(String).
			throw new ClassCastException("Cannot convert a parameter to " + type.getName());
		}
	}
}
