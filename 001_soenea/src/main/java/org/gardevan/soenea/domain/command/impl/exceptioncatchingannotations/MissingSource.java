/*
 * Field annotation, read through CaughtException, that binds MissingSourceException to a message
 * pattern and a failFast flag.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.gardevan.soenea.domain.command.validator.source.MissingSourceException;

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MissingSource {
	// MissingSourceException extends ValidationException, so Validation matches it as well, since
	// matching uses isAssignableFrom.
	final Class<? extends Exception> exception = MissingSourceException.class;
	
	String message() default "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
	boolean failFast() default true;
}
