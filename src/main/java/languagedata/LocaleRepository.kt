package languagedata

import app.bundle.DeeplinkParser
import app.preferences2.MemberPreferences

/**
 * The sign-up picker's language switch for someone with no account yet. The picker then opens the
 * login, which follows a stored clientSelection link as it does one that opened the app: the client
 * selection picks the client of the region again and the sign-up goes on in the new language.
 */
class LocaleRepository(
    private val appSharedPreferences: MemberPreferences,
    private val deeplinkParser: DeeplinkParser,
) {

    /** Stores the clientSelection link of the client and region that the picker was opened for. */
    suspend fun switchLanguageCoroutine(clientId: String, region: String) {
        val attributes = hashMapOf("clientId" to clientId, "region" to region)
        appSharedPreferences.pushNotificationPayloadType =
            deeplinkParser.parseParams(listOf("action" to "clientSelection", "attributes" to attributes)).orEmpty()
    }
}
