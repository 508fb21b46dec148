package app.ui.resources

import androidx.compose.runtime.Composable
import app.referral.ui.getStringResource

/** The string resource named by this text, or the text itself when no resource has that name. */
@Composable
fun String.stringResource(vararg formatArgs: Any): String = getStringResource(this, *formatArgs)
