/*
 * Casts endpoints to EnrollmentApi and posts the address and body through postAddress; the cast
 * throws when endpoints is another type.
 */
package enrollment

import app.enrollment.api.EnrollmentApi

suspend fun EnrollmentServiceCodeProvider.submitEnrollmentAddressCoroutine(address: String, city: String, zipCode: String, body: EnrollmentAddressRequestBody): Any? {
    return (endpoints as EnrollmentApi).postAddress(address, city, zipCode, body)
}
