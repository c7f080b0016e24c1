/*
 * Validation failure for a required field left null. It fixes the message, sets value to null, and
 * records the field name and command class.
 */
package org.gardevan.soenea.domain.command.validator;

import org.gardevan.soenea.domain.command.impl.Command;
import org.gardevan.soenea.domain.command.impl.ValidatorCommand;

public class RequiredValueMissingException extends ValidationException {

	public RequiredValueMissingException(String field, Class<? extends ValidatorCommand> clazz) {
		super("This field is required yet null.");
		this.field = field;
		this.value = null;
		this.clazz = clazz;
	}
	
	@Override
	public Class<? extends Command> getClazz() {
		return this.clazz;
	}
}
