/*
 * Fetches an enrollment's registration configs and submits the registration that creates its
 * account. The dependencies are kept in fields typed Any and cast back to their concrete types
 * inside each method. Both methods pass an endpoint call to apiCall, turn the Response into a
 * Result2 with toResult, and change local state only when that result is a Success. invoke
 * replaces the stored configs row and saves the legal links, while submit writes the returned
 * tokens into the member preferences.
 */
package registration.configs.usecases

import com.google.gson.Gson
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity
import app.signup.legal.LegalLinkStore
import app.signup.registration.invoke
import app.signup.toLegalLinkEntity
import app.signup.toLinkEntity
import retrofit2.Response
import app.enrollment.api2.EnrollmentApi
import app.preferences2.MemberPreferences
import app.registration.model.Data
import app.model3.Phone
import app.registration.model.RegistrationRequestBody
import app.registration.model.RegistrationResponse
import app.signup.registration.RegistrationConfigsResponse
import app.signup.registration.ServiceCodeProvider
import app.signup.registration2.RegistrationConfigsDao
import app.result.Result2
import app.ext.toResult

/**
 * The registration configs of an enrollment (the account form's countries and legal links). The
 * wearable-configs half of this R8-merged class stands in GetRegistrationConfigsWearableConfigs.
 */
internal class GetRegistrationConfigsUseCase {
    // The registration configs' api, dao and legal link store.
    private val api: Any
    /**
     * The constructor's parameter types are the ones the methods cast back to, so those casts
     * succeed for any instance built through it.
     */
    private val repository: Any
    private val dataSource: Any
    /** Where the new account's tokens are kept, as a login keeps them. */
    private val appSharedPreferences: MemberPreferences?

    constructor(
        api: ServiceCodeProvider,
        repository: RegistrationConfigsDao,
        dataSource: LegalLinkStore,
        appSharedPreferences: MemberPreferences? = null,
    ) {
        this.api = api
        this.repository = repository
        this.dataSource = dataSource
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Creates the account of the enrollment [uuid] (POST v1/enrollment/{uuid}/registration) and keeps
     * its tokens; the registration's e-mail is the enrollment's.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(
        uuid: String,
        email: String,
        phoneNumber: String,
        timezone: String,
        phoneCountry: String,
        password: String,
        version: Int,
        language: String,
        legal: Map<String, Any>,
    ): Result2<RegistrationResponse> {
        val registrationApi = api as ServiceCodeProvider
        // The same password fills both of Data's first two arguments, and the phone is built from
        // its country and number.
        val body = RegistrationRequestBody(
            Data(password, password, Phone(phoneCountry, phoneNumber), timezone, language, legal),
            version,
        )
        // The unchecked cast assumes the endpoint's body is a RegistrationResponse; a Failure
        // passes through the cast unchanged.
        val result = registrationApi.apiCall {
            (registrationApi.endpoint as EnrollmentApi).submitRegistration(uuid, body) as Response<Any>
        }.toResult() as Result2<RegistrationResponse>
        if (result is Result2.Success) {
            // Tokens are stored only on Success and only when preferences were supplied; with null
            // preferences the caller still gets the tokens in the result. The stored email is the
            // caller's argument, not a value from the response.
            appSharedPreferences?.apply {
                patientPassword = result.data.authData.accessToken
                refreshToken = result.data.authData.refreshToken
                this.email = email
            }
        }
        return result
    }

    suspend operator fun invoke(
        clientId: String,
        email: String
    ): Result2<RegistrationConfigsResponse> {
        val legalLinkStore = dataSource as LegalLinkStore
        val registrationApi = api as ServiceCodeProvider
        @Suppress("UNCHECKED_CAST")
        val result = registrationApi.apiCall { registrationApi(email) as Response<Any> }.toResult() as Result2<RegistrationConfigsResponse>
        if (result is Result2.Success) {
            val registrationConfigsResponse = result.data
            val registrationConfigsDao = repository as RegistrationConfigsDao
            // Deleting before inserting leaves a single configs row, keyed by the latest clientId;
            // a failed fetch keeps the previous row. Null countries are stored as the JSON text []
            // through orEmpty.
            registrationConfigsDao.deleteAll()
            registrationConfigsDao.insert(
                RegistrationConfigsEntity(
                    clientId,
                    Gson().toJson(registrationConfigsResponse.configs.countries.orEmpty())
                )
            )
            // A null legal link list saves nothing; each legal link is stored under clientId with
            // the REGISTRATION source.
            registrationConfigsResponse.configs.calvaLix?.forEach { legalLink ->
                legalLinkStore.saveLegalLink(
                    legalLink.toLegalLinkEntity(clientId, LegalLinkSource.REGISTRATION)
                )
                // Links with a null value are skipped, and the rest are tied to their parent
                // through the legal link's key.
                legalLink.links?.filter { link -> link.value != null }?.forEach { link ->
                    legalLinkStore.saveLink(link.toLinkEntity(legalLink.key))
                }
            }
        }

        // Success and Failure are both returned as they came from toResult.
        return result
    }
}
