/*
 * Keeps CV session, therapy and capability settings in the "cv_preferences" store, passing
 * deviceCvCapableKeys to the shared member-preference migrations. Most fields are suspend-based
 * wrappers; one flag is a delegated property read as a plain Boolean. isVisionAiExperienceEnabled
 * combines the in-app switch and the device capability flag, and resetPreferences clears exactly
 * those two.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreference
import app.datastore.BooleanPreferenceAsync
import app.datastore.IntPreferenceAsync
import app.datastore.StringPreferenceAsync

class CvPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "cv_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = deviceCvCapableKeys,
            ),
    ) {
    val cvSessionId: IntPreferenceAsync =
        IntPreferenceAsync(
            key = "cvSessionId",
            dataStore = context.dataStore,
            defaultValue = 0,
        )
    val cvSessionNumber: IntPreferenceAsync =
        IntPreferenceAsync(
            key = "cvSessionNumber",
            dataStore = context.dataStore,
            defaultValue = 0,
        )
    val therapyId: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "therapyId",
            dataStore = context.dataStore,
            defaultValue = "",
        )
    val modelsLoadingStatus: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "modelsLoadingStatus",
            dataStore = context.dataStore,
            defaultValue = "",
        )
    val therapyDescription: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "therapyDescription",
            dataStore = context.dataStore,
            defaultValue = "",
        )
    val cvInAppEnabled: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "cvInAppEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    /**
     * Its key matches the single entry in deviceCvCapableKeys, which is passed to the shared
     * member-preference migrations.
     */
    val isDeviceCVCapable: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isDeviceCVCapable",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    /**
     * Declared with by over BooleanPreference, so it reads as a plain Boolean property instead of
     * through suspend calls like the other fields.
     */
    val hasToggledDeviceCVCapablePreference: Boolean by
        BooleanPreference(
            key = "hasToggledDeviceCVCapable",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    val hasCameraPermissionRequested: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "hasCameraPermissionRequested",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    /**
     * Resets the two flags that isVisionAiExperienceEnabled reads; session ids, therapy data and
     * the permission flag are kept.
     */
    override suspend fun resetPreferences() {
        cvInAppEnabled.reset()
        isDeviceCVCapable.reset()
    }

    suspend fun isVisionAiExperienceEnabled(): Boolean {
        // Same as cvInAppEnabled && isDeviceCVCapable: true only when both are true. If
        // cvInAppEnabled reads false, the || short-circuits and isDeviceCVCapable is not read at
        // all.
        return !(!cvInAppEnabled.get() || !isDeviceCVCapable.get())
    }

    companion object {
        /**
         * Key names handed to the migration; the entry must match the isDeviceCVCapable key above.
         */
        private val deviceCvCapableKeys = listOf("isDeviceCVCapable")
    }
}
