package chat.reactions.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sizes of the chat's reaction emojis: an item of the emoji list, the emoji's circle in it and its font size. */
data class ReactionDimens(
    val itemSize: Dp = 40.dp,
    val emojiSize: Dp = 32.dp,
    val emojiFontSize: TextUnit = 20.sp,
)

val LocalReactionDimens: ProvidableCompositionLocal<ReactionDimens> = staticCompositionLocalOf { ReactionDimens() }
