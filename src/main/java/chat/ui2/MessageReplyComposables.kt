/*
 * Renders a preview of the message being replied to. A full-width box in the secondary background,
 * shaped by the theme's medium shape, holds a row with the reply content filling the spare width,
 * a spacer and a close icon button. The function folds each parameter's change state into a dirty
 * mask and runs the body only when something changed or recomposition is forced. It then registers
 * MessageReplyPreviewRestart so the composer can rerun it alone with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import buttons.AppIconButton
import colors.AppColors
import app.ui.dimens11.Dimens
import mention.MentionAnnotator
import model.MessageReply
import reply.ReplyContent
import app.theme.shape.RoundedCornerShapes as AppShapes
import t0.c0_2
import app.compose.screen.ThemeLocals

class MessageReplyComposables {
    companion object {
        @JvmStatic
        fun MessageReplyPreview(
            modifier: Modifier,
            messageReply: MessageReply,
            participants: List<*>,
            translationText: String?,
            userId: Long,
            onCloseClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            var userId = userId
            val group = composer.startRestartGroup(-1424090686)
            // Each parameter gets a pair of bits: the higher one means changed, the lower one
            // means same; e.g. an unchanged messageReply adds 16, a changed one 32, and
            // onCloseClick adds 131072 or 65536. userId is marked with 0x2000 without being
            // checked.
            val dirty = changed or 6 or (if (group.changed(messageReply)) 32 else 16) or
                (if (group.changed(participants)) 256 else 128) or (if (group.changedInstance(translationText)) 2048 else 1024) or
                0x2000 or (if (group.changed(onCloseClick)) 131072 else 65536)
            val usedModifier: Modifier
            // 0x12493 keeps bit 0 and the "same" bit of every slot, and 74898 is that mask without
            // bit 0. A skip is therefore possible only when no parameter changed and recomposition
            // is not forced; any changed parameter clears its "same" bit and the body runs.
            if (group.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                group.startDefaults()
                val companion = Modifier
                val flags: Int
                // Bit 0 of changed together with valid defaults means defaults were computed
                // before. In that case the defaults group is skipped and the caller's modifier is
                // kept.
                if ((changed and 1) != 0 && !group.defaultsInvalid) {
                    group.skipToGroupEnd()
                    // Clearing bits 13–15 drops the userId slot, so the later shifts forward only
                    // the other parameters' bits.
                    flags = dirty and 0xe000.inv()
                    usedModifier = modifier
                } else {
                    userId = (group.consume(ThemeLocals.colors) as AppColors).textHighlight
                    flags = dirty and 0xe000.inv()
                    usedModifier = companion
                }
                group.endDefaults()
                // Background and clip both use the theme's medium shape, so the fill and the
                // clipped content share the same outline.
                val fullWidth = usedModifier.fillMaxWidth(1.0f)
                val background = (group.consume(ThemeLocals.colors) as AppColors).backgroundSecondary
                val shapesLocal = ThemeLocals.shapes
                val outerModifier = DL.i_2.e(
                    fullWidth.background(background, (group.consume(shapesLocal) as AppShapes).medium),
                    (group.consume(shapesLocal) as AppShapes).medium,
                )

                // Outer layout node
                val outerPolicy = t0.i_2.d(Alignment.TopStart, false)
                val outerHash = group.T.hashCode()
                val outerLocals = group.S()
                val outerMaterialized = h1.j_2.c(group, outerModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                // The outer node is either created with nodeConstructor or reused, depending on
                // group.S. Its policy, locals and materialized modifier are then applied in that
                // order, and the key hash is rewritten only when group.S holds or the remembered
                // hash differs.
                group.startReusableNode()
                if (group.S) {
                    group.createNode(nodeConstructor)
                } else {
                    group.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                F1_2.c(group, setMeasurePolicy, outerPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                F1_2.c(group, setLocalMap, outerLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (group.S || group.rememberedValue() != outerHash) {
                    Y9.m_2.c(outerHash, group, outerHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
                F1_2.c(group, setModifier, outerMaterialized)

                // Inner layout node with the reply content and the close button
                val horizontalPadding = Dimens.replyHorizontalPadding
                val spacing = Dimens.replySpacing
                // replySpacing serves as both vertical padding here and the width of the gap
                // before the close button, keeping the two equal.
                val innerModifier = companion.padding(horizontal = horizontalPadding, vertical = spacing)
                val verticalAlignment = Alignment.CenterVertically
                // The row places children from the start and centers them vertically, so the reply
                // content and the icon line up.
                val innerPolicy = androidx.compose.foundation.layout.j_2.a(
                    Arrangement.Start,
                    verticalAlignment,
                    group,
                    48,
                )
                val innerHash = group.T.hashCode()
                val innerLocals = group.S()
                val innerMaterialized = h1.j_2.c(group, innerModifier)
                // The inner node repeats the outer node's create-or-reuse and setter order, using
                // its own policy, locals, modifier and hash.
                group.startReusableNode()
                if (group.S) {
                    group.createNode(nodeConstructor)
                } else {
                    group.useNode()
                }
                F1_2.c(group, setMeasurePolicy, innerPolicy)
                F1_2.c(group, setLocalMap, innerLocals)
                if (group.S || group.rememberedValue() != innerHash) {
                    Y9.m_2.c(innerHash, group, innerHash, setKeyHash)
                }
                F1_2.c(group, setModifier, innerMaterialized)
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = c0_2(1.0f, true)
                val sender = messageReply.sender
                // The reply text passes through MentionAnnotator with userId and participants
                // before ReplyContent shows it with the sender, attachment and translation.
                ReplyContent(
                    weight,
                    sender,
                    MentionAnnotator().annotate(userId, messageReply.text, participants),
                    messageReply.attachment,
                    messageReply.attachmentType,
                    translationText,
                    null,
                    group,
                    (flags shl 9) and 0x380000,
                    144,
                )
                AC.b_2.b(group, companion.width(spacing))
                // Shifting flags left by 6 moves onCloseClick's bits 16–18 to 22–24; e.g. 65536
                // becomes 0x400000, inside the 0x1c00000 mask.
                AppIconButton(
                    null, 2131231279, Dimens.iconSize, null, 0L, null, false, onCloseClick, false, false, null, group,
                    (flags shl 6) and 0x1c00000, 0, 1913,
                )
                group.X(true)
                group.X(true)
            } else {
                group.skipToGroupEnd()
                // On a skip the caller's modifier is kept, so a later restart reuses it.
                usedModifier = modifier
            }
            // The restart lambda captures usedModifier and the original changed value, so a rerun
            // starts from the same inputs.
            val scope = group.Z()
            if (scope != null) {
                scope.d = MessageReplyPreviewRestart(
                    usedModifier, messageReply, participants, translationText, userId, onCloseClick, changed,
                )
            }
        }
    }
}
