/*
 * Contract shared by Person and PersonProxy, so a buddy can be either a fully loaded person or a
 * placeholder resolved later by id.
 */
package org.ralvelia.tutorial.dom.model.person;

/**
 * The Person interface.
 */
public interface IPerson {

	public int getVersion();
	public void setVersion(int version);
	public long getId();
	public String getFirstName();
	public void setFirstName(String firstName);
	public String getLastName();
	public void setLastName(String lastName);
	public int getAge();
	public void setAge(int age);
	public IPerson getBuddy();
	public void setBuddy(IPerson buddy);	
	
}
