package app.ui.spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.components.VerticalSpacer

/** Empty space whose size comes from [modifier] (app.design.components.VerticalSpacer). */
@Composable
fun AppSpacer(modifier: Modifier) = VerticalSpacer(modifier)
