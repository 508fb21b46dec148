package com.talratix.guarda.dashboard.ui

import androidx.compose.runtime.Composable

/**
 * The dashboard's compose layer over the tab host: it holds only the sheets the activity shows,
 * so it adds no layout of its own.
 */
@Composable
fun GuardaMainScaffold(content: @Composable () -> Unit) {
    content()
}
