/*
 * Each invocation runs getCountriesData through the provider's apiCall and converts the outcome
 * with toResult.
 */
package contact.support.logic

import app.ext.toResult
import contact.countries.ServiceCodeProvider

class GetCountriesDataUseCase(
    private val apiProvider: ServiceCodeProvider
) {
    suspend operator fun invoke() = apiProvider
        .apiCall { apiProvider.getCountriesData() }
        .toResult()
}
