/*
 * Optional extras attached to an action; every field defaults to null.
 */
package app.report.weekly

import app.profile.ReferralProgram

data class Metadata(
    val category: String? = null,
    val subcategory: String? = null,
    val referralProgram: ReferralProgram? = null
)
