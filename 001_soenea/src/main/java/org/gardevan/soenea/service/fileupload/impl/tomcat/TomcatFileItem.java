/*
 * Adapts a Tomcat fileupload item to this package's FileItem by forwarding each call unchanged to
 * the wrapped item. Commands therefore see one upload type whichever parser filled the
 * FILE_ITEM_STRING map.
 */
package org.gardevan.soenea.service.fileupload.impl.tomcat;

import java.io.IOException;
import java.io.InputStream;

import org.gardevan.soenea.service.fileupload.FileItem;

/**
 * A kept upload over Tomcat's own file item.
 */
public class TomcatFileItem implements FileItem {
	private org.apache.tomcat.util.http.fileupload.FileItem item;

	/**
	 * Keeps Tomcat's item itself, so its stored data stays where Tomcat put it.
	 */
	public TomcatFileItem(org.apache.tomcat.util.http.fileupload.FileItem item) {
		this.item = item;
	}

	@Override
	public String getFieldName() {
		return item.getFieldName();
	}

	@Override
	public String getName() {
		return item.getName();
	}

	@Override
	public String getContentType() {
		return item.getContentType();
	}

	@Override
	public long getSize() {
		return item.getSize();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return item.getInputStream();
	}
}
