package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.components.VerticalSpacer as DesignVerticalSpacer

// The shared spacer (app.design.components.VerticalSpacer) under the names importers of this package use.

/** Empty space whose size comes from [modifier]. */
@Composable
fun VerticalSpacer(modifier: Modifier) = DesignVerticalSpacer(modifier)

/** Empty space whose size comes from [modifier]. */
@Composable
fun AppSpacer(modifier: Modifier) = DesignVerticalSpacer(modifier)
