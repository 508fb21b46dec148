@file:JvmName("ModifierExtKt")
@file:JvmMultifileClass

package app.pair

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * Leaves room for the action bar above the content (the bar's height, Dimens.spacingXs).
 */
fun Modifier.actionBarPadding(): Modifier {
    return padding(top = Dimens.spacingXs)
}
