/*
 * Lays out a vertical lazy list with horizontal padding and item spacing both set to
 * Dimens.sizeSixteen. The content block adds no items.
 */
package app.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

@Composable
fun AddressContent(
    modifier: Modifier,
) {
    val contentPaddingDp = Dimens.sizeSixteen

    LazyColumn(
        modifier = modifier.padding(horizontal = contentPaddingDp),
        verticalArrangement = Arrangement.spacedBy(contentPaddingDp),
        content = {
        },
    )
}
