/*
 * Groups the chat input's mutable UI state: option visibility, the chosen input option,
 * bottom-sheet permission states and the text field value. As a data class it compares these
 * holders, not their current values; PaddedContentLambda reads showInputOptions and keys a
 * remembered callback on the ChatState instance.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package chat.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.talratix.guarda.chat.logic.configs.InputMenuOption

data class ChatState(
    val showInputOptions: MutableState<Boolean>,
    val inputOptionSelected: MutableState<InputMenuOption?>,
    val bottomSheetPermissionsStateList: MutableState<List<PermissionState>?>,
    val textFieldValue: MutableState<TextFieldValue>
)
