package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.talratix.guarda.domain.onboarding.Onboarding
import json.OnboardingJsonEncoder.encodeOnboarding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Holds one onboarding flow as JSON under [key] in the onboarding datastore. The renravo
 * submission that R8 merged into this class is RenravoSubmitStore.
 */
class OnboardingStore(
    dataStore: DataStore<Preferences>,
    key: String,
) {
    private val preference = StringPreferenceAsync(
        dataStore = dataStore,
        key = key,
        defaultValue = "",
    )

    /**
     * The stored onboarding, now and on each change; null when nothing is stored or the JSON does
     * not decode.
     */
    fun flow(): Flow<Onboarding?> = preference.asFlow().map { json ->
        if (json.isEmpty()) null else runCatching { Json.decodeFromString<Onboarding>(json) }.getOrNull()
    }

    /**
     * Saves the [onboarding] to disk
     *
     * @param onboarding to save
     */
    suspend fun saveOnboarding(onboarding: Onboarding) {
        // A null encoding is stored as an empty string.
        val json = onboarding.encodeOnboarding()
        preference.set(json.orEmpty())
    }
}
