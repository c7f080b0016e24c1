package org.gardevan.soenea.service.fileupload;

import javax.servlet.http.HttpServletRequest;

/**
 * Parses a multipart request once, leaving its form fields and files as the request attributes
 * that MultipartHttpServletHelper names.
 */
public interface MultipartPreparer {
	public int getMaxMemoryStorageThreshold();
	public void setMaxMemoryStorageThreshold(int maxMemoryStorageThreshold);
	public long getMaxFileSize();
	public void setMaxFileSize(long maxFileSize);
	public long getMaxRequestSize();
	public void setMaxRequestSize(long maxRequestSize);
	public void prepareRequest(HttpServletRequest req) throws Exception;
}
