/*
 * Runtime-retained field annotation that carries an optional attribute name, which reflection can
 * read from the field at run time.
 */
package org.gardevan.soenea.domain.command.impl.annotation;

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
public @interface SetInRequestAttribute {
	// Optional; leaving it out gives the empty-string default.
	String attributeName() default "";
}
