package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.staticCompositionLocalOf

/** The session screen's layout variant; the skeleton-lite layout sits the overlays higher. */
data class GutsLiteConfig(val isSkeletonLite: Boolean = false)

val LocalGutsLiteConfig = staticCompositionLocalOf { GutsLiteConfig() }
