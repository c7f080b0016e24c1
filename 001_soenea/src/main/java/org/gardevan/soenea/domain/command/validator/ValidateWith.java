package org.gardevan.soenea.domain.command.validator;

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
/**
 * Use this annotation to validate fields within this subClass of {@link ValidatorCommand}, this should only be used after retrieving 
 * the data using the 'Source' annotation otherwise there will be nothing to validate.<br>
 * 
 * @see Source
 * @see ValidatorCommand
 * @see Validator
 */
public @interface ValidateWith {
	// This has no default, so every use must list validator classes.
	Class<? extends Validator>[] validators();
}
