/*
 * Mutable record of one person: id, optimistic-lock version, age, first and last name and an
 * optional buddy. Only the id has no setter.
 */
package org.ralvelia.tutorial.dom.model.person;

/**
 * A person as loaded from the t2person table.
 */
public class Person implements IPerson {
	long id;
	/**
	 * The tests show a new person at version 1, raised to 2 by an update; a stale version makes
	 * updates and deletes change nothing.
	 */
	int version;
	int age;
	/**
	 * Null when the person has no buddy.
	 */
	IPerson buddy;
	String firstName;
	String lastName;

	/**
	 * Stores every argument as given, with no checks.
	 */
	public Person(long id, int version, int age, IPerson buddy, String firstName, String lastName) {
		this.id = id;
		this.version = version;
		this.age = age;
		this.buddy = buddy;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getFirstName() {
		return firstName;
	}

	@Override
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Override
	public String getLastName() {
		return lastName;
	}

	@Override
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public int getAge() {
		return age;
	}

	@Override
	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public IPerson getBuddy() {
		return buddy;
	}

	@Override
	public void setBuddy(IPerson buddy) {
		this.buddy = buddy;
	}
}
