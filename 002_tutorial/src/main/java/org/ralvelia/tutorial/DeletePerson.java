/*
 * Handles /DeletePerson. It loads the person named by "id" and stamps it with the client's
 * "version". PersonMapper.delete first clears other rows' buddy links and then deletes only if
 * that version still matches, and the change is committed. A stale version, a missing person or a
 * bad number becomes an "errorMessage" instead. The list page is forwarded while the connection is
 * still open; afterwards finally rolls back, closes the connection and empties the identity map.
 */
package org.ralvelia.tutorial;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gardevan.soenea.domain.mapper.LostUpdateException;
import org.gardevan.soenea.service.threadLocal.DbRegistry;
import org.ralvelia.tutorial.dom.model.person.IPerson;
import org.ralvelia.tutorial.dom.model.person.PersonMapper;

/**
 * Servlet implementation class DeletePerson
 */
@WebServlet("/DeletePerson")
public class DeletePerson extends HttpServlet {
	private static final long serialVersionUID = 1L;

    @Override
    public void init() throws ServletException {
    	super.init();
    	ListPeople.setupDb();
    }
    
	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			// Detect if we have a connection
			DbRegistry.getDbConnection().setAutoCommit(false);
			
			try {

				// Long.parseLong(null) also throws NumberFormatException, so a missing "id" lands
				// in the catch below with its message.
				IPerson p = PersonMapper.find(Long.parseLong(request.getParameter("id")));
				if (p == null) {
					throw new LostUpdateException("That person appears to already be deleted.");
				}
				// The version the client saw replaces the loaded one, so the DELETE's version
				// match fails if anyone updated the row meanwhile.
				p.setVersion(Integer.parseInt(request.getParameter("version")));
				// If this throws, commit is skipped, so the buddy links already cleared are undone
				// by the rollback in finally. On that path "people" is never set.
				PersonMapper.delete(p);
				request.setAttribute("people", PersonMapper.findAll());
				
				DbRegistry.getDbConnection().commit();
			}
			catch(LostUpdateException | NumberFormatException e){
				// If we get an exception then that exception will nicely tell us why it failed
				request.setAttribute("errorMessage", e.getMessage());
			}
			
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

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

}
