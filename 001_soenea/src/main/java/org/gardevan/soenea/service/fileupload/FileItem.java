package org.gardevan.soenea.service.fileupload;

import java.io.IOException;
import java.io.InputStream;

/**
 * An uploaded file as the preparers leave it in the FILE_ITEM_STRING map.
 */
public interface FileItem {
	public String getFieldName();
	public String getName();
	public String getContentType();
	public long getSize();
	public InputStream getInputStream() throws IOException;
}
