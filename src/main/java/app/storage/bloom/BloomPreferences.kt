/*
 * Keeps several screen flags, a session-availability flag and saved firmware update confirmation
 * data in a DataStore-backed store named bloom_preferences. Every preference object below reads
 * and writes through context.dataStore. The constructor passes the companion key list, together
 * with the member preferences, to createMigrations. Two keys, canShowPhoenixCentricOnboarding and
 * shouldDisplayAvailablePelvicSession, are not in that list.
 */
package app.storage.bloom

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.ObjectPreferenceAsync
import app.preferences2.AppPreferenceStore
import app.preferences2.MemberPreferences
import app.preferences2.PreferenceMigrationUtils
import devices.bloom.ConfirmFirmwareUpdateData

class BloomPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context
) : AppPreferenceStore(
    name = "bloom_preferences",
    context = context,
    migrations = PreferenceMigrationUtils.createMigrations(
        appSharedPreferences = appSharedPreferences,
        preferencesToMigrate = keys
    )
) {
    companion object {
        /**
         * This list lives in the companion so the superclass constructor call can read it before
         * the instance exists. Each entry must match a key used below character for character.
         */
        private val keys = listOf(
            "showPrineTiaScreen",
            "canShowPodSlippingTipsScreen",
            "confirmFirmwareUpdateData",
            "showLorraLiaPositioningInstructionsScreen",
            "canShowLokiConversationStories"
        )
    }

    /**
     * Like the next three flags, this one defaults to true when nothing has been stored.
     */
    val prineTiaScreenShown = BooleanPreferenceAsync(
        context.dataStore,
        "showPrineTiaScreen",
        true
    )

    val podSlippingTipsShown = BooleanPreferenceAsync(
        context.dataStore,
        "canShowPodSlippingTipsScreen",
        true
    )

    val lorraLiaPositioningShown = BooleanPreferenceAsync(
        context.dataStore,
        "showLorraLiaPositioningInstructionsScreen",
        true
    )

    val lokiConversationStoriesShown = BooleanPreferenceAsync(
        context.dataStore,
        "canShowLokiConversationStories",
        true
    )

    val phoenixCentricOnboardingShown = BooleanPreferenceAsync(
        context.dataStore,
        "canShowPhoenixCentricOnboarding",
        true
    )

    /**
     * Holds no value by default, and BloomPreferencesAdapter supplies the full generic type of the
     * stored object.
     */
    val firmwareUpdateData = ObjectPreferenceAsync<ConfirmFirmwareUpdateData>(
        context.dataStore,
        "confirmFirmwareUpdateData",
        BloomPreferencesAdapter(),
        null
    )

    /**
     * This is the only flag here that defaults to false.
     */
    val pelvicSessionAvailable = BooleanPreferenceAsync(
        context.dataStore,
        "shouldDisplayAvailablePelvicSession",
        false
    )

    // Resets the flags only; the firmware update data is left as is.
    override suspend fun resetPreferences() {
        this.prineTiaScreenShown.reset()
        this.podSlippingTipsShown.reset()
        this.lorraLiaPositioningShown.reset()
        this.lokiConversationStoriesShown.reset()
        this.phoenixCentricOnboardingShown.reset()
        this.pelvicSessionAvailable.reset()
    }
}
