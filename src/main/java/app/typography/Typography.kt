package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * One TextStyle per named slot; every slot is required and none is nullable.
 */
data class Typography(
    val e3: TextStyle,
    val e5: TextStyle,
    val h0: TextStyle,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val t1: TextStyle,
    val t2: TextStyle,
    val t3: TextStyle,
    val t4: TextStyle
)
