/*
 * submit reads the form the steps stored for the client, maps it into an enrollment body, adds the
 * current language and sends it through the service's apiCall. The reply's type is restored by an
 * unchecked cast.
 */
package app.signup.form

import app.enrollment.EnrollmentRequestBody
import app.enrollment.EnrollmentResponse
import app.enrollment.Guardian
import app.enrollment.Payer
import app.enrollment.ServiceCodeSource
import app.enrollment.Subscriber
import app.enrollment.submitEnrollment
import app.ext.toResult
import app.result.Result2
import com.talratix.guarda.locale.AppLocaleResolver
import retrofit2.Response
import signup.data.SignupDao

/**
 * The sign-up form the steps stored for a client, sent as the client's enrollment
 * (POST v2/client/{clientId}/enrollment): the answer says whether the person is eligible.
 */
class SignupFormDataSource(
    private val enrollmentService: ServiceCodeSource,
    private val signupDao: SignupDao,
    private val localeManager: AppLocaleResolver,
) {
    /**
     * Covers both casts below: the enrollment Response is widened to Response<Any> for apiCall,
     * and the result is narrowed back to Result2<EnrollmentResponse>.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(clientId: String): Result2<EnrollmentResponse> {
        // The stored form is used without a null check.
        val form = signupDao.getSignupForm(clientId)
        // Guardian, payer and dependant fields are grouped into nested objects, a missing legal
        // list becomes empty, and the language is read from the locale resolver at the moment of
        // submission.
        val body = EnrollmentRequestBody(
            birthdate = form.dateOfBirth,
            coverageType = form.coverageTypeKey,
            email = form.email,
            firstName = form.firstName,
            geographicalState = form.stateKey,
            zipCode = form.zipCode,
            guardian = Guardian(form.guardianEmail, form.guardianFirstName, form.guardianLastName),
            identification = form.memberId,
            language = localeManager.getLanguageWithCountry(),
            lastName = form.lastName,
            legal = form.legalDocumentsData.orEmpty(),
            payer = Payer(form.payerKey, form.payerName),
            subscriber = Subscriber(form.dependantBirthDate, form.dependantFirstName, form.dependantLastName,
                form.dependantRelationshipKey),
        )
        // apiCall wraps the request, and toResult converts its outcome into a Result2.
        return enrollmentService.apiCall {
            submitEnrollment(enrollmentService, clientId, body) as Response<Any>
        }.toResult() as Result2<EnrollmentResponse>
    }
}
