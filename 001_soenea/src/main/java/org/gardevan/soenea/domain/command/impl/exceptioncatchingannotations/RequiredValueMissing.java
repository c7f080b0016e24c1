/*
 * Field annotation, read through CaughtException, that binds RequiredValueMissingException to a
 * message pattern and a failFast flag.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.gardevan.soenea.domain.command.validator.RequiredValueMissingException;

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiredValueMissing {
	// RequiredValueMissingException extends ValidationException, so Validation matches it too,
	// because CaughtException.matches tests with isAssignableFrom.
	final Class<? extends Exception> exception = RequiredValueMissingException.class;
	
	String message() default "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
	boolean failFast() default true;
}
