package app.design.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space in a column; its height comes from [modifier]. */
@Composable
fun VerticalSpacer(modifier: Modifier) {
    Spacer(modifier)
}
