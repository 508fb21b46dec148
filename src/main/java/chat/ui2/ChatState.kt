package chat.ui2

import S0.t0_2
import androidx.compose.ui.text.input.TextFieldValue
import com.talratix.guarda.chat.logic.configs.InputMenuOption

/**
 * Data class equals and hashCode delegate to these four holders.
 */
data class ChatState(
    val showInputOptions: t0_2<Boolean>,
    val inputOptionSelected: t0_2<InputMenuOption?>,
    val bottomSheetPermissionsStateList: t0_2<List<H7.m_2>>,
    val textFieldValue: t0_2<TextFieldValue>
)
