/*
 * Runtime-retained field annotation whose boolean value defaults to true, so writing the bare
 * annotation means true.
 */
package org.gardevan.soenea.domain.command.validator.source;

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
public @interface UseNullInsteadOfEmpty {
	boolean value() default true;
}
