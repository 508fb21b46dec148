package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The string lookups of ScreenHelper under the top-level names their importers use.

/** The string resource [id]. */
@Composable
fun getStringResource(id: Int): String = ScreenHelper.getStringResource(id)

/** The string resource [id], through an explicit [composer]. */
fun getStringResource(composer: Composer, id: Int): String = ScreenHelper.getStringResource(composer, id)

/** The string resource with this id. */
@Composable
@JvmName("stringResourceOf")
fun Int.getStringResource(): String = ScreenHelper.getStringResource(this)

/** The string resource of this name, or the name itself when no string has it. */
@Composable
@JvmName("stringResourceNamed")
fun String.getStringResource(): String {
    val context = androidx.compose.ui.platform.LocalContext.current
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}
