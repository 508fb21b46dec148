/*
 * Casts endpoints to EnrollmentApi and suspends on getAddress; the cast throws ClassCastException
 * for any other type.
 */
package enrollment

import app.enrollment.api.EnrollmentApi
import requests.EndpointRequest

suspend fun EndpointRequest.getEnrollmentAddressCoroutine(address: String, city: String, zipCode: String): Any? {
    return (endpoints as EnrollmentApi).getAddress(address, city, zipCode)
}
