/*
 * Holds the settings for intro steps, onboarding, notifications, FAQs and linked text in the
 * "dawn_preferences" store. FAQs differ from the other fields: faqsFlow decodes them from the raw
 * data flow, and updateFaqs writes them through UpdateFaqsAction under the same "faqsKey" key.
 * resetPreferences clears three settings and leaves the rest.
 */
package app.preferences2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.edit
import app.faq.Faq
import app.datastore.BooleanPreferenceAsync
import app.datastore.IntPreferenceAsync
import app.datastore.ObjectPreferenceAsync
import app.datastore.StringPreferenceAsync

class DawnPreferences(
    appSharedPreferences: MemberPreferences,
    notificationManager: NotificationManagerCompat,
    context: Context,
) : AppPreferenceStore(
        name = "dawn_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = emptyList(),
            ),
    ) {
    val introStep =
        IntPreferenceAsync(
            key = "introStepKey",
            dataStore = context.dataStore,
            defaultValue = 0,
        )
    val revenueCatKey =
        StringPreferenceAsync(
            key = "revenueCatKey",
            dataStore = context.dataStore,
        )
    /**
     * Stored through Gson using StringListTypeToken; it reads as an empty list when nothing is
     * saved.
     */
    val accountsWithSetupCompleted =
        ObjectPreferenceAsync(
            key = "accountsWithSetupCompletedKey",
            dataStore = context.dataStore,
            typeToken = StringListTypeToken(),
            defaultValue = emptyList(),
        )
    val showOnboardingInApp =
        BooleanPreferenceAsync(
            key = "showOnboardingInAppKey",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    val onboardingInAppCompleted =
        BooleanPreferenceAsync(
            key = "onboardingInAppCompletedKey",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    /**
     * Uses its own key ("...Key"), so it is independent of ChatPreferences' flag of the same name;
     * its default is fixed at construction from whether notifications are enabled then.
     */
    val shouldAskNotificationsPermission =
        BooleanPreferenceAsync(
            key = "shouldAskNotificationsPermissionKey",
            dataStore = context.dataStore,
            defaultValue = !notificationManager.areNotificationsEnabled(),
        )
    /**
     * Wraps the whole data flow, so FAQs are decoded again on every change to any key in this
     * store.
     */
    val faqsFlow = FaqsFlow(context.dataStore.data)
    val calvaLixText =
        StringPreferenceAsync(
            key = "calvaLixTextKey",
            dataStore = context.dataStore,
        )
    /**
     * The type argument is given explicitly since the default is null; StringMapTypeToken lets
     * Gson decode Map<String, String>.
     */
    val calvaLixHyperlinks =
        ObjectPreferenceAsync<Map<String, String>>(
            key = "calvaLixHyperlinksKey",
            dataStore = context.dataStore,
            typeToken = StringMapTypeToken(),
            defaultValue = null,
        )
    val showGoogleIntegration =
        BooleanPreferenceAsync(
            key = "showGoogleIntegrationKey",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    val showInvitationCodeScreen =
        BooleanPreferenceAsync(
            key = "showInvitationCodeScreenKey",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    private val store = context.dataStore

    /** Stores these FAQs in place of the kept ones, as faqsFlow reads them. */
    suspend fun updateFaqs(faqs: List<Faq>) {
        // ArrayList(faqs) copies the list at call time, so later changes to the caller's list do
        // not reach the stored JSON.
        store.edit(UpdateFaqsAction(ArrayList(faqs)))
    }

    /**
     * Only these three are reset; introStep, FAQs, the account list and the other flags keep their
     * values.
     */
    override suspend fun resetPreferences() {
        revenueCatKey.reset()
        showOnboardingInApp.reset()
        onboardingInAppCompleted.reset()
    }
}
