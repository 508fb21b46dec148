package app.enrollment2

import app.consent.model.Consent
import app.enrollment6.EnrollmentConfig

/**
 * Holds the country list, two optional consents, an optional wifi question and a required
 * company-address config.
 */
data class EnrollmentAddressConfigs(
    val countries: ArrayList<Country>,
    val irbConsent: Consent?,
    val wheelConsent: Consent?,
    val wifiQuestion: EnrollmentConfig?,
    val isCompanyAddress: EnrollmentConfig
)
