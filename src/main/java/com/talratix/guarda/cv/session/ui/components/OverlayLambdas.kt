/*
 * Supplies a composable that fills the available space with a column, padded 16 dp on each
 * horizontal side and centering its children both ways; the column is given no children, so it
 * only takes up layout space.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

internal val overlayContent: @Composable () -> Unit = {
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .padding(PaddingValues(horizontal = 16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {}
}
