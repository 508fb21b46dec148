package language.preferences

import hO.D_2

suspend fun LanguagePreferenceService.setLanguagePreference(language: String): D_2<Unit> {
    // Any api object that is not a LanguagePreferenceApi makes this cast throw ClassCastException.
    return (api as LanguagePreferenceApi).setLanguagePreference(LanguagePreferenceRequestBody(language))
}
