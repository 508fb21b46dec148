package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R

/**
 * The corrective demo's overlay content (EndedOverlay): its text (the live repetitions) and, when
 * asked for, the button that ends the demo.
 */
@Composable
fun SessionContent(text: String, showTutorialButton: Boolean, onTutorialClicked: (Boolean) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = text, color = ThemeLocals.colors.current.primaryText, style = ThemeLocals.typography.current.title)
        if (showTutorialButton) {
            IconButton(onClick = { onTutorialClicked(true) }) {
                Icon(painterResource(R.drawable.ic_session_replay_demo), contentDescription = null)
            }
        }
    }
}
