/*
 * Base of the commands: keeps the request's Helper for subclasses and declares execute().
 */
package org.gardevan.soenea.domain.command.impl;

import org.gardevan.soenea.domain.helper.Helper;

public abstract class Command {
	protected Helper helper;

	public Command(Helper helper) {
		this.helper = helper;
	}

	public abstract void execute() throws Exception;
}
