package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

// Full-width title text shown inside the confirmation bottom sheet.
class ConfirmationBottomSheetContent(private val color: Color, private val textStyle: TextStyle, private val title: String) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // Fraction 1.0f takes the full width, starting from the bare Modifier so no caller
        // modifiers apply here.
        val modifier = Modifier.fillMaxWidth(1.0f)
        Text(
            title, modifier = modifier, color = color,
            style = textStyle
        )
    }

}
