/*
 * Logs out by casting the preference service's api to AuthApi2 and calling its suspend logout.
 */
package auth.logout

import app.auth.AuthApi2
import language.preferences.LanguagePreferenceService

class EmailPasswordLogoutRequest(
    private val request: LanguagePreferenceService
) {
    suspend operator fun invoke() = (request.api as AuthApi2).logout()
}
