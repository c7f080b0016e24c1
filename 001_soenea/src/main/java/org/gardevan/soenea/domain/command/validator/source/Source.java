package org.gardevan.soenea.domain.command.validator.source;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.gardevan.soenea.domain.command.validator.source.impl.ParameterSource;

/**
 * This annotation can be used to specify a source on a field, and the information to 
 * specify how to obtain the source object.
 * 
 * 
 * @see FieldSource
 * @see IdentityBasedProducer
 */
@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Source {
	// Without explicit sources, data comes from ParameterSource.
	Class<? extends FieldSource>[] sources() default {ParameterSource.class};
	// The default is a single NO_KEY entry, so keys is never empty unless set so.
	String[] keys() default FieldSource.NO_KEY;
}
