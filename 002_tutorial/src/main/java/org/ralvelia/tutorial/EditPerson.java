package org.ralvelia.tutorial;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gardevan.soenea.domain.mapper.LostUpdateException;
import org.gardevan.soenea.service.MySQLConnectionFactory;
import org.gardevan.soenea.service.registry.Registry;
import org.gardevan.soenea.service.threadLocal.DbRegistry;
import org.ralvelia.tutorial.dom.model.person.Person;
import org.ralvelia.tutorial.dom.model.person.PersonMapper;

/**
 * Servlet implementation class EditPerson
 */
@WebServlet("/EditPerson")
public class EditPerson extends HttpServlet {
	private static final long serialVersionUID = 2L;
	
	// This code will setup the connection factory so that when we ask for a connection we will get a connection to our database
	// The first time we call setupDb we will setup the connection factory, 
	// all future calls will find that the connection factory is already set up and do nothing
	private static boolean DBSetup = false;
	/**
	 * This is idempotent: only the first call builds the connection factory. Later calls do
	 * nothing.
	 */
	public static synchronized void setupDb() {
		if (!DBSetup) {
			prepareDbRegistry();
			DBSetup = true;
		}
	}
	
	/**
	 * A failed defaultInitialization is only printed, and the factory is still registered.
	 */
	public static void prepareDbRegistry() {
		// We are saying that we want a mysql connection but the details are to be found in a resource.properties
		MySQLConnectionFactory f = new MySQLConnectionFactory(null, null, null, null);
		try {
			f.defaultInitialization();
		} catch (SQLException e2) {
			e2.printStackTrace();
		}
		DbRegistry.setConFactory(f);

		// The default table prefix is here, we can change what it is by adding "mySqlTablePrefix" to the resource.properties
    	String tablePrefix;
    	try {
    		tablePrefix = Registry.getProperty("mySqlTablePrefix");
    	} catch (Exception e1) {
    		e1.printStackTrace();
    		tablePrefix = "";
    	}
    	// A missing property gives no table prefix rather than null.
    	if (tablePrefix == null) {
    		tablePrefix = "";
    	}
    	DbRegistry.setTablePrefix(tablePrefix);
    }
	
    @Override
    public void init() throws ServletException {
    	super.init();
    	setupDb();
    }

	/**
	 * This flag is separate from DBSetup. Each flag only stops repeat calls of its own method.
	 */
	private static boolean conMade = false;
	public static synchronized void makeCon() {
		if (!conMade) {
			EditPerson.prepareDbRegistry();
			conMade = true;

		}
	}


	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// This is read only. The rollback in finally leaves nothing changed.
		try {
			// Detect if we have a connection
			DbRegistry.getDbConnection().setAutoCommit(false);
			
			request.setAttribute("people", PersonMapper.findAll());
			// If no person has this id, the attribute is null.
			request.setAttribute("person", PersonMapper.find(Long.parseLong(request.getParameter("id"))));
			
			if (request.getParameter("mode") != null && request.getParameter("mode").equalsIgnoreCase("xml")) {
				request.getRequestDispatcher("/WEB-INF/jsp/xml/editperson.jsp").forward(request, response);
			}
			else {
				request.getRequestDispatcher("/WEB-INF/jsp/html/editperson.jsp").forward(request, response);			
			}
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			try {
				DbRegistry.getDbConnection().rollback();
			} catch(Exception e) {}
			try {
				DbRegistry.closeDbConnectionIfNeeded();
			} catch(Exception e) {}
			PersonMapper.identityMap.remove();
		}
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Autocommit is on, so the update is saved as soon as it runs, and the rollback in finally
		// has nothing to undo.
		try {
			// Detect if we have a connection
			DbRegistry.getDbConnection().setAutoCommit(true);

			try {
				Person p = PersonMapper.find(Long.parseLong(request.getParameter("id")));
				if (p == null) {
					throw new LostUpdateException("That person appears to already be deleted.");
				}
				// The form's version replaces the loaded one. The update only matches the row if
				// nobody changed it since the form was shown.
				int version = Integer.parseInt(request.getParameter("version"));
				p.setVersion(version);
				p.setAge(Integer.parseInt(request.getParameter("age")));
				try {
					// The buddy is cleared first, so a missing or unusable buddy parameter leaves the
					// person with no buddy.
					p.setBuddy(null);
					if (request.getParameter("buddy") != null) {
						p.setBuddy(PersonMapper.find(Long.parseLong(request.getParameter("buddy"))));
					}
				} catch(Exception e){
					// Dump the stack trace and ignore the exception. Not assigning the buddy is our way of
					// dealing with this error
					e.printStackTrace();
				}
				p.setFirstName(request.getParameter("first"));
				p.setLastName(request.getParameter("last"));

				// On a version mismatch this throws LostUpdateException, and the list is shown with its
				// message.
				PersonMapper.update(p);
			}
			catch(LostUpdateException e){
				// If we get an exception then that exception will nicely tell us why it failed
				request.setAttribute("errorMessage", e.getMessage());
				// The list is read again from the database, not from the edited, unsaved person.
				PersonMapper.identityMap.remove();
			}

			request.setAttribute("people", PersonMapper.findAll());

			if (request.getParameter("mode") != null && request.getParameter("mode").equalsIgnoreCase("xml")) {
				request.getRequestDispatcher("/WEB-INF/jsp/xml/listpeople.jsp").forward(request, response);
			}
			else {
				request.getRequestDispatcher("/WEB-INF/jsp/html/listpeople.jsp").forward(request, response);			
			}
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			try {
				DbRegistry.getDbConnection().rollback();
			} catch(Exception e) {}
			try {
				DbRegistry.closeDbConnectionIfNeeded();
			} catch(Exception e) {}
			PersonMapper.identityMap.remove();
		}
	}

}
