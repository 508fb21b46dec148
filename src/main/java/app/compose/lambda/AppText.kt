package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The app string with this resource id, in the current configuration's language. */
@Composable
internal fun Int.appText(): String = stringResource(this)
