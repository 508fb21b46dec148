package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import layout.CardScope
import layout.SizeModifiers
import obvera.Modifier2

// Full-width title text shown inside the confirmation bottom sheet.
class ConfirmationBottomSheetContent(private val color: Color, private val textStyle: TextStyle, private val title: String) :
    @Composable CardScope.() -> Unit {
    @Composable
    override fun invoke(sheetScope: CardScope) {
        // Fraction 1.0f takes the full width, starting from the bare Modifier2 so no caller
        // modifiers apply here.
        val modifier = SizeModifiers.fillMaxWidth(Modifier2, 1.0f)
        Text(
            title, modifier = modifier, color = color,
            style = textStyle
        )
    }

}
