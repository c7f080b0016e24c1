/*
 * Drives the people servlets end to end against the database, with dynamic proxies as request,
 * response and dispatcher. Each call resets the shared fields attributes and forwardedTo, and the
 * assertions then read them. The table is dropped and remade once before all tests, so tests share
 * rows and find their own people by the id that add returns.
 */
package org.ralvelia.tutorial;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gardevan.soenea.service.MySQLConnectionFactory;
import org.gardevan.soenea.service.threadLocal.DbRegistry;
import org.junit.BeforeClass;
import org.junit.Test;
import org.ralvelia.tutorial.dom.model.person.IPerson;
import org.ralvelia.tutorial.dom.model.person.Person;
import org.ralvelia.tutorial.dom.model.person.PersonMapper;
import org.ralvelia.tutorial.dom.model.person.PersonProxy;
import org.ralvelia.tutorial.dom.model.person.PersonTDG;

/**
 * Calls the servlets as the container does, on the MariaDB database that resource.properties
 * names.
 */
public class PeopleServletsTest {
	/**
	 * Holds what the servlet sets during the latest call; getAttribute reads from it, so a servlet
	 * sees its own attributes.
	 */
	private Map<String, Object> attributes;
	/**
	 * Path of the last getRequestDispatcher call, or null if the servlet asked for none.
	 */
	private String forwardedTo;

