package org.gardevan.soenea.application.servlet.dispatcher;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.gardevan.soenea.domain.helper.Helper;

/**
 * The Helper over an HttpServletRequest. Once a MultipartPreparer has prepared the request, its
 * parameters are read from the FORM_ITEM_STRING map; otherwise from the request's parameters.
 */
public class MultipartHttpServletHelper implements Helper {
	/**
	 * The request attribute holding the form fields: a String, or a list of them for a repeated
	 * field, by name.
	 */
	public static final String FORM_ITEM_STRING = "org.gardevan.soenea.formItems";
	/**
	 * The request attribute holding the uploaded FileItems by field name.
	 */
	public static final String FILE_ITEM_STRING = "org.gardevan.soenea.fileItems";

	private HttpServletRequest request;

	public MultipartHttpServletHelper(HttpServletRequest request) {
		this.request = request;
	}

	@Override
	public String getString(String name) {
		String[] values = getStrings(name);
		return values == null ? null : values[0];
	}

	@Override
	public String[] getStrings(String name) {
		Map<String, Object> formItems = (Map<String, Object>) request.getAttribute(FORM_ITEM_STRING);
		if(formItems == null)
			return request.getParameterValues(name);
		Object value = formItems.get(name);
		if(value instanceof Collection)
			return ((Collection<String>) value).toArray(new String[0]);
		return value == null ? null : new String[] {(String) value};
	}

	@Override
	public void setRequestAttribute(String name, Object value) {
		request.setAttribute(name, value);
	}
}
