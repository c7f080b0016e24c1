/*
 * Holds the host, database, user and password of one MySQL database and opens a new JDBC
 * connection on each getConnection call. Values passed as null can be filled from the Registry by
 * defaultInitialization, which must then run before getConnection.
 */
package org.gardevan.soenea.service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.gardevan.soenea.service.registry.Registry;

/**
 * Opens JDBC connections to one MySQL database.
 */
public class MySQLConnectionFactory {
	private String host;
	private String database;
	private String user;
	private String password;

	/**
	 * Any argument may be null and then be read later by defaultInitialization.
	 */
	public MySQLConnectionFactory(String host, String database, String user, String password) {
		this.host = host;
		this.database = database;
		this.user = user;
		this.password = password;
	}

	/**
	 * Reads each value given as null from the Registry: mySqlHost, mySqlDatabase, mySqlUser and
	 * mySqlPassword.
	 */
	public void defaultInitialization() throws SQLException {
		try {
			if(host == null)
				host = Registry.getProperty("mySqlHost");
			if(database == null)
				database = Registry.getProperty("mySqlDatabase");
			if(user == null)
				user = Registry.getProperty("mySqlUser");
			if(password == null)
				password = Registry.getProperty("mySqlPassword");
		} catch(IOException e) {
			// Wraps the Registry's IOException, such as a missing resource.properties, so callers
			// only handle SQLException.
			throw new SQLException(e);
		}
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + host + "/" + database, user, password);
	}
}
