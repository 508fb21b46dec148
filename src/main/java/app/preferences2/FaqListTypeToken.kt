/*
 * Gives Gson the full generic type List<Faq>, which FaqsFlow needs to decode stored FAQ JSON.
 */
package app.preferences2

import app.faq.Faq
import com.google.gson.reflect.TypeToken

class FaqListTypeToken : TypeToken<List<Faq>>()
