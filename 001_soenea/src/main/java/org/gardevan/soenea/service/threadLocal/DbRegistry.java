package org.gardevan.soenea.service.threadLocal;

import java.sql.Connection;
import java.sql.SQLException;

import org.gardevan.soenea.service.MySQLConnectionFactory;

/**
 * One database connection per thread, opened from the factory when the thread asks for one.
 */
public class DbRegistry {
	private static MySQLConnectionFactory conFactory;
	private static String tablePrefix;
	private static ThreadLocal<Connection> connection = new ThreadLocal<Connection>();

	public static void setConFactory(MySQLConnectionFactory conFactory) {
		DbRegistry.conFactory = conFactory;
	}

	public static void setTablePrefix(String tablePrefix) {
		DbRegistry.tablePrefix = tablePrefix;
	}

	/**
	 * Opens a connection when this thread has none or its last one was closed.
	 */
	public static Connection getDbConnection() throws SQLException {
		Connection c = connection.get();
		if(c == null || c.isClosed()) {
			c = conFactory.getConnection();
			connection.set(c);
		}
		return c;
	}

	public static void closeDbConnectionIfNeeded() throws SQLException {
		Connection c = connection.get();
		connection.remove();
		if(c != null)
			c.close();
	}
}
