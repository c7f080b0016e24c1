/*
 * Fills a command's annotated fields from the request before its work runs, and sets chosen fields
 * as request attributes afterwards. execute() calls retrieveFieldSources, which walks the class
 * and then each superclass and hands every @Source field to retrieveFieldSource. That method takes
 * the value from the first source and key that yield one, can map an id through a producer, turns
 * an empty string into null, enforces required values, clones collections, runs validators and
 * sets the field. Caught failures become text through catching annotations or the default list,
 * and all gathered messages end in one ValidationException, so process() runs only when no field
 * failed.
 */
package org.gardevan.soenea.domain.command.impl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.logging.Logger;

import org.gardevan.soenea.domain.command.impl.annotation.SetInRequestAttribute;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.CaughtException;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.Defaults;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.FailFields;
import org.gardevan.soenea.domain.command.validator.RequiredValueMissingException;
import org.gardevan.soenea.domain.command.validator.ValidateWith;
import org.gardevan.soenea.domain.command.validator.ValidationException;
import org.gardevan.soenea.domain.command.validator.Validator;
import org.gardevan.soenea.domain.command.validator.impl.DidNotMatchValidatorException;
import org.gardevan.soenea.domain.command.validator.source.DoNotCloneAttributeCollection;
import org.gardevan.soenea.domain.command.validator.source.FieldSource;
import org.gardevan.soenea.domain.command.validator.source.IdentityBasedProducer;
import org.gardevan.soenea.domain.command.validator.source.MissingIdentityBasedProducerMethodException;
import org.gardevan.soenea.domain.command.validator.source.MissingSourceException;
import org.gardevan.soenea.domain.command.validator.source.NoLog;
import org.gardevan.soenea.domain.command.validator.source.NotRequired;
import org.gardevan.soenea.domain.command.validator.source.Source;
import org.gardevan.soenea.domain.command.validator.source.UseNullInsteadOfEmpty;
import org.gardevan.soenea.domain.helper.Helper;
import org.gardevan.soenea.domain.producer.IdentityBasedProducerMethod;

/**
 * A command whose {@link Source} fields are filled and validated from the request before its own
 * work runs, and whose {@link SetInRequestAttribute} fields are set as request attributes after.
 */
public abstract class ValidatorCommand extends Command {

	public ValidatorCommand(Helper helper) {
		super(helper);
	}

	/**
	 * The command's own work, run once every field has been sourced without a failure.
	 */
	public abstract void process() throws Exception;

	@Override
	public void execute() throws Exception {
		// Any failure throws here, before process(), so process only sees fields that were
		// sourced.
		retrieveFieldSources();
		process();
		// Runs after process(), so each attribute carries the value process left, e.g. total = 30
		// + 2 = 32 in the test; an empty attributeName falls back to the field name.
		for(Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			for(Field field: c.getDeclaredFields()) {
				SetInRequestAttribute attribute = field.getAnnotation(SetInRequestAttribute.class);
				if(attribute != null) {
					// Needed to read non-public fields declared in subclasses.
					field.setAccessible(true);
					helper.setRequestAttribute(attribute.attributeName().isEmpty() ? field.getName() : attribute.attributeName(), field.get(this));
				}
			}
		}
	}

