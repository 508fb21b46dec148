package enrollment.demographics

import k9.b_2

/**
 * Both fields are private, but equals, hashCode and toString still include them.
 */
data class EnrollmentDemographicsRequestBody(
    @b_2("version") private val version: Int,
    @b_2("data") private val data: EnrollmentDemographicsRequestBodyData?
)
