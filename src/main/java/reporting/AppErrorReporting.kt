package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import errorreporting.ErrorReporter

/**
 * Sends reported errors to Crashlytics as non-fatal exceptions.
 */
class AppErrorReporting : ErrorReporter {
    override fun report(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
