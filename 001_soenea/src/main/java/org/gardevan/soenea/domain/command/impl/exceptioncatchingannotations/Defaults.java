/*
 * Holds the set of exception-catching annotation types and the default message pattern. The set is
 * filled once by the static initializer when the class loads. The pattern equals the default
 * message that each annotation in this package declares.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.util.HashSet;
import java.util.Set;

import org.gardevan.soenea.domain.producer.MissingIdentityBasedProducerMethod;

public final class Defaults {
	/**
	 * Raw HashSet, so iteration order does not follow the order of the adds below.
	 */
	public static Set<Class> catchableExceptions;
	
	static {
		catchableExceptions = new HashSet<Class>();

		catchableExceptions.add(RequiredValueMissing.class);
		catchableExceptions.add(MissingSource.class);
		catchableExceptions.add(MissingIdentityBasedProducerMethod.class);
		catchableExceptions.add(ClassCast.class);
		catchableExceptions.add(NumberFormat.class);
		catchableExceptions.add(DidNotMatchValidator.class);
		catchableExceptions.add(Validation.class);
		catchableExceptions.add(NullPointer.class);
		
	}
	
	public static final String DEFAULT_PATTERN = "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
}
