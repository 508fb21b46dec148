package com.talratix.guarda.cv.session.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Highlight color for skeleton visualization elements.
 */
val highlightColor = Color(0xFFFED267)
