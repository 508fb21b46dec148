package app.terms

import androidx.compose.ui.unit.dp

/** Spacing of the Dawn intro's product terms. */
object TermsDimens {
    val titleSpacing = 16.dp
}
