package app.login.navigation

import enrollment.forms.EnrollmentFormsViewModel

// The job that R8 merged into ResetPasswordFunctionRef besides the reset password's sheet (moved
// here unchanged): (String, String) with an EnrollmentFormsViewModel, whose base and use cases
// stand nowhere in the tree.
class ResetPasswordFunctionRefOtherJobs(private val receiver: Any) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        updateField(first as String, second as String)
    }

    private fun updateField(key: String, value: String) =
        (receiver as EnrollmentFormsViewModel).updateField(key, value)
}
