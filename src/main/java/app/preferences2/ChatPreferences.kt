/*
 * Declares the chat settings kept in the preference store named "chat_preferences", each field a
 * typed wrapper over one key of context.dataStore. The store is built with the shared
 * member-preference migrations (given an empty key list here) followed by
 * ChatPreferencesMigration, which moves a legacy URL value onto the key chatUrl reads.
 * resetPreferences clears only three settings; the chat switches, URL, channel, timestamp and
 * rotation flag are left as they are.
 */
package app.preferences2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.BooleanPreferenceAsync
import app.datastore.StringPreferenceAsync

class ChatPreferences(
    appSharedPreferences: MemberPreferences,
    notificationManager: NotificationManagerCompat,
    context: Context,
) : AppPreferenceStore(
        name = "chat_preferences",
        context = context,
        migrations =
            mutableListOf<DataMigration<Preferences>>().apply {
                /**
                 * The shared-preference migrations are added first and ChatPreferencesMigration is
                 * appended after them, so both run on the same store.
                 */
                addAll(
                    PreferenceMigrationUtils.createMigrations(
                        appSharedPreferences = appSharedPreferences,
                        preferencesToMigrate = emptyList(),
                    ),
                )
                /**
                 * Copies a value saved under "chatChannelUrlPreference" into "chatUrlPreference",
                 * the key chatUrl below uses.
                 */
                add(ChatPreferencesMigration())
            },
    ) {
    val chatEnabled: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isSwordChatEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    // The key "chatUrlPreference" is the target of ChatPreferencesMigration; renaming it here
    // without changing the migration would leave migrated URLs unread.
    val chatUrl: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "chatUrlPreference",
            dataStore = context.dataStore,
        )
    val chatChannelUuid: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "chatChannelUuidPreference",
            dataStore = context.dataStore,
        )
    val monaLisaEnabled: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isMonaLisaEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    // The default is computed once, when this object is built: true if notifications are off at
    // that moment, and it does not follow later changes to the system setting.
    val shouldAskNotificationsPermission: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "shouldAskNotificationsPermission",
            dataStore = context.dataStore,
            defaultValue = !notificationManager.areNotificationsEnabled(),
        )
    val firstPhotoTakenOrUploadedTimestamp: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "firstPhotoTakenOrUploadedTimestamp",
            dataStore = context.dataStore,
        )
    val pollingEnabled: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isPollingEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    /** Whether the member let a landscape media session play without turning the phone first. */
    val isPhoneRotateAllowed: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isPhoneRotateAllowed",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    val chatConfigs: StringPreferenceAsync =
        StringPreferenceAsync(
            key = "chatConfigs",
            dataStore = context.dataStore,
        )

    // Only these three are reset, so chatEnabled, chatUrl, chatChannelUuid and the other flags
    // keep their stored values after a reset.
    override suspend fun resetPreferences() {
        shouldAskNotificationsPermission.reset()
        pollingEnabled.reset()
        chatConfigs.reset()
    }
}
