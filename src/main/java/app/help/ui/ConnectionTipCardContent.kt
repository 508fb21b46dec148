package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.R
import enrollment.connection.ConnectionTip

/**
 * Content of the connection tip card: the list of connection troubleshooting tips.
 */
val ConnectionTipCardContent: @Composable ColumnScope.() -> Unit = {
    ItemsList(
        listOf(
            ConnectionTip(R.drawable.ic_arrow_clockwise, R.string.reload_instruction),
            ConnectionTip(R.drawable.ic_shield, R.string.flatten_instruction),
        ),
    )
}
