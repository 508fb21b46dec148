/*
 * Plain holder for a client id, optional countries and LegalLinkData items.
 */
package app.signup.registration

import app.model3.Country
import app.signup.legal.LegalLinkData

data class RegistrationConfigsData(
    val clientId: String,
    val countriesList: List<Country>?,
    val calvaLix: List<LegalLinkData>
)
