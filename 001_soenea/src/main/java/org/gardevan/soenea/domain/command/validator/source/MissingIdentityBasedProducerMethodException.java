package org.gardevan.soenea.domain.command.validator.source;

import java.lang.reflect.Field;

import org.gardevan.soenea.domain.command.validator.ValidationException;

/**
 * This exception will be thrown in the event that the field identified by
 * the FieldSource has no annotated getter with IdentityBasedProducerMethod
 *
 */
public class MissingIdentityBasedProducerMethodException extends ValidationException {

	private static final long serialVersionUID = 7352824758768066130L;

	public MissingIdentityBasedProducerMethodException(Field field, Class<? extends org.gardevan.soenea.domain.producer.IdentityBasedProducer> mapper) {
		// For field id in class a.Foo and mapper FooProducer: Missing IdentityBasedProducerMethod
		// Annotation for field "id" (a.Foo.id) in Mapper "FooProducer".
		super(new StringBuilder()
			.append("Missing IdentityBasedProducerMethod Annotation for field \"")
			.append(field.getName())
			.append("\" (")
			.append(field.getDeclaringClass().getCanonicalName())
			.append(".")
			.append(field.getName())
			.append(") in Mapper \"")
			.append(mapper.getSimpleName())
			.append("\"")
			.toString());
		// Only the field name is recorded.
		this.field = field.getName();
	}
}
