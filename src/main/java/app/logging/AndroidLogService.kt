/*
 * Implements LogService on top of android.util.Log. Each method calls its message lambda on every
 * call, v accepts a null tag, and a writes at error level through Log.e.
 */
package app.logging

import android.util.Log
import pt.pelranor.algorithmsvision.log.LogService

class AndroidLogService : LogService {

    override fun v(tag: String?, message: () -> String) {
        Log.v(tag, message())
    }

    override fun d(tag: String, message: () -> String) {
        Log.d(tag, message())
    }

    override fun i(tag: String, message: () -> String) {
        Log.i(tag, message())
    }

    override fun w(tag: String, message: () -> String) {
        Log.w(tag, message())
    }

    override fun a(tag: String, message: () -> String) {
        Log.e(tag, message())
    }
}