	@BeforeClass
	public static void makeTable() throws Exception {
		// Database setup comes before the drop, so the table is made empty once for the whole
		// class.
		ListPeople.setupDb();
		PersonTDG.dropTable();
		PersonTDG.createTable();
		DbRegistry.closeDbConnectionIfNeeded();
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler));
	}

	/**
	 * Runs one request through the servlet, with parameters given as name, value pairs.
	 */
	private void call(HttpServlet servlet, final String method, String... parameters) throws Exception {
		// Arguments are read in pairs, so an odd count fails: ("id","5","mode") reads
		// parameters[3] and throws ArrayIndexOutOfBoundsException.
		final Map<String, String> params = new HashMap<String, String>();
		for(int i = 0; i < parameters.length; i += 2)
			params.put(parameters[i], parameters[i + 1]);
		attributes = new HashMap<String, Object>();
		forwardedTo = null;
		// Methods not handled below return null; for a primitive return type the proxy then throws
		// NullPointerException.
		HttpServletRequest request = proxy(HttpServletRequest.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, final Object[] args) throws Throwable {
				// HttpServlet.service uses this verb to pick doGet or doPost.
				if(m.getName().equals("getMethod"))
					return method;
				if(m.getName().equals("getParameter"))
					return params.get(args[0]);
				if(m.getName().equals("getAttribute"))
					return attributes.get(args[0]);
				if(m.getName().equals("setAttribute"))
					attributes.put((String) args[0], args[1]);
				if(m.getName().equals("getRequestDispatcher"))
					return proxy(RequestDispatcher.class, new InvocationHandler() {
						public Object invoke(Object proxy, Method m, Object[] forwardArgs) {
							// args is the path given to getRequestDispatcher; any dispatcher call,
							// such as forward, records it.
							forwardedTo = (String) args[0];
							return null;
						}
					});
				return null;
			}
		});
		servlet.init();
		// Every response method returns null, so output written by the servlet is dropped.
		servlet.service(request, proxy(HttpServletResponse.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				return null;
			}
		}));
	}

	private List<Person> list() throws Exception {
		call(new ListPeople(), "GET");
		return (List<Person>) attributes.get("people");
	}

	private Person person(long id) throws Exception {
		for(Person p: list())
			if(p.getId() == id)
				return p;
		return null;
	}

	/**
	 * Every added person has last name Doe and age 30. The id is taken from the first listed
	 * person with this first name, so first names must differ across tests.
	 */
	private long add(String first, String buddy) throws Exception {
		call(new AddPerson(), "POST", "first", first, "last", "Doe", "age", "30", "buddy", buddy);
		assertEquals("/WEB-INF/jsp/html/listpeople.jsp", forwardedTo);
		for(Person p: (List<Person>) attributes.get("people"))
			if(p.getFirstName().equals(first))
				return p.getId();
		throw new AssertionError(first + " was not added");
	}

	@Test
	public void listShowsEveryoneInHtmlAndXml() throws Exception {
		long id = add("Lia", "0");
		assertEquals("Lia", person(id).getFirstName());
		assertEquals("/WEB-INF/jsp/html/listpeople.jsp", forwardedTo);
		call(new ListPeople(), "GET", "mode", "xml");
		assertEquals("/WEB-INF/jsp/xml/listpeople.jsp", forwardedTo);
	}

	@Test
	public void addKeepsAnExistingBuddyOnly() throws Exception {
		long ann = add("Ann", "0");
		long bob = add("Bob", String.valueOf(ann));
		// No row has id 99999, so Cy is added without a buddy.
		long cy = add("Cy", "99999");
		assertNull(person(ann).getBuddy());
		assertEquals(ann, person(bob).getBuddy().getId());
		assertNull(person(cy).getBuddy());
		assertEquals(30, person(cy).getAge());
	}

	@Test
	public void editFormShowsThePerson() throws Exception {
		long id = add("Eve", "0");
		call(new EditPerson(), "GET", "id", String.valueOf(id));
		assertEquals("/WEB-INF/jsp/html/editperson.jsp", forwardedTo);
		assertEquals("Eve", ((IPerson) attributes.get("person")).getFirstName());
		call(new EditPerson(), "GET", "id", "99999");
		assertNull(attributes.get("person"));
	}

	@Test
	public void updateBumpsTheVersionAndAStaleOneChangesNothing() throws Exception {
		long id = add("Ula", "0");
		// Version 1 matches the new row, so the update succeeds and the version becomes 2.
		call(new EditPerson(), "POST", "id", String.valueOf(id), "version", "1", "first", "Ula", "last", "Roe", "age", "50", "buddy", "0");
		assertEquals(2, person(id).getVersion());
		assertEquals("Roe", person(id).getLastName());

		// Version 1 is now stale: the servlet sets the error message, forwards to the list and
		// leaves the row as it was.
		call(new EditPerson(), "POST", "id", String.valueOf(id), "version", "1", "first", "Ula", "last", "Old", "age", "9", "buddy", "0");
		assertEquals("/WEB-INF/jsp/html/listpeople.jsp", forwardedTo);
		assertEquals("This person has already been deleted!", attributes.get("errorMessage"));
		for(Person p: (List<Person>) attributes.get("people"))
			if(p.getId() == id)
				assertEquals("Roe", p.getLastName());
		assertEquals(2, person(id).getVersion());
		assertEquals("Roe", person(id).getLastName());
		assertEquals(50, person(id).getAge());
	}

	@Test
	public void deleteClearsTheBuddyAndAStaleOneGivesAMessage() throws Exception {
		long dan = add("Dan", "0");
		long fay = add("Fay", String.valueOf(dan));
		// Version 7 does not match Fay's row, so nothing is deleted.
		call(new DeletePerson(), "GET", "id", String.valueOf(fay), "version", "7");
		assertEquals("This person has already been deleted!", attributes.get("errorMessage"));
		assertNotNull(person(fay));

		// Deleting Dan must also clear Fay's buddy reference to him.
		call(new DeletePerson(), "GET", "id", String.valueOf(dan), "version", "1");
		assertNull(attributes.get("errorMessage"));
		assertNull(person(dan));
		assertNull(person(fay).getBuddy());
	}

	@Test
	public void mapperClosesTheStatementsOfItsFinds() throws Exception {
		long hal = add("Hal", "0");
		final List<Statement> opened = new ArrayList<Statement>();
		// Every connection is wrapped so that each Statement a connection method returns is
		// recorded.
		MySQLConnectionFactory factory = new MySQLConnectionFactory(null, null, null, null) {
			public Connection getConnection() throws SQLException {
				final Connection c = super.getConnection();
				return proxy(Connection.class, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						Object result = m.invoke(c, args);
						if(result instanceof Statement)
							opened.add((Statement) result);
						return result;
					}
				});
			}
		};
		factory.defaultInitialization();
		DbRegistry.setConFactory(factory);
		try {
			PersonMapper.find(hal);
			PersonMapper.findAll();
			// find and findAll must each open exactly one statement and close it.
			assertEquals(2, opened.size());
			for(Statement s: opened)
				assertTrue(s.isClosed());
		} finally {
			DbRegistry.closeDbConnectionIfNeeded();
			PersonMapper.identityMap.remove();
			// The registry is given back the setup the other tests use.
			EditPerson.prepareDbRegistry();
		}
	}

	@Test
	public void mapperKeepsOnePersonPerIdAndTheProxyLoadsItOnce() throws Exception {
		long gus = add("Gus", "0");
		try {
			Person p = PersonMapper.find(gus);
			assertSame(p, PersonMapper.find(gus));
			PersonProxy proxy = new PersonProxy(gus);
			assertEquals("Gus", proxy.getFirstName());
			assertSame(p, proxy.getInnerPerson());
			// With the table gone, getAge can only succeed from the Person already loaded, proving
			// the proxy does not load again.
			PersonTDG.dropTable();
			assertEquals(30, proxy.getAge());
		} finally {
			// The table is remade but empty, so rows added earlier are gone for later tests.
			PersonTDG.createTable();
			DbRegistry.closeDbConnectionIfNeeded();
			PersonMapper.identityMap.remove();
		}
	}
}
