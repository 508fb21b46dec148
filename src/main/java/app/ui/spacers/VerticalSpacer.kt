package app.ui.spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.components.VerticalSpacer as DesignVerticalSpacer

/** Empty space whose size comes from [modifier] (app.design.components.VerticalSpacer). */
@Composable
fun VerticalSpacer(modifier: Modifier) = DesignVerticalSpacer(modifier)
