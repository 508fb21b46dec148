/*
 * Turns each emission of a preferences flow into the FAQ list stored as JSON under "faqsKey",
 * emitting one list per upstream emission and an empty list when the value is absent or cannot be
 * decoded.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.faq.Faq
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FaqsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<List<Faq>> {
    override suspend fun collect(collector: FlowCollector<List<Faq>>) {
        upstream.collect { preferences ->
            val faqs: List<Faq> =
                try {
                    val calvaLixString = preferences[stringPreferencesKey("faqsKey")]
                    // A missing key gives a null string, for which Gson returns null and so an
                    // empty list; malformed JSON throws and falls to the catch below.
                    Gson().fromJson(calvaLixString, FaqListTypeToken().type) ?: emptyList()
                } catch (_: Exception) {
                    emptyList()
                }
            // Emits even when the FAQ list is unchanged, since any key change in the store causes
            // an upstream emission.
            collector.emit(faqs)
        }
    }
}
