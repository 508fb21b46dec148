package registration.configs.usecases

import com.google.gson.Gson
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity
import app.signup.legal.LegalLinkStore
import app.signup.registration.invoke
import app.signup.toLegalLinkEntity
import app.signup.toLinkEntity
import retrofit2.Response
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
    private val repository: Any
    private val dataSource: Any

    constructor(
        api: ServiceCodeProvider,
        repository: RegistrationConfigsDao,
        dataSource: LegalLinkStore
    ) {
        this.api = api
        this.repository = repository
        this.dataSource = dataSource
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
            // The table keeps a single row, so rows saved for any earlier clientId are removed
            // before this one is written.
            registrationConfigsDao.deleteAll()
            registrationConfigsDao.insert(
                RegistrationConfigsEntity(
                    clientId,
                    Gson().toJson(registrationConfigsResponse.configs.countries.orEmpty())
                )
            )
            // Legal links are saved only after a successful call; a null list saves nothing.
            registrationConfigsResponse.configs.calvaLix?.forEach { legalLink ->
                legalLinkStore.saveLegalLink(
                    legalLink.toLegalLinkEntity(clientId, LegalLinkSource.REGISTRATION)
                )
                // Links with a null value are skipped, and each saved link is keyed by its parent
                // legal link.
                legalLink.links?.filter { link -> link.value != null }?.forEach { link ->
                    legalLinkStore.saveLink(link.toLinkEntity(legalLink.key))
                }
            }
        }

        // Success or error is returned unchanged; on error nothing is written.
        return result
    }
}
