package org.gardevan.soenea.service.threadLocal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the ThreadLocals registered with it, so that the application can clear them all at the
 * end of each request.
 */
public class ThreadLocalTracker {
	private static List<ThreadLocal> threadLocals = new CopyOnWriteArrayList<ThreadLocal>();

	public static void registerThreadLocal(ThreadLocal threadLocal) {
		threadLocals.add(threadLocal);
	}

	/**
	 * Sets each registered ThreadLocal to null for the calling thread; call it at the end of each
	 * request.
	 */
	@SuppressWarnings("unchecked")
	public static void clearThreadLocals() {
		for(ThreadLocal threadLocal: threadLocals) {
			threadLocal.set(null);
		}
	}
}
