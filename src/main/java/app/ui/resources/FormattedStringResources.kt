package app.ui.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] formatted with [formatArgs] (the tree's screens call it and it holds none). */
@Composable
fun formattedStringResource(@StringRes id: Int, formatArgs: Array<Any>): String = stringResource(id, *formatArgs)

/** Where [argument] starts in the string [id] formatted with [formatArgs], negative when it is not in it. */
@Composable
fun formatArgIndex(@StringRes id: Int, formatArgs: Array<Any>, argument: String): Int =
    formattedStringResource(id, formatArgs).indexOf(argument)
