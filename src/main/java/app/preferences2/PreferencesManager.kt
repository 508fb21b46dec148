/*
 * Collects six preference stores in a fixed list and resets them in that order through resetAll;
 * stores not passed in here are never reset by it.
 */
package app.preferences2

import app.storage.bloom.BloomPreferences

class PreferencesManager(
    bloomPreferences: BloomPreferences,
    chatPreferences: ChatPreferences,
    cvPreferences: CvPreferences,
    themePreferences: ThemePreferences,
    dawnPreferences: DawnPreferences,
    walkthroughPreferences: WalkthroughPreferences,
) {
    val preferences: List<AppPreferenceStore> =
        listOf(
            bloomPreferences,
            chatPreferences,
            cvPreferences,
            themePreferences,
            dawnPreferences,
            walkthroughPreferences,
        )

    /**
     * Resets each store in list order, one after another; an exception from one store stops the
     * loop and leaves the stores after it untouched.
     */
    suspend fun resetAll() {
        for (preference in preferences) {
            preference.resetPreferences()
        }
    }
}
