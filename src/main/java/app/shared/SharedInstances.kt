/*
 * Process-wide singleton holding one CaptureResultTask, exposed to Java as a static field through
 * JvmField.
 */
package app.shared

import billing.CaptureResultTask

object SharedInstances {
    @JvmField
    val instance = CaptureResultTask()
}
