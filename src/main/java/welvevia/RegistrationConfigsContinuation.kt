/*
 * Builds registration configs from the stored entity, passing the client id and legal links
 * through unchanged and parsing the countries list from its JSON text.
 */
package welvevia

import app.signup.legal.LegalLinkData
import app.signup.registration.CountriesListType
import app.signup.registration.RegistrationConfigsData
import com.google.gson.Gson
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity

class RegistrationConfigsContinuation {
    suspend operator fun invoke(
        registrationEntity: RegistrationConfigsEntity,
        calvaLix: List<LegalLinkData>
    ): RegistrationConfigsData {
        // Gson reads countriesList with the type that CountriesListType provides, and malformed
        // JSON makes Gson throw.
        return RegistrationConfigsData(
            registrationEntity.clientId,
            Gson().fromJson(registrationEntity.countriesList, CountriesListType().getType()),
            calvaLix
        )
    }
}
