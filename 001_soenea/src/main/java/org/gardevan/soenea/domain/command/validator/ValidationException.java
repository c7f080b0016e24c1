package org.gardevan.soenea.domain.command.validator;

/**
 * The checked base of the validation exceptions. Subclasses record the failing field, its value
 * and a class (the command or the validator).
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	protected String field;
	protected Object value;
	protected Class clazz;

	public ValidationException() {
		super();
	}

	public ValidationException(String message) {
		super(message);
	}

	public ValidationException(Throwable cause) {
		super(cause);
	}

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ValidationException(String field, Object value, Class clazz) {
		super();
		this.field = field;
		this.value = value;
		this.clazz = clazz;
	}

	public Class getClazz() {
		return clazz;
	}
}
