/*
 * Adapts a commons-fileupload item to this package's FileItem by forwarding each call unchanged to
 * the wrapped item. Commands therefore see one upload type whichever parser filled the
 * FILE_ITEM_STRING map.
 */
package org.gardevan.soenea.service.fileupload.impl.commons;

import java.io.IOException;
import java.io.InputStream;

import org.gardevan.soenea.service.fileupload.FileItem;

/**
 * A kept upload over commons-fileupload's own file item.
 */
public class CommonsFileItem implements FileItem {
	private org.apache.commons.fileupload.FileItem item;

	/**
	 * Keeps the library's item itself, so its stored data stays where the library put it.
	 */
	public CommonsFileItem(org.apache.commons.fileupload.FileItem item) {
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
