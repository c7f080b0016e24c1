/*
 * Placeholder names; the default patterns use all but EXCEPTION_MESSAGE.
 */
package org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations;

public enum FailFields {
	FIELD_NAME,
	COMMAND_NAME,
	EXCEPTION_MESSAGE,
	EXCEPTION_TYPE;
}