	/**
	 * Fills each {@link Source} field of this class and its superclasses. The exceptions caught
	 * for the fields end in one ValidationException holding their messages.
	 */
	protected void retrieveFieldSources() throws Exception {
		// Gathers one formatted message per caught failure, in the order the fields are visited.
		StringBuilder messages = new StringBuilder();
		fields:
		for(Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			for(Field field: c.getDeclaredFields()) {
				Source source = field.getAnnotation(Source.class);
				if(source == null)
					continue;
				try {
					retrieveFieldSource(field, source);
				} catch(Exception e) {
					String pattern = null;
					boolean failFast = true;
					// A field annotation that matches this exception supplies its own message and
					// fail-fast setting; the first match wins.
					for(Annotation a: field.getAnnotations()) {
						if(Defaults.catchableExceptions.contains(a.annotationType()) && CaughtException.matches(a, e)) {
							pattern = CaughtException.pattern(a);
							failFast = CaughtException.failFast(a);
							break;
						}
					}
					// Otherwise any caught type whose static exception constant is a supertype of
					// the thrown class gives the default message, and failFast stays true, so
					// sourcing stops.
					for(Class type: Defaults.catchableExceptions) {
						if(pattern == null && ((Class) type.getField("exception").get(null)).isAssignableFrom(e.getClass()))
							pattern = Defaults.DEFAULT_PATTERN;
					}
					// An exception no caught type covers, such as the IllegalArgumentException for
					// an unknown enum name in the test, escapes unwrapped.
					if(pattern == null)
						throw e;
					// A null exception message is inserted as the text null.
					messages.append(pattern.replace("$" + FailFields.FIELD_NAME + "$", field.getName())
							.replace("$" + FailFields.COMMAND_NAME + "$", getClass().getSimpleName())
							.replace("$" + FailFields.EXCEPTION_MESSAGE + "$", String.valueOf(e.getMessage()))
							.replace("$" + FailFields.EXCEPTION_TYPE + "$", e.getClass().getSimpleName()));
					// Leaves both loops, so later fields and superclass fields stay unsourced; the
					// messages gathered so far are still thrown.
					if(failFast)
						break fields;
				}
			}
		}
		if(messages.length() > 0)
			throw new ValidationException(messages.toString());
	}

	private void retrieveFieldSource(Field field, Source source) throws Exception {
		Class<?> type = field.getType();
		Method producer = null;
		IdentityBasedProducer identityBasedProducer = field.getAnnotation(IdentityBasedProducer.class);
		if(identityBasedProducer != null) {
			// getMethods also lists inherited public methods; the first annotated one whose return
			// type fits the field is used, e.g. StringBuilder for a CharSequence field.
			for(Method m: identityBasedProducer.mapper().getMethods()) {
				if(m.isAnnotationPresent(IdentityBasedProducerMethod.class) && type.isAssignableFrom(m.getReturnType())) {
					producer = m;
					break;
				}
			}
			if(producer == null)
				throw new MissingIdentityBasedProducerMethodException(field, identityBasedProducer.mapper());
			// The source is then asked for the producer's first parameter type, Long for the
			// test's Labels, so "5" becomes 5L before label(5L) gives "#5".
			type = producer.getParameterTypes()[0];
		}
		if(source.sources().length == 0)
			throw new MissingSourceException(field);

		Object value = null;
		sources:
		for(Class<? extends FieldSource> s: source.sources()) {
			FieldSource fieldSource = s.newInstance();
			for(String key: source.keys()) {
				value = fieldSource.getData(helper, type, key);
				if(value != null)
					break sources;
			}
		}

		UseNullInsteadOfEmpty useNull = field.getAnnotation(UseNullInsteadOfEmpty.class);
		// Done before the required check, so with NotRequired an empty string leaves the field's
		// initial value.
		if(useNull != null && useNull.value() && "".equals(value))
			value = null;
		// The producer is invoked statically, and only for a present id.
		if(value != null && producer != null)
			value = producer.invoke(null, value);
		// A NotRequired field with no value is left untouched and keeps its initializer.
		if(value == null) {
			if(field.isAnnotationPresent(NotRequired.class))
				return;
			throw new RequiredValueMissingException(field.getName(), getClass());
		}

		DoNotCloneAttributeCollection doNotClone = field.getAnnotation(DoNotCloneAttributeCollection.class);
		// Clones through the runtime class's public clone(), such as ArrayList's, so the field
		// does not share the source's collection; a class without one makes getMethod throw
		// NoSuchMethodException.
		if(value instanceof Collection && (doNotClone == null || !doNotClone.value()))
			value = value.getClass().getMethod("clone").invoke(value);

		ValidateWith validateWith = field.getAnnotation(ValidateWith.class);
		if(validateWith != null) {
			// Each check uses a fresh validator; the first one that rejects throws, and the field
			// stays unset.
			for(Class<? extends Validator> v: validateWith.validators()) {
				if(!v.newInstance().isValid(value))
					throw new DidNotMatchValidatorException(field.getName(), value, v);
			}
		}

		field.setAccessible(true);
		field.set(this, value);
		// Logs at INFO on the logger named after the command class; NoLog keeps a value such as a
		// secret out of the log.
		if(!field.isAnnotationPresent(NoLog.class))
			Logger.getLogger(getClass().getName()).info(field.getName() + " = " + value);
	}
}
