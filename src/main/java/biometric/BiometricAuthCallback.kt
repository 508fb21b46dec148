package biometric

import app.reminders2.ReminderLambda
import x.o

/**
 * Each override of o.a_2 forwards exactly one BiometricAuthResult to callback. Nothing is kept
 * between calls, so every event is reported separately.
 */
class BiometricAuthCallback(
    @JvmField val callback: ReminderLambda
) : o.a_2() {
    override fun c(result: o.b_2) {
        callback(BiometricAuthResult.Success(result))
    }

    override fun a(errorCode: Int, errString: CharSequence) {
        // Error codes 7 and 9 are reported as a lockout
        val errorResult = if (
            errorCode == 7 ||
            errorCode == 9
        ) {
            BiometricAuthResult.LockoutError
        } else {
            BiometricAuthResult.Error
        }

        callback(errorResult)
    }

    /**
     * Failed is kept apart from Error, so callback can tell this outcome from an error code.
     */
    override fun b() {
        callback(BiometricAuthResult.Failed)
    }
}
