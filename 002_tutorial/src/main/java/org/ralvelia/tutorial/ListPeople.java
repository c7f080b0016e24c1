/*
 * Servlet that lists every person. On init it prepares the database and the person table. Each GET
 * or POST sets the connection to manual commit, puts PersonMapper.findAll into the "people"
 * request attribute and forwards to an XML or HTML list page. It then rolls back, closes the
 * connection and empties PersonMapper.identityMap, so the next request starts from a fresh
 * connection and a new map.
 */
package org.ralvelia.tutorial;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gardevan.soenea.service.threadLocal.DbRegistry;
import org.ralvelia.tutorial.dom.model.person.PersonMapper;
import org.ralvelia.tutorial.dom.model.person.PersonTDG;

/**
 * Servlet implementation class ListPeople
 */
@WebServlet("/ListPeople")
public class ListPeople extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * Sets the database up once through EditPerson, then makes the t2person table if it is not
	 * there yet.
	 */
	public static void setupDb() {
		EditPerson.setupDb();
		try {
			// Any failure here, including one from the table statement itself, is only printed, so
			// setup goes on.
			PersonTDG.createTable();
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Runs whether or not the table step failed; errors from closing are ignored.
				DbRegistry.closeDbConnectionIfNeeded();
			} catch(Exception e) {}
		}
	}

    @Override
    public void init() throws ServletException {
    	super.init();
    	// The tests call init before every request, so setup runs each time and must not fail when
    	// the table already exists.
    	setupDb();
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			// Detect if we have a connection
			DbRegistry.getDbConnection().setAutoCommit(false);

			request.setAttribute("people", PersonMapper.findAll());

			// Only a mode equal to "xml" in any letter case picks the XML page; a missing or other
			// mode gets HTML.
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
				// The request only reads, so rolling back simply ends the transaction opened
				// above.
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
		// POST is handled exactly like GET.
		doGet(request, response);
	}

}
