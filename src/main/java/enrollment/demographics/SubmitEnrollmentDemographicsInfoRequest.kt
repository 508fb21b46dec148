/*
 * Wraps one demographics submission. invoke() casts the held service to EnrollmentApi and suspends
 * on postDemographics with the three strings and the body in constructor order. A service of any
 * other type throws ClassCastException.
 */
package enrollment.demographics

import app.clientselection.ClientServiceCodeRequest
import app.enrollment.api.EnrollmentApi

class SubmitEnrollmentDemographicsInfoRequest(private val serviceContainer: ClientServiceCodeRequest, private val firstValue: String, private val secondValue: String,
                                              private val thirdValue: String, private val demographicsInfo: EnrollmentDemographicsRequestBody) {

    suspend operator fun invoke() = (serviceContainer.service as EnrollmentApi).postDemographics(firstValue, secondValue, thirdValue, demographicsInfo)

}
