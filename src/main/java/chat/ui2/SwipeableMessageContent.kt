/*
 * Emits one box node for a message row and fills it with the layout chosen by the message state's
 * ordinal. The box modifier chains a remembered position callback and a tap handler whose long
 * press uses a remembered action. The node is opened with startReusableNode, given its measure
 * policy, locals, key hash and modifier, and then receives child content. It is always closed with
 * endNode. Remembered slots are read in a fixed order, so adding or reordering rememberedValue
 * calls shifts every later slot.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import S0.F1_2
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
/**
 * Content of a swipeable message row: a box with position tracking and tap / long-press
 * handling that renders the message layout matching the message state.
 */
class SwipeableMessageContent(
    private val density: Density,
    private val message: Message2,
    private val onMessageLongClick: (Message2) -> Unit,
    private val onClick: () -> Unit,
    private val listState: MutableState<*>,
    private val lazyListState: MutableFloatState,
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
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // When this check fails, the body is skipped and composer.skipToGroupEnd() runs in the else branch
        // instead.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The body runs here. As an example of the skip test, changed = 16 gives (16 and 17) =
            // 16, so the first argument is false and bit 0 is 0; changed = 17 gives a first
            // argument of true.
            val modifierCompanion = Modifier
            val modifier = modifierCompanion.fillMaxWidth(1.0f)
            val density = this.density
            val densityChanged = composer.changedInstance(density)
            var onPositioned = composer.rememberedValue()
            val empty = Composer.Empty
            if (densityChanged || onPositioned === empty) {
                onPositioned = PositionCallback(1, listState, density)
                composer.updateRememberedValue(onPositioned)
            }
            val positionedModifier = g0_2.a(modifier, onPositioned as (Any?) -> Unit)
            val message = this.message
            val messageChanged = composer.changed(message)
            val onMessageLongClick = this.onMessageLongClick
            // The long-press action is rebuilt when the message or callback changes. lazyListState
            // is captured but not checked, so swapping its instance alone reuses the old action.
            val longClickChanged = messageChanged or composer.changedInstance(onMessageLongClick)
            var longPressAction = composer.rememberedValue()
            val lazyListState = this.lazyListState
            if (longClickChanged || longPressAction === empty) {
                longPressAction = MessageLongPressAction(message, lazyListState, onMessageLongClick, 1)
                composer.updateRememberedValue(longPressAction)
            }
            val onLongPress = longPressAction as (Any?) -> Unit
            val onClick = this.onClick
            // onClick goes to TapGestureHandler directly, while the long press goes through the
            // remembered action. The handler itself is created anew on each composition.
            val gestureModifier = N_2.a(positionedModifier, Unit, TapGestureHandler(onClick, onLongPress))
            val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
            // The key hash is converted to an Int here, and the same value is both compared and
            // written below.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, gestureModifier)
            // The factory is read before the node opens but is needed only when a new node is
            // inserted.
            val nodeFactory = g_2.a_2.b_6
            // A null from composer.applier aborts through throwInvalidApplier before composer.startReusableNode()
            // opens anything.
            if (composer.applier == null) {
                throwInvalidApplier()
            }
            composer.startReusableNode()
            // Only the composer.inserting branch passes nodeFactory. The other path takes no factory.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These F1_2.c calls sit between startReusableNode and endNode, so they run while this
            // node is open. The modifier is passed last, after the key hash step.
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setHash = g_2.a_2.g
            // The key hash is written when composer.inserting is true or the stored value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            val messageState: MessageState = message.state
            // Ordinal 1 takes the renderMessageItem layout, and ordinals 2, 4, 5, 6 and 7 take
            // MessageBubble.showMessage. Ordinal 0, ordinal 3 and any ordinal of 8 or above open
            // an empty group, which leaves the box without children.
            when (messageState.ordinal) {
                1 -> {
                    // Each branch opens a group with its own key and closes it with composer.endReplaceGroup()
                    // at its end.
                    composer.startReplaceGroup(1577108709)
                    // Padding starts from a fresh Modifier, so the child does not inherit the
                    // box's position and gesture modifiers.
                    val paddedModifier = modifierCompanion.padding(horizontal = Dimens.messageHorizontalPadding)
                    val actionChanged = composer.changed(message) or composer.changedInstance(onMessageLongClick)
                    var receivedAction = composer.rememberedValue()
                    if (actionChanged || receivedAction === empty) {
                        receivedAction = ReceivedMessageAction(message, lazyListState, onMessageLongClick)
                        composer.updateRememberedValue(receivedAction)
                    }
                    // Only this branch receives onReplyClick, isMine and isLast, and it does not
                    // receive onDeleteClick.
                    renderMessageItem(
                        paddedModifier, lifecycleOwner, messageId, isMine, isLast, timestamp,
                        message, messages, isSelected, messageText, onRetry,
                        onAvatarClick, onClick, receivedAction as (Any?, Any?) -> Unit,
                        onReplyClick, onReactionClick, onCopyClick, onScrollToBottom,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                // This branch is the reverse: it receives onDeleteClick but not onReplyClick,
                // isMine or isLast.
                2, 4, 5, 6, 7 -> {
                    composer.startReplaceGroup(1579006963)
                    val paddedModifier = modifierCompanion.padding(horizontal = Dimens.messageHorizontalPadding)
                    val actionChanged = composer.changed(message) or composer.changedInstance(onMessageLongClick)
                    var sentAction = composer.rememberedValue()
                    // Each branch keeps its own remembered action inside its group, so switching
                    // branches builds a new one instead of reusing the other branch's action.
                    if (actionChanged || sentAction === empty) {
                        sentAction = SentMessageAction(message, lazyListState, onMessageLongClick)
                        composer.updateRememberedValue(sentAction)
                    }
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
                    composer.endReplaceGroup()
                }

                else -> {
                    // The empty group still opens and closes with its own key, so the slot
                    // structure stays balanced when no content is drawn.
                    composer.startReplaceGroup(-1473036888)
                    composer.endReplaceGroup()
                }
            }

            // This pairs with composer.startReusableNode() and runs after whichever state branch ran, including
            // the empty one.
            composer.endNode()
        } else {
            // Nothing above runs on this path: no remembered values are read and no node is
            // opened, so there is no endNode to pair.
            composer.skipToGroupEnd()
        }
    }
}
