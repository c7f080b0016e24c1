/*
 * Table data gateway for t2person: each method runs one SQL statement on the thread's DbRegistry
 * connection. Write methods close their statement and return the number of rows affected. find and
 * findAll return open result sets, and the caller closes their statements, as PersonMapper does.
 * The version column gives optimistic locking, since DELETE and UPDATE only match the expected
 * version. getMaxId hands out new ids from a counter kept in memory.
 */
package org.ralvelia.tutorial.dom.model.person;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.gardevan.soenea.service.threadLocal.DbRegistry;

public class PersonTDG {
	
	private static final String COLUMNS = "id, version, age, buddy, first_name, last_name";
	private static final String FIND_ALL = "SELECT " + COLUMNS + " FROM t2person;";
	private static final String FIND = "SELECT " + COLUMNS + " FROM t2person WHERE id=?;";
	
	/**
	 * buddy holds another person's id, with 0 meaning none; the column has no foreign key, so
	 * links are cleared by ELIMINATE instead.
	 */
	private static final String CREATE = "CREATE TABLE IF NOT EXISTS t2person (id BIGINT, version INT, age INT, buddy BIGINT, first_name varchar(64), last_name varchar(64), PRIMARY KEY(id));";
	private static final String DROP = "DROP TABLE IF EXISTS t2person;";
	
	private static final String INSERT = "INSERT INTO t2person (" + COLUMNS + ") VALUES (?,?,?,?,?,?);";
	private static final String DELETE = "DELETE FROM t2person WHERE id=? AND version=?;";
	/**
	 * Placeholders 1 to 4 take the new values, 5 the id and 6 the version the caller expects; the
	 * version is raised in SQL.
	 */
	static String UPDATE =  "UPDATE t2person SET version=version+1, age=?, buddy=?, first_name=?, last_name=? WHERE id=? AND version=?;";
	static String ELIMINATE = "UPDATE t2person SET buddy=0 WHERE buddy=?;";
	
	public static void createTable() throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(CREATE);
		ps.executeUpdate();
		ps.close();
	}
	
	public static void dropTable() throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(DROP);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * The statement stays open with the result set; closing it is the caller's job.
	 */
	public static ResultSet findAll() throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(FIND_ALL);
		return ps.executeQuery();
	}	

	public static void insert(long id, int version, int age, long buddy, String firstName, String lastName) throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(INSERT);
		ps.setLong(1, id);
		ps.setInt(2, version);
		ps.setInt(3, age);
		ps.setLong(4, buddy);
		ps.setString(5, firstName);
		ps.setString(6, lastName);
		ps.executeUpdate();
		ps.close();
	}
	
	public static int update(long id, int version, int age, long buddy, String firstName, String lastName) throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(UPDATE);
		ps.setInt(1, age);
		ps.setLong(2, buddy);
		ps.setString(3, firstName);
		ps.setString(4, lastName);
		ps.setLong(5, id);
		ps.setInt(6, version);
		int count = ps.executeUpdate();
		ps.close();
		return count;
	}
	
	public static int eliminateBuddy(long buddy) throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(ELIMINATE);
		ps.setLong(1, buddy);
		int count = ps.executeUpdate();
		ps.close();
		return count;
	}
	
	public static int delete(long id, int version) throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(DELETE);
		ps.setLong(1, id);
		ps.setInt(2, version);
		
		int count = ps.executeUpdate();
		ps.close();
		return count;
	}

	public static ResultSet find(long id) throws SQLException {
		PreparedStatement ps = DbRegistry.getDbConnection().prepareStatement(FIND);
		ps.setLong(1, id);
		return ps.executeQuery();
	}
	
	private static long maxId = 0;
	/**
	 * Only the first call reads max(id); later calls just increment the counter. MAX on an empty
	 * table yields NULL, which getLong reads as 0, so the first id is 1; with a highest id of 7
	 * the calls return 8, 9 and so on. Being static and synchronized, the counter gives each
	 * caller in this JVM a different id.
	 */
	public static synchronized long getMaxId() throws SQLException {
		if (maxId == 0){
			ResultSet rs = DbRegistry.getDbConnection().createStatement().executeQuery("SELECT max(id) AS maximum FROM t2person;");
			maxId = 1;
			if (rs.next()) {
				maxId = rs.getLong("maximum");
			}
			rs.getStatement().close();
			rs.close();
		}
		return ++maxId;
	}
}
