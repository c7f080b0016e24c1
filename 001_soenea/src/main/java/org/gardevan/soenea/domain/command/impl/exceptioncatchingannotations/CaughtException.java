/*
 * Reads the members of the exception-catching annotations by reflection, so callers can treat any
 * of them alike without a shared type. The failFast and message members are invoked as public
 * methods by name, and the exception constant is read as a public field. An instance lacking any
 * of these members makes the lookup throw NoSuchMethodException or NoSuchFieldException.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CaughtException {
	
	public static boolean failFast(Object inst) throws IllegalArgumentException, IllegalAccessException, 
					InvocationTargetException, SecurityException, NoSuchMethodException {
		Method m = inst.getClass().getMethod("failFast");
		
		return (Boolean) m.invoke(inst);
	}
	
	public static String pattern(Object inst) throws IllegalArgumentException, IllegalAccessException, 
					InvocationTargetException, SecurityException, NoSuchMethodException {
		// The pattern is the annotation's message member, whose default holds $NAME$ placeholders.
		Method m = inst.getClass().getMethod("message");
		
		return (String) m.invoke(inst);
	}
	
	public static boolean matches(Object inst, Exception e) throws IllegalArgumentException, 
				IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, 
				NoSuchFieldException {
		// exception is a static constant of the annotation interface, so getField finds it through
		// the superinterface and get ignores the instance.
		Class myE = (Class) inst.getClass().getField("exception").get(inst);
		
		// True when e's runtime class is the annotation's exception class or a subclass of it.
		if(myE.isAssignableFrom(e.getClass()))
			return true;
		
		return false;
	}
}
