/*
 * Fetches the country list through the request's owner, which must be a SupportApi or the cast
 * throws.
 */
package contact.countries

import api.support.SupportApi

internal class CountriesDataInvoke(
    private val request: ServiceCodeProvider
) {
    suspend operator fun invoke(): Any? {
        val supportApi = request.owner as SupportApi
        return supportApi.fetchCountries()
    }
}
