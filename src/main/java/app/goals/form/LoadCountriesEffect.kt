/*
 * Fetches the country list through the view model's resource provider and writes the outcome into
 * the view model's state. Success stores the list and a default country and clears isLoading; an
 * error only clears isLoading; any other result leaves state unchanged.
 */
package app.goals.form

import app.model3.Country
import app.result.Result2
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel

class LoadCountriesEffect(val viewModel: ContactSupportViewModel) {

    suspend fun run() {
        val stateHolder = viewModel.state

        when (val result = viewModel.resourceProvider.fetchCountries()) {
            is Result2.Success -> {
                val countries = result.data
                // The value from TJ.u_2.f0 is cast to Country?, so a null result leaves no country
                // selected.
                val defaultCountry = TJ.u_2.f0(countries) as Country?
                stateHolder.value = stateHolder.value.copy(
                    isLoading = false,
                    country = defaultCountry,
                    countriesList = countries,
                )
            }

            is Result2.ErrorResult -> {
                stateHolder.value = stateHolder.value.copy(isLoading = false)
            }

            else -> {}
        }
    }
}
