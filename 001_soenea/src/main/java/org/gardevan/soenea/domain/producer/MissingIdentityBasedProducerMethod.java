/*
 * Catching annotation for a field whose mapper has no fitting producer method. ValidatorCommand
 * reads the static exception constant by name to match the thrown exception. It then fills the
 * message placeholders with the field, command and exception type.
 */
package org.gardevan.soenea.domain.producer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.gardevan.soenea.domain.command.validator.source.MissingIdentityBasedProducerMethodException;

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MissingIdentityBasedProducerMethod {
	// CaughtException.matches reads this by the name "exception".
	final Class<? extends Exception> exception = MissingIdentityBasedProducerMethodException.class;
	
	// The default equals Defaults.DEFAULT_PATTERN.
	String message() default "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
	// When true, a caught failure on the field stops sourcing of the remaining fields.
	boolean failFast() default true;
}
