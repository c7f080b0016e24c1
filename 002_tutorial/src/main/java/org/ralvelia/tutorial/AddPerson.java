/*
 * Handles /AddPerson for GET and POST alike. It builds a new person from the "age", "first",
 * "last" and optional "buddy" parameters, inserts it through PersonMapper and commits, then stores
 * everyone in the "people" attribute. On any failure it stores an "errorMessage" and still tries
 * to load the list. The finally block resets the thread's connection and identity map before the
 * list page is forwarded, in XML or HTML form.
 */
package org.ralvelia.tutorial;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gardevan.soenea.service.threadLocal.DbRegistry;
import org.ralvelia.tutorial.dom.model.person.IPerson;
import org.ralvelia.tutorial.dom.model.person.Person;
import org.ralvelia.tutorial.dom.model.person.PersonMapper;
import org.ralvelia.tutorial.dom.model.person.PersonTDG;

@WebServlet("/AddPerson")
public class AddPerson extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
    @Override
    public void init() throws ServletException {
    	super.init();
    	// Runs once per servlet instance, before any request reaches doGet.
    	ListPeople.setupDb();
    }
    
    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	try {
    		// Detect if we have a connection
    		DbRegistry.getDbConnection().setAutoCommit(false);
    		
    		Person buddy = null;
    		try{
				// A missing, non-numeric or unknown buddy id leaves buddy null, so the person is
				// still added, just without a buddy.
				if (request.getParameter("buddy") != null)
					buddy = PersonMapper.find(Long.parseLong(request.getParameter("buddy")));
			} catch (Exception e) {
				// Ignore any errors and let buddy be null 
			}
			
			// Each new person starts at version 1 and takes the next id from PersonTDG.getMaxId. A
			// missing or non-numeric "age" throws NumberFormatException here, so the outer catch
			// reports it and nothing is inserted.
			IPerson p = new Person(PersonTDG.getMaxId(), 1, Integer.parseInt(request.getParameter("age")), buddy, 
					request.getParameter("first"), request.getParameter("last"));
			
			PersonMapper.insert(p);
			
			// Auto-commit is off, so without this commit the rollback in finally would discard the
			// insert.
			DbRegistry.getDbConnection().commit();
			request.setAttribute("people", PersonMapper.findAll());
		} catch(Exception e){
			e.printStackTrace();
			// The list is shown again with the reason, before the connection is closed below.
			request.setAttribute("errorMessage", "The person could not be added: " + e.getMessage());
			try {
				request.setAttribute("people", PersonMapper.findAll());
			} catch(Exception e2) {}
		} finally {
			try {
				DbRegistry.getDbConnection().rollback();
			} catch(Exception e) {}
			try {
				DbRegistry.closeDbConnectionIfNeeded();
			} catch(Exception e) {}
			// Servlet threads are reused, so clearing the per-thread cache stops this request's
			// Person objects from appearing in a later request.
			PersonMapper.identityMap.remove();
		}
		
		// Only a "mode" of "xml", in any letter case, picks the XML page; any other value, or
		// none, gives HTML.
		if (request.getParameter("mode") != null && request.getParameter("mode").equalsIgnoreCase("xml")) {
			request.getRequestDispatcher("/WEB-INF/jsp/xml/listpeople.jsp").forward(request, response);
		}
		else {
			request.getRequestDispatcher("/WEB-INF/jsp/html/listpeople.jsp").forward(request, response);			
		}
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

}
