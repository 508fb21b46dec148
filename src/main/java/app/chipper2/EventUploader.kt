/*
 * Contract for one upload pass, plus a lock-guarded slot for the shared uploader.
 */
package app.chipper2

internal interface EventUploader {
    suspend fun upload(): Any?

    class Holder {
        companion object {
            val LOCK = Object()
            var instance: LogEventUploader? = null
        }
    }
}
