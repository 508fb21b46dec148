/*
 * Carries the data needed to resume an enrollment, with optional navigation.
 */
package enrollment5

import app.enrollment6.EnrollmentNavigation

data class EnrollmentRecover(
    val enrollmentUuid: String,
    val enrollmentMethod: String,
    val redirectUrl: String,
    val flow: String,
    val enrollmentNavigation: EnrollmentNavigation?
) {
    /**
     * The comparison ignores case, so "native" and "Native" also count.
     */
    val isNative: Boolean
        get() = enrollmentMethod.uppercase() == "NATIVE"
}
