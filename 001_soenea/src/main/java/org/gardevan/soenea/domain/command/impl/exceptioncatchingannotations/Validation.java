/*
 * Field annotation for ValidationException. Because CaughtException.matches tests with
 * isAssignableFrom, it also matches the subclasses named by RequiredValueMissing, MissingSource
 * and DidNotMatchValidator.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.gardevan.soenea.domain.command.validator.ValidationException;

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Validation {
	// Read by name in CaughtException.matches; this names ValidationException.
	final Class<? extends Exception> exception = ValidationException.class;
	
	String message() default "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
	// CaughtException.failFast invokes this member by name and unboxes the result.
	boolean failFast() default true;
}
