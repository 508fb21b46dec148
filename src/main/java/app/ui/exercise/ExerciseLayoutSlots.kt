package app.ui.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen of a body over a footer (the session intro's disclaimer calls it; the tree holds none): the body takes the
 * height the footer leaves, on [backgroundColor].
 */
@Composable
fun ExerciseLayout(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    footerSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().background(backgroundColor)) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { bodySlot() }
        footerSlot()
    }
}
