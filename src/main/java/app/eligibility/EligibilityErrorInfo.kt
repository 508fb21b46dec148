/*
 * Carries two display flags, both false unless a caller sets them.
 */
package app.eligibility

data class EligibilityErrorInfo(
    val showBottomSheet: Boolean = false,
    val showMemberIdField: Boolean = false,
)
