/*
 * Runs one fixed multipart body through both MultipartPreparer implementations and checks the same
 * outcome for each. Form fields and files are stored as request attributes, and repeated fields
 * are gathered into a list. An oversized file is kept only as metadata, and a second prepare
 * leaves the maps as they are. Stored files are deleted when ThreadLocalTracker clears its
 * ThreadLocals.
 */
package org.gardevan.soenea.service.fileupload;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.gardevan.soenea.application.servlet.dispatcher.MultipartHttpServletHelper;
import org.gardevan.soenea.service.threadLocal.ThreadLocalTracker;
import org.junit.Test;

import test.org.dsrg.soenea.application.MyHttpServletRequest;

public class MultipartPreparerTest {
	/**
	 * Boundary B; the two tag parts share a name, small holds the 5 bytes hello and big the 11
	 * bytes 0123456789X, which the preparers' size limit turns into a MaxSizeExceededFileItem.
	 */
	private static final String BODY = "--B\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nT\r\n"
			+ "--B\r\nContent-Disposition: form-data; name=\"tag\"\r\n\r\none\r\n"
			+ "--B\r\nContent-Disposition: form-data; name=\"tag\"\r\n\r\ntwo\r\n"
			+ "--B\r\nContent-Disposition: form-data; name=\"small\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\nhello\r\n"
			+ "--B\r\nContent-Disposition: form-data; name=\"big\"; filename=\"b.txt\"\r\nContent-Type: text/plain\r\n\r\n0123456789X\r\n"
			+ "--B--\r\n";

	/**
	 * MyHttpServletRequest carrying BODY as a multipart POST.
	 */
	private static HttpServletRequest multipartRequest() {
		final MyHttpServletRequest base = new MyHttpServletRequest();
		final byte[] body = BODY.getBytes();
		final ByteArrayInputStream in = new ByteArrayInputStream(body);
		// A dynamic proxy answers the calls a multipart parser makes about the body and forwards
		// all others, attributes included, to MyHttpServletRequest.
		return (HttpServletRequest) Proxy.newProxyInstance(MultipartPreparerTest.class.getClassLoader(), new Class[] {HttpServletRequest.class}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if(m.getName().equals("getContentType"))
					return "multipart/form-data; boundary=B";
				if(m.getName().equals("getMethod"))
					return "POST";
				// Both the int and the long length are answered, since a parser may ask for
				// either.
				if(m.getName().equals("getContentLength"))
					return body.length;
				if(m.getName().equals("getContentLengthLong"))
					return (long) body.length;
				// Each call gets a new wrapper over the same stream, so bytes read once are gone
				// and the body can be parsed only once.
				if(m.getName().equals("getInputStream"))
					return new ServletInputStream() {
						public int read() { return in.read(); }
						public boolean isFinished() { return in.available() == 0; }
						public boolean isReady() { return true; }
						public void setReadListener(ReadListener listener) {}
					};
				return m.invoke(base, args);
			}
		});
	}

	/**
	 * Prepares BODY with a preparer that stores its items under repo, checks the maps, then checks
	 * that ThreadLocalTracker.clearThreadLocals() deletes the stored files.
	 */
	private static void assertPrepared(File repo, MultipartPreparer preparer) throws Exception {
		HttpServletRequest request = multipartRequest();
		preparer.prepareRequest(request);
		Map<String, Object> form = (Map<String, Object>) request.getAttribute(MultipartHttpServletHelper.FORM_ITEM_STRING);
		Map<String, FileItem> files = (Map<String, FileItem>) request.getAttribute(MultipartHttpServletHelper.FILE_ITEM_STRING);

		assertEquals("T", form.get("title"));
		// The two tag values become a list in part order.
		assertEquals(Arrays.asList("one", "two"), form.get("tag"));
		MultipartHttpServletHelper helper = new MultipartHttpServletHelper(request);
		assertEquals("T", helper.getString("title"));
		assertEquals("one", helper.getString("tag"));
		assertArrayEquals(new String[] {"one", "two"}, helper.getStrings("tag"));

		FileItem small = files.get("small");
		assertEquals("a.txt", small.getName());
		// Scanner.next() reads up to whitespace, here the whole content hello.
		assertEquals("hello", new Scanner(small.getInputStream()).next());
		FileItem big = files.get("big");
		assertTrue(big instanceof MaxSizeExceededFileItem);
		assertEquals("big", big.getFieldName());
		assertEquals("text/plain", big.getContentType());
		assertEquals("b.txt", big.getName());
		// The size is still recorded even though the content was dropped.
		assertEquals(11, big.getSize());
		assertNull(big.getInputStream());

		// The stream is already spent, and the same map instances must remain as attributes after
		// this second call.
		preparer.prepareRequest(request);
		assertSame(form, request.getAttribute(MultipartHttpServletHelper.FORM_ITEM_STRING));
		assertSame(files, request.getAttribute(MultipartHttpServletHelper.FILE_ITEM_STRING));

		// The test expects at least one stored file under repo, and expects clearThreadLocals()
		// alone to remove them all.
		assertTrue(repo.list().length > 0);
		ThreadLocalTracker.clearThreadLocals();
		assertEquals(0, repo.list().length);
	}

	@Test
	public void commonsPreparerFillsTheMapsAndTheTrackerDeletesItsFiles() throws Exception {
		File repo = Files.createTempDirectory("upload").toFile();
		// With these arguments the 11-byte big part is over the limit and the 5-byte small one is
		// not.
		assertPrepared(repo, new org.gardevan.soenea.service.fileupload.impl.commons.MultipartPreparer(repo, 0, 10, 10000));
	}

	@Test
	public void tomcatPreparerFillsTheMaps() throws Exception {
		File repo = Files.createTempDirectory("upload").toFile();
		// Runs the same assertions, the deletion check included.
		assertPrepared(repo, new org.gardevan.soenea.service.fileupload.impl.tomcat.MultipartPreparer(repo, 0, 10, 10000));
	}
}
