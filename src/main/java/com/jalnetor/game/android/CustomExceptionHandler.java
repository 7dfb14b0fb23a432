/*
 * Puts crash logging in front of the existing default handler. The constructor captures whichever
 * handler is the default at that moment, so it must be built before it is installed; each crash is
 * written to its own file and then passed on.
 */
package com.jalnetor.game.android;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes every uncaught exception as a stack trace to a file under the given directory, then hands
 * it on to the handler that was installed before this one.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final String localPath;
	private final Thread.UncaughtExceptionHandler previousHandler;

	public CustomExceptionHandler(String localPath) {
		this.localPath = localPath;
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// One file per crash, named by its time, so earlier traces are kept.
		File file = new File(localPath, "crash-" + System.currentTimeMillis() + ".stacktrace");
		// A missing directory or any other IOException lands in the catch below, and
		// try-with-resources closes the writer either way.
		try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
			writer.println("Uncaught exception in thread \"" + thread.getName() + "\":");
			throwable.printStackTrace(writer);
		} catch (IOException e) {
			// The file is lost, but the crash must still reach the previous handler.
			e.printStackTrace();
		}

		// With no earlier handler, the crash ends here once it has been written.
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}
}
