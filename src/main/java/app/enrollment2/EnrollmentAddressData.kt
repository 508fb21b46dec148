package app.enrollment2

/**
 * Holds the address form's answers; every field is nullable, so any unanswered field stays null.
 */
data class EnrollmentAddressData(
    val address1: String?, val address2: String?, val city: String?, val country: String?,
    val zipCode: String?, val wheelConsent: Boolean?, val irbConsent: Boolean?, val hasWifiAccess: Boolean?,
    val isCompany: Boolean?, val companyName: String?
)
