package app.ui.resources

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The string resource named [key] (the backend's text keys, such as a workout's name key); a key
 * with no such resource is shown as it is.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun keyedStringResource(key: String): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id != 0) context.getString(id) else key
}
