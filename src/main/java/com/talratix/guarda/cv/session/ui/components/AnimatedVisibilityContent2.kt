/*
 * Builds a content lambda for AnimatedVisibility that shows the set counter, passing currentSet
 * and setCount to SetCounterText with the counter's bottom padding.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spacing.Spacing

fun setCounterContent(currentSet: Int, setCount: Int): @Composable AnimatedVisibilityScope.() -> Unit = {
    SetCounterText(Modifier.padding(bottom = Spacing.counterBottomPadding), currentSet, setCount)
}
