package org.gardevan.soenea.domain.mapper;

/**
 * Thrown when an update or delete finds no row at the expected version.
 */
public class LostUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public LostUpdateException(String message) {
		super(message);
	}
}
