/*
 * Shows the end-of-session content with the AnimatedEnter animation while visible, padded from the
 * top, and passes the tutorial click straight through as onEnded.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import animations.AnimatedEnter

@Composable
fun EndedOverlay(
    visible: Boolean,
    healthBenefitText: String,
    showTutorialButton: Boolean,
    onEnded: (Boolean) -> Unit
) {
    AnimatedEnter(visible = visible, enterOffsetX = { it }) {
        // The top padding drops from 64.dp to 32.dp when
        // LocalGutsLiteConfig.current.isSkeletonLite is true.
        val tutorialButtonTopPadding = if (LocalGutsLiteConfig.current.isSkeletonLite) {
            32.dp
        } else {
            64.dp
        }

        Column(
            modifier = Modifier.padding(top = tutorialButtonTopPadding)
        ) {
            SessionContent(
                text = healthBenefitText,
                showTutorialButton = showTutorialButton,
                onTutorialClicked = onEnded
            )
        }

    }
}
