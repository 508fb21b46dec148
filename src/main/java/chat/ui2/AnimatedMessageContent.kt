/*
 * Draws the emoji reaction row for a message inside an animated-visibility scope. The row's
 * modifier is built from a remembered position callback, then offset by horizontalPadding and a
 * vertical amount taken from animatable. The current user's existing emoji is looked up, and a
 * remembered select action is built. All of these go to renderEmojiList. Each rememberedValue read
 * takes the next slot in order, so these reads must run in the same sequence on every composition.
 */
package chat.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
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
    private val density: Density,
    private val horizontalPadding: Float,
    private val animatable: MutableFloatState,
    private val reactions: List<MessageReaction>,
    private val message: Message2,
    private val onReactionSelected: (String, String) -> Unit,
    private val expandedState: MutableState<*>,
    private val userUuid: String
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val density = this.density
        val densityChanged = composer.changedInstance(density)
        var onPositioned = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks the first composition. The callback is rebuilt only then or when
        // density changes; a new expandedState instance alone does not rebuild it.
        if (densityChanged || onPositioned === empty) {
            onPositioned = ReactionPositionCallback(2, expandedState, density)
            composer.updateRememberedValue(onPositioned)
        }
        val positionedModifier = g0_2.a(Modifier, onPositioned as (Any?) -> Unit)
        val verticalOffset = pxToDp(animatable.d(), composer)
        val offsetModifier = i0_2.b(positionedModifier, horizontalPadding, verticalOffset)
        val message = this.message
        // Emoji the current user already reacted with, if any
        val currentUserReaction: String? =
            message.reactions.firstOrNull { reaction -> reaction.userUuid == userUuid }?.emoji
        val onReactionSelected = this.onReactionSelected
        // The non-short-circuit `or` makes both changed calls run every time, which keeps the
        // composer's slot sequence stable even when the first call is already true.
        val selectChanged = composer.changedInstance(onReactionSelected) or composer.changed(message)
        var selectAction = composer.rememberedValue()
        if (selectChanged || selectAction === empty) {
            selectAction = ReactionSelectAction(4, onReactionSelected, message)
            composer.updateRememberedValue(selectAction)
        }
        // The emojis drawn come from the constructor's reactions list, while currentUserReaction
        // is searched in message.reactions. It is null when the user has no entry, and if the user
        // has two entries the first one's emoji wins.
        renderEmojiList(
            offsetModifier, reactions, currentUserReaction,
            0L, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false,
            selectAction as (Any?) -> Unit,
            composer,
            0
        )
    }
}
