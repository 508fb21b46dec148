/*
 * A DataStore edit action that writes the given FAQs as one Gson JSON string under "faqsKey",
 * replacing any value stored there before.
 */
package app.preferences2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.faq.Faq
import com.google.gson.Gson

class UpdateFaqsAction(
    private val faqs: ArrayList<Faq>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The key string must stay "faqsKey" so that FaqsFlow reads what this writes.
        val calvaLixHyperlinksKey = stringPreferencesKey("faqsKey")
        preferences[calvaLixHyperlinksKey] = Gson().toJson(faqs)
    }
}
