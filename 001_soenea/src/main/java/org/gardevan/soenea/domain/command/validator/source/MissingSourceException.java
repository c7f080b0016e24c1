package org.gardevan.soenea.domain.command.validator.source;

import java.lang.reflect.Field;

import org.gardevan.soenea.domain.command.validator.ValidationException;

/**
 * Signals that a field has no source from which its data can be obtained.
 */
public class MissingSourceException extends ValidationException {

	private static final long serialVersionUID = 7352824758768066130L;

	public MissingSourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public MissingSourceException(String message) {
		super(message);
	}

	public MissingSourceException(Throwable cause) {
		super(cause);
	}

	public MissingSourceException(Field field) {
		// Only the field name is passed, so value and class stay null.
		super(field.getName(), null, null);
	}

}
