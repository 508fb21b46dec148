package com.talratix.guarda

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM the default uncaught-exception handler an Android process always has (surefire's `listener`).
 * Without one, Crashlytics' handler, which the app's start installs, ends the JVM with System.exit(1) when a
 * background thread throws (here: the app's calls still running when a test's stub backend has closed), and surefire
 * loses the whole test class. The exception is printed, as the JVM's own default does.
 */
class UncaughtExceptionsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            System.err.println("Exception in thread \"${thread.name}\"")
            exception.printStackTrace()
        }
    }
}
