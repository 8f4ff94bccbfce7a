/*
 * Stand-in for the host's plugin API: the host's logger, with java.util.logging underneath.
 */
package com.cydavik.ccnoc.common.java;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger for one class; every line is tagged with the prefix last pushed on the calling thread.
 */
public class ThreadLogger {

	private static final ThreadLocal<Deque<String>> s_prefixes = ThreadLocal.withInitial(ArrayDeque::new);

	private final Logger m_logger;

	private ThreadLogger(Logger logger) {
		m_logger = logger;
	}

	public static ThreadLogger getLogger(Class<?> clazz) {
		return new ThreadLogger(Logger.getLogger(clazz.getName()));
	}

	/**
	 * Tags the calling thread's log lines with the given prefix until it is popped.
	 */
	public static void pushPrefix(String prefix) {
		s_prefixes.get().push(prefix);
	}

	/**
	 * Drops the prefix last pushed on the calling thread.
	 */
	public static void popPrefix() {
		s_prefixes.get().poll();
	}

	public boolean isTraceEnabled() {
		return m_logger.isLoggable(Level.FINEST);
	}

	public boolean isDebugEnabled() {
		return m_logger.isLoggable(Level.FINE);
	}

	public boolean isInfoEnabled() {
		return m_logger.isLoggable(Level.INFO);
	}

	public void trace(String message, Object... args) {
		log(Level.FINEST, message, args);
	}

	public void debug(String message, Object... args) {
		log(Level.FINE, message, args);
	}

	public void info(String message, Object... args) {
		log(Level.INFO, message, args);
	}

	public void warn(String message, Object... args) {
		log(Level.WARNING, message, args);
	}

	public void error(String message, Object... args) {
		log(Level.SEVERE, message, args);
	}

	/**
	 * Fills {0}-style arguments into the message; a Throwable as the last argument is logged with
	 * its stack trace.
	 */
	private void log(Level level, String message, Object[] args) {
		if (!m_logger.isLoggable(level)) {
			return;
		}
		String text = message;
		if (args.length > 0) {
			try {
				text = MessageFormat.format(message, args);
			} catch (IllegalArgumentException e) {
				// not a pattern: log the message as it stands
			}
		}
		Throwable thrown = args.length > 0 && args[args.length - 1] instanceof Throwable
				? (Throwable) args[args.length - 1] : null;
		String prefix = s_prefixes.get().peek();
		m_logger.log(level, prefix == null ? text : "[" + prefix + "] " + text, thrown);
	}
}
