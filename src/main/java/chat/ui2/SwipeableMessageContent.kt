package chat.ui2

import S0.F1_2
import S0.q0_2
import S0.t0_2
import androidx.compose.ui.input.pointer.N_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.node.g_2
import app.ui.avatars.MessageBubble
import app.ui.avatars.renderMessageItem
import app.ui.dimens11.Dimens
import app.util.throwInvalidApplier
import chat.message2.Message2
import com.talratix.guarda.chat.logic.domain.message.MessageState
import composition.setCompositeKeyHash
import gestures.MessageLongPressAction
import pointerinput.TapGestureHandler
import positioning.PositionCallback
import received.ReceivedMessageAction
import sent.SentMessageAction
import t0.A0_2
import t0.E0_2

/**
 * Content of a swipeable message row: a box with position tracking and tap / long-press
 * handling that renders the message layout matching the message state.
 */
class SwipeableMessageContent(
    private val density: a2.c_2,
    private val message: Message2,
    private val onMessageLongClick: (Message2) -> Unit,
    private val onClick: () -> Unit,
    private val listState: t0_2<*>,
    private val lazyListState: q0_2,
    private val lifecycleOwner: androidx.lifecycle.B_2,
    private val messageId: String?,
    private val isMine: Boolean,
    private val isLast: Boolean,
    private val timestamp: Long,
    private val messages: List<Message2>,
    private val isSelected: Boolean,
    private val messageText: String,
    private val onRetry: () -> Unit,
    private val onAvatarClick: (Message2) -> Unit,
    private val onReplyClick: (Message2) -> Unit,
    private val onReactionClick: (Message2) -> Unit,
    private val onCopyClick: (String) -> Unit,
    private val onScrollToBottom: () -> Unit,
    private val onDeleteClick: (Message2) -> Unit
) : (A0_2, S0.o, Int) -> Unit {

    override fun invoke(
        scope: A0_2,
        composer: S0.o,
        changed: Int
    ) {
        // When this check fails, the body is skipped and composer.H() runs in the else branch
        // instead.
        if (composer.r(changed and 1, (changed and 17) != 16)) {
            val modifierCompanion = h1.k_2.a_2.a
            val modifier = E0_2.e(modifierCompanion, 1.0f)
            val density = this.density
            val densityChanged = composer.O(density)
            var onPositioned = composer.z()
            val empty = S0.o.a_2.a
            // The position callback is rebuilt only when density changed or the slot still holds
            // the empty marker. Otherwise the earlier instance is kept across passes.
            if (densityChanged || onPositioned === empty) {
                onPositioned = PositionCallback(1, listState, density)
                composer.s(onPositioned)
            }
            val positionedModifier = g0_2.a(modifier, onPositioned as (Any?) -> Unit)
            val message = this.message
            val messageChanged = composer.C(message)
            val onMessageLongClick = this.onMessageLongClick
            // Only message and onMessageLongClick are checked here. A different lazyListState
            // alone does not rebuild the long-press action.
            val longClickChanged = messageChanged or composer.O(onMessageLongClick)
            var longPressAction = composer.z()
            val lazyListState = this.lazyListState
            if (longClickChanged || longPressAction === empty) {
                longPressAction = MessageLongPressAction(message, lazyListState, onMessageLongClick, 1)
                composer.s(longPressAction)
            }
            val onLongPress = longPressAction as (Any?) -> Unit
            val onClick = this.onClick
            // Tap and long-press handling is layered on top of the position-tracking modifier, so
            // the whole row reacts to both.
            val gestureModifier = N_2.a(positionedModifier, Unit, TapGestureHandler(onClick, onLongPress))
            val measurePolicy = t0.i_2.d(h1.e_2.a_2.a, false)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, gestureModifier)
            val nodeFactory = g_2.a_2.b_6
            // A null from composer.l() aborts through throwInvalidApplier before composer.F()
            // opens anything.
            if (composer.l() == null) {
                throwInvalidApplier()
            }
            composer.F()
            // Only the composer.h() branch passes nodeFactory. The other path takes no factory.
            if (composer.h()) {
                composer.G(nodeFactory)
            } else {
                composer.q()
            }
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setHash = g_2.a_2.g
            // The key hash is written when composer.h() is true or the stored value differs from
            // compositeKeyHash.
            if (composer.h() || composer.z() != compositeKeyHash) {
                setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            val messageState: MessageState = message.state
            // The branch follows MessageState ordinal order, so reordering its constants changes
            // which layout renders. Ordinal 1 uses the received layout, and 2, 4, 5, 6 and 7 use
            // the sent bubble. Ordinals 0, 3 and any others render nothing but still open and
            // close a group.
            when (messageState.ordinal) {
                1 -> {
                    // Each branch opens a group with its own key and closes it with composer.I()
                    // at its end.
                    composer.P(1577108709)
                    // Padding is horizontal only, with 0 on the vertical axis.
                    val paddedModifier = t0.q0_2.h(modifierCompanion, Dimens.messageHorizontalPadding, 0.0f, 2)
                    val actionChanged = composer.C(message) or composer.O(onMessageLongClick)
                    var receivedAction = composer.z()
                    // As with the long-press action, only message and onMessageLongClick decide a
                    // rebuild.
                    if (actionChanged || receivedAction === empty) {
                        receivedAction = ReceivedMessageAction(message, lazyListState, onMessageLongClick)
                        composer.s(receivedAction)
                    }
                    // The received layout gets isMine, isLast and onReplyClick, but not
                    // onDeleteClick.
                    renderMessageItem(
                        paddedModifier, lifecycleOwner, messageId, isMine, isLast, timestamp,
                        message, messages, isSelected, messageText, onRetry,
                        onAvatarClick, onClick, receivedAction as (Any?, Any?) -> Unit,
                        onReplyClick, onReactionClick, onCopyClick, onScrollToBottom,
                        composer,
                        0
                    )
                    composer.I()
                }

                2, 4, 5, 6, 7 -> {
                    composer.P(1579006963)
                    val paddedModifier = t0.q0_2.h(modifierCompanion, Dimens.messageHorizontalPadding, 0.0f, 2)
                    val actionChanged = composer.C(message) or composer.O(onMessageLongClick)
                    var sentAction = composer.z()
                    if (actionChanged || sentAction === empty) {
                        sentAction = SentMessageAction(message, lazyListState, onMessageLongClick)
                        composer.s(sentAction)
                    }
                    // The sent bubble gets onDeleteClick, but not onReplyClick, isMine or isLast.
                    MessageBubble.showMessage(
                        paddedModifier, lifecycleOwner, messageId, timestamp, message, messages,
                        isSelected, messageText,
                        onRetry,
                        onAvatarClick, onClick, sentAction as (Any?, Any?) -> Unit,
                        onReactionClick, onDeleteClick,
                        onCopyClick, onScrollToBottom,
                        composer,
                        0
                    )
                    composer.I()
                }

                else -> {
                    composer.P(-1473036888)
                    composer.I()
                }
            }

            // This pairs with composer.F() and runs after whichever state branch ran, including
            // the empty one.
            composer.t()
        } else {
            composer.H()
        }
    }
}
