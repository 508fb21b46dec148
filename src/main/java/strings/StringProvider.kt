package strings

import android.content.Context

/** Resolves a copy key to the app's text by its string resource name; an unknown key stays as is. */
class StringProvider(private val context: Context) {
    /** The app's strings by their resource ids, with their format arguments. */
    val strings: Context get() = context

    fun getString(key: String): String {
        val resources = context.resources
        val id = resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) resources.getString(id) else key
    }
}
