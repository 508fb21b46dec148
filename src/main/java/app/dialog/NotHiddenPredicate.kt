/*
 * Serves as the sheet's confirmValueChange; with allowHidden false, Hidden gives false and
 * Expanded gives true, so the sheet cannot settle hidden.
 */
package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class NotHiddenPredicate(private val allowHidden: Boolean) : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean = allowHidden || it != SheetValue.Hidden
}
