/*
 * Input menu settings, disabled by default with no options listed.
 */
package app.chat.domain

import com.talratix.guarda.chat.logic.configs.InputMenuOption

data class ChatInputMenu(
    val isEnabled: Boolean = false,
    val options: List<InputMenuOption> = emptyList(),
)
