package app.referral.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * Resolves a string resource by its name. Names that parse as numbers are not looked up;
 * an unresolved name falls back to [fallback], or to the name itself.
 */
@Composable
fun getStringResource(
    resourceName: String,
    vararg formatArgs: Any,
    @StringRes fallback: Int? = null
): String {
    val context = LocalContext.current

    val resId = if (resourceName.toIntOrNull() != null) {
        0
    } else {
        context.resources.getIdentifier(resourceName, "string", context.packageName)
    }
    // getIdentifier returns 0 for an unknown name. The fallback is formatted with the same args;
    // with no fallback, the bare name is returned unformatted.
    if (resId == 0) {
        val fb = fallback?.let { stringResource(it, *formatArgs) }
        return fb ?: resourceName
    }
    return stringResource(resId, *formatArgs)
}
