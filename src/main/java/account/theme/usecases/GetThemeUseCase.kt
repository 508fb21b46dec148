/*
 * Fetches the theme through the service-code source, normalizes its color keys and stores them in
 * the theme preferences, keeping stored colors when the server sends none that are usable. The
 * request lambda goes to apiCall, and the response becomes a Result2. Only a Success touches the
 * preferences, and the result is returned unchanged in every case.
 */
package account.theme.usecases

import app.ext.toResult
import app.preferences2.ThemePreferences
import app.result.Result2
import app.theme.ServiceCodeSource
import app.theme.ThemeResponse
import app.theme.themeRequest
import retrofit2.Response

/**
 * Renames the server's color keys: drops the "_color" suffix and moves "button" to the front of
 * button keys ("primary_button_enabled" becomes "button_primary_enabled"), then drops blank values.
 */
private fun fixComponentNames(map: Map<String, String?>): Map<String, String> {
    // If two keys become equal after renaming, mapKeys keeps only the later entry's value.
    val result = map.mapKeys { (componentName, _) ->
        var componentKeyName = componentName.removeSuffix("_color")
        if (componentKeyName.contains("_button_")) {
            val parts = componentKeyName.split("_")
            val buttonIndex = parts.indexOf("button")
            // indexOf finds the first "button" part, so "button_a_button_b" has index 0 and stays
            // unchanged.
            if (buttonIndex > 0 && buttonIndex < parts.size - 1) {
                val newPrefix = parts.subList(0, buttonIndex).joinToString("_")
                val newSuffix = parts.subList(buttonIndex + 1, parts.size).joinToString("_")
                componentKeyName = "button_${newPrefix}_$newSuffix"
            }
        }

        componentKeyName
    }

    // Null and blank values are removed first, so the cast to String cannot fail.
    return result.filterValues { !it.isNullOrBlank() }.mapValues { it.value as String }
}

class GetThemeUseCase(
    private val repository: ServiceCodeSource,
    private val themePreferences: ThemePreferences,
) {
    suspend operator fun invoke(): Result2<*> {
        val themeRequest: suspend () -> Response<Any> = { repository.themeRequest() as Response<Any> }
        val result = repository.apiCall(apiCall = themeRequest).toResult() as Result2<ThemeResponse>

        if (result is Result2.Success) {
            val remoteColors = result.data.colors
            val localColors = themePreferences.themeColors.get()

            // An empty or missing remote palette never overwrites stored colors.
            if (remoteColors.isNullOrEmpty() && !localColors.isNullOrEmpty()) {
                return result
            }

            val fixedComponentsNames = remoteColors?.let(::fixComponentNames)

            val newTheme = fixedComponentsNames ?: emptyMap()

            // Remote colors whose values were all blank count as empty here too.
            if (newTheme.isEmpty() && !localColors.isNullOrEmpty()) {
                return result
            }

            // When nothing is stored and nothing new arrived, the preference is reset.
            if (newTheme.isEmpty()) {
                themePreferences.themeColors.reset()
            } else {
                themePreferences.themeColors.set(newTheme)
            }
        }
        return result
    }
}
