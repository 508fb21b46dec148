/*
 * Subclassing TypeToken keeps the List<Country> type argument available to Gson at runtime.
 */
package app.signup.registration

import app.model3.Country
import com.google.gson.reflect.TypeToken

class CountriesListType : TypeToken<List<Country>>()
