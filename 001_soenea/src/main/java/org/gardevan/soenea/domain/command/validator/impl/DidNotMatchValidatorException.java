/*
 * Validation failure for a value that a Validator rejects. Four constructors mirror the standard
 * exception ones, and the last passes the field, value and validator class to ValidationException.
 */
package org.gardevan.soenea.domain.command.validator.impl;

import org.gardevan.soenea.domain.command.validator.ValidationException;
import org.gardevan.soenea.domain.command.validator.Validator;

public class DidNotMatchValidatorException extends ValidationException {

	private static final long serialVersionUID = 8362857049692570124L;

	public DidNotMatchValidatorException() {
		super();
	}

	public DidNotMatchValidatorException( String message ) {
		super( message );
	}

	public DidNotMatchValidatorException( Throwable cause ) {
		super( cause );
	}

	public DidNotMatchValidatorException( String message , Throwable cause ) {
		super( message , cause );
	}
	
	/**
	 * Hands all three arguments to the ValidationException constructor of the same shape.
	 */
	public DidNotMatchValidatorException(String field, Object value, Class<? extends Validator> clazz) {
		super(field, value, clazz);
	}
}
