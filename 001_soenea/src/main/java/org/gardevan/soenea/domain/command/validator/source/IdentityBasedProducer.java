package org.gardevan.soenea.domain.command.validator.source;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used to specify an IdentityBasedProducer on a field.
 * 
 * <code>
 * 	&#064;Source(sources = { DomainObjectId.class }, keys = { "DomainObjectId" })<br>
 * 	&#064;IdentityBasedProducer(mapper = DomainObjectImplProducer.class)
 * </code>
 */

@Documented
@Inherited
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface IdentityBasedProducer {
		
	/**
	 * Producer class used to obtain the field's value.
	 */
	Class<? extends org.gardevan.soenea.domain.producer.IdentityBasedProducer> mapper();
}
