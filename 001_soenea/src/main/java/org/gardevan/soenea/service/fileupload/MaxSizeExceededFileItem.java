package org.gardevan.soenea.service.fileupload;

import java.io.InputStream;

/**
 * Stands for a file over the preparer's maxFileSize: its data was not kept, so it has no content.
 */
public class MaxSizeExceededFileItem implements FileItem {
	private String fieldName;
	private String contentType;
	private String name;
	private long size;

	public MaxSizeExceededFileItem(String fieldName, String contentType, String name, long size) {
		this.fieldName = fieldName;
		this.contentType = contentType;
		this.name = name;
		this.size = size;
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public InputStream getInputStream() {
		return null;
	}
}
