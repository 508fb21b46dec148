/*
 * Resolves string resources in the locale from localeManager. Each call copies the current
 * configuration, sets that locale on the copy, and reads through a configuration context. format
 * maps a resource name to an id and delegates to getString. Any exception in format yields the
 * name itself, while a missing resource in getString yields an empty string.
 */
package strings

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.talratix.guarda.locale.AppLocaleResolver as LocaleManager

/**
 * Implements localization.LocalizedStrings by resolving strings in the locale from localeManager rather than the
 * context's own locale.
 */
internal class LocalizedStrings(
    private val context: Context,
    private val localeManager: LocaleManager
) : localization.LocalizedStrings {

    override fun getString(resId: Int, vararg formatArgs: Any?): String {
        return try {
            // A copy is made so the shared context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(localeManager.toLocale())
            val resourcesContext = context.createConfigurationContext(configuration)
            resourcesContext.getString(resId, *formatArgs)
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    // Numeric names are not looked up; like unknown names, they are returned unchanged.
    override fun format(resourceName: String, arguments: Array<Any?>): String {
        return try {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(localeManager.toLocale())
            val resourcesContext = context.createConfigurationContext(configuration)
            // 0 is getIdentifier's not-found result, so using it here lets the single check below
            // cover both numeric and unknown names.
            val defaultValue = if (resourceName.toIntOrNull() != null) {
                0
            } else {
                resourcesContext.resources.getIdentifier(
                    resourceName,
                    "string",
                    resourcesContext.packageName
                )
            }
            return if (defaultValue != 0) {
                getString(defaultValue, *arguments)
            } else {
                resourceName
            }
        } catch (e: Exception) {
            resourceName
        }
    }
}
