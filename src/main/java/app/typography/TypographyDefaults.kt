package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * Fallback where all thirteen slots are TextStyle.Default, so every style renders the same.
 */
val defaultTypography: Typography = Typography(
    e3 = TextStyle.Default,
    e5 = TextStyle.Default,
    h0 = TextStyle.Default,
    h1 = TextStyle.Default,
    h2 = TextStyle.Default,
    h3 = TextStyle.Default,
    h4 = TextStyle.Default,
    h5 = TextStyle.Default,
    h6 = TextStyle.Default,
    t1 = TextStyle.Default,
    t2 = TextStyle.Default,
    t3 = TextStyle.Default,
    t4 = TextStyle.Default
)
