package chat.ui2

import S0.q0_2
import S0.t0_2
import androidx.compose.ui.layout.g0_2
import app.ui.avatars.renderEmojiList
import app.util.pxToDp
import chat.message2.Message2
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import overlay.ReactionPositionCallback
import reactions.ReactionSelectAction
import t0.i0_2

/**
 * Animated message content with reactions
 */
class AnimatedMessageContent(
    private val density: a2.c_2,
    private val horizontalPadding: Float,
    private val animatable: q0_2,
    private val reactions: List<MessageReaction>,
    private val message: Message2,
    private val onReactionSelected: (String, String) -> Unit,
    private val expandedState: t0_2<*>,
    private val userUuid: String
) : (k0.L_2, S0.o, Int) -> Unit {
    override fun invoke(
        scope: k0.L_2,
        composer: S0.o,
        changed: Int
    ) {
        val density = this.density
        val densityChanged = composer.O(density)
        var onPositioned = composer.z()
        val empty = S0.o.a_2.a
        // The callback is rebuilt only when density changed or the slot is empty. expandedState is
        // captured at creation.
        if (densityChanged || onPositioned === empty) {
            onPositioned = ReactionPositionCallback(2, expandedState, density)
            composer.s(onPositioned)
        }
        val positionedModifier = g0_2.a(h1.k_2.a_2.a, onPositioned as (Any?) -> Unit)
        // The offset is re-read from animatable on every pass, so the row follows the animation in
        // dp.
        val verticalOffset = pxToDp(animatable.d(), composer)
        val offsetModifier = i0_2.b(positionedModifier, horizontalPadding, verticalOffset)
        // If several reactions share userUuid, the first one's emoji wins. No match gives null.
        val message = this.message
        // Emoji the current user already reacted with, if any
        val currentUserReaction: String? =
            message.reactions.firstOrNull { reaction -> reaction.userUuid == userUuid }?.emoji
        val onReactionSelected = this.onReactionSelected
        // Only the callback and message are checked, so a change to userUuid alone keeps the old
        // action.
        val selectChanged = composer.O(onReactionSelected) or composer.C(message)
        var selectAction = composer.z()
        if (selectChanged || selectAction === empty) {
            selectAction = ReactionSelectAction(4, onReactionSelected, message)
            composer.s(selectAction)
        }
        // The emoji row shows the reactions list passed in. message.reactions only decides
        // currentUserReaction.
        renderEmojiList(
            offsetModifier, reactions, currentUserReaction,
            0L, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false,
            selectAction as (Any?) -> Unit,
            composer,
            0
        )
    }
}
