package org.gardevan.soenea.domain.command.validator;

import java.lang.reflect.Array;

public abstract class Validator {
	/**
	 * Validates the field using the implemented 'isValidSingleField(Type field)'<br>
	 * if field is an array this method will iterate over the whole thing and validate each element
	 * 
	 * @param field - Data retrieved by the FieldSource from {@link ValidatorCommand#retrieveFieldSources()}<br>
	 * this field must have {@link Source} annotation for it to work.
	 * @return True if all of the field is valid, false otherwise
	 */
	public <Type> boolean isValid(final Type field) {
		// Only arrays have a component type. A null field throws NullPointerException here instead
		// of returning false.
		if(field.getClass().getComponentType() == null) {
			return isValidSingleField(field);
		} else {
			return isValidArray(field);
		}
	}
	
	/**
	 * Validates a single field, should be implemented in any standard validator<br>
	 * this is called from the isValid(Type field) method
	 * 
	 * @param field - field to validate
	 * @return True if field is valid, false otherwise
	 */
	public abstract <Type> boolean isValidSingleField(final Type field);
	
	/**
	 * Validates an array field Type[].<br>
	 * iterates over the array and calls 'isValidSingleField(Type field)' for each element within the array
	 * 
	 * @param field - Array field to be validated
	 * @return True if all of the elements within the array are valid, false otherwise
	 */
	public <Type> boolean isValidArray(final Type field) {
		
		// Empty arrays are valid. The loop stops at the first invalid element. A non-array
		// argument makes Array.getLength throw IllegalArgumentException.
		for(int i=0 ; i < Array.getLength(field) ; i++) {
			// Array.get boxes primitive elements. Nested arrays reach isValidSingleField whole,
			// without recursion.
			if(!isValidSingleField(Array.get(field, i))) {
				return false;
			}
		}
		
		return true;
	}
}
