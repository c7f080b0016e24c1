/*
 * Stands in for a buddy known only by id. Every accessor except getId loads the real Person on
 * first use through PersonMapper.find, which shares the thread's identity map, and forwards to it.
 * Equality and hashing use the id alone, so a proxy equals a loaded Person with the same id.
 */
package org.ralvelia.tutorial.dom.model.person;

import java.sql.SQLException;

/**
 * Lazily loads the person with the given id on first access.
 */
public class PersonProxy implements IPerson {
	
	Person innerPerson;
	long id;
		
	public PersonProxy(long id){
		this.id = id;
	}
	
	/**
	 * This returns null if no row exists. A SQLException while loading is
	 * thrown again inside a RuntimeException.
	 */
	public Person getInnerPerson() {
		// When find returns null, innerPerson stays null, so each later call queries again.
		if (innerPerson == null) {
			try {
				innerPerson = PersonMapper.find(id);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			return innerPerson;
		}
		else {
			return innerPerson;
		}
	}
	
	@Override
	public int getVersion() {
		return getInnerPerson().getVersion();
	}

	@Override
	public void setVersion(int version) {
		getInnerPerson().setVersion(version);
	}

	/**
	 * Answers without loading, so the mapper can write the buddy column with no extra query.
	 */
	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getFirstName() {
		return getInnerPerson().getFirstName();
	}

	@Override
	public void setFirstName(String firstName) {
		getInnerPerson().setFirstName(firstName);
	}

	@Override
	public String getLastName() {
		return getInnerPerson().getLastName();
	}

	@Override
	public void setLastName(String lastName) {
		getInnerPerson().setLastName(lastName);
	}

	@Override
	public int getAge() {
		return getInnerPerson().getAge();
	}

	@Override
	public void setAge(int age) {
		getInnerPerson().setAge(age);
	}

	@Override
	public IPerson getBuddy() {
		return getInnerPerson().getBuddy();
	}

	@Override
	public void setBuddy(IPerson buddy) {
		getInnerPerson().setBuddy(buddy);
	}
	
	/**
	 * Any IPerson is compared by id; any other non-null object decides the comparison itself.
	 */
	@Override
	public boolean equals(Object d){
		if (d instanceof IPerson)
			return equals((IPerson)d);
		if (d == null)
			return false;
		return d.equals(this);
    }
	
	public boolean equals(IPerson d){
		if (d.getId() == getId()) {
			return true;
		}
		return false;
    }

	@Override
	public int hashCode() {
		// Derived from the id only, to agree with equals.
		return Long.valueOf(id).hashCode();
	}
	
}
