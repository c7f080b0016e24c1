/*
 * Field annotation, read through CaughtException, that binds ClassCastException to a message
 * pattern with $NAME$ placeholders and a failFast flag, both overridable per use.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassCast {
	// Matching uses isAssignableFrom, so subclasses of ClassCastException are caught too.
	final Class<? extends Exception> exception = ClassCastException.class;
	
	String message() default "Field $FIELD_NAME$ in Command $COMMAND_NAME$ has had an exception of type $EXCEPTION_TYPE$;";
	boolean failFast() default true;
}
