/*
 * Turns t2person rows from PersonTDG into Person objects. Each object is cached per thread by id,
 * so repeated lookups in one request return the same instance. Buddies start as PersonProxy
 * objects that load on first use. Writes pass straight to PersonTDG; update and delete match the
 * row's version and throw LostUpdateException when no row matched. Callers clear identityMap at
 * the end of each request.
 */
package org.ralvelia.tutorial.dom.model.person;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.gardevan.soenea.domain.mapper.LostUpdateException;

public class PersonMapper {
	
	/**
	 * Each thread gets its own empty map on first get(), and entries stay until remove() is
	 * called.
	 */
	public static ThreadLocal<Map<Long,Person>> identityMap = new ThreadLocal<Map<Long, Person>>(){
		@Override protected Map<Long, Person> initialValue() {
			return new HashMap<Long, Person>();
		}
	};
	
	public static Person find(long id) throws SQLException{
		// Only found rows are cached, so asking again for an absent id queries again and returns
		// null.
		Person p = identityMap.get().get(id);
		if (p == null) {
			ResultSet rs = PersonTDG.find(id);
			if (rs.next()){
				
				// Proxy!!!
				IPerson buddy = null;
				// JDBC getLong gives 0 for SQL NULL too, so both 0 and NULL mean no buddy.
				if (rs.getLong("buddy") != 0) {
					buddy = new PersonProxy(rs.getLong("buddy"));
				}
				
				p = new Person(
						rs.getLong("id"),	
						rs.getInt("version"),
						rs.getInt("age"),
						buddy,
						rs.getString("first_name"),
						rs.getString("last_name")
				);
				identityMap.get().put(id, p);
			}
			// Closing the statement closes its result set too.
			rs.getStatement().close();
		}		
		return p;
	}

	public static List<Person> findAll() throws SQLException {
		
		ResultSet rs = PersonTDG.findAll();
		List<Person> people = new ArrayList<Person>();
		while (rs.next()) {
			long id = rs.getLong("id");
			// An instance already cached wins over the row just read, so unsaved in-memory changes
			// made in this request show in the list.
			Person p  = identityMap.get().get(id);
			if (p == null){
				
				// Proxy!!!
				IPerson buddy = null;
				if (rs.getLong("buddy") != 0) {
					buddy = new PersonProxy(rs.getLong("buddy"));
				}
				
				p = new Person(
					id,
					rs.getInt("version"),
					rs.getInt("age"),
					buddy,
					rs.getString("first_name"),
					rs.getString("last_name")
				);
				identityMap.get().put(id, p);
			}
			people.add(p);
		}	
		rs.getStatement().close();
		return people;		
	}
	
	public static void insert(IPerson p) throws SQLException {
		long buddy = 0;
		if (p.getBuddy() != null)
			buddy = p.getBuddy().getId();
		PersonTDG.insert(p.getId(), p.getVersion(), p.getAge(), buddy, p.getFirstName(), p.getLastName());
	}
		
	public static void delete(IPerson p) throws SQLException, LostUpdateException {
		// Clears every row that names this person as buddy, in the same transaction as the delete
		// that follows.
		PersonTDG.eliminateBuddy(p.getId());
		// Zero rows means either the id is gone or its version no longer matches.
		if (PersonTDG.delete(p.getId(), p.getVersion()) == 0) {
			throw new LostUpdateException("This person has already been deleted!");
		}
		identityMap.get().remove(p.getId());
	}
	
	public static void update(IPerson p) throws SQLException, LostUpdateException {
		long buddy = 0;
		if (p.getBuddy() != null)
			buddy = p.getBuddy().getId();
		if (PersonTDG.update(p.getId(), p.getVersion(), p.getAge(), buddy, p.getFirstName(), p.getLastName()) == 0) {
			throw new LostUpdateException("This person has already been deleted!");
		}
		else {
			// Mirrors the SQL's version=version+1: a person edited at version 3 becomes 4 in both
			// the row and the object.
			p.setVersion(p.getVersion() + 1);
		}
	}	
}
