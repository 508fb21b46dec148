package chat.ui2

import S0.F1_2
import buttons.AppIconButton
import colors.AppColors
import app.ui.dimens11.Dimens
import mention.MentionAnnotator
import model.MessageReply
import reply.ReplyContent
import shapes.AppShapes
import t0.E0_2
import t0.c0_2
import t0.q0_2
import app.compose.screen.ThemeLocals

class MessageReplyComposables {
    companion object {
        @JvmStatic
        fun MessageReplyPreview(
            modifier: h1.k_2,
            messageReply: MessageReply,
            participants: List<*>,
            translationText: String?,
            userId: Long,
            onCloseClick: () -> Unit,
            composer: S0.o,
            changed: Int,
        ) {
            // userId may be replaced in the default branch, and the restart receives the replaced
            // value.
            var userId = userId
            val group = composer.j(-1424090686)
            // Each argument adds one of two bits: 32 or 16 for messageReply, 256 or 128 for
            // participants, 2048 or 1024 for translationText, and 131072 or 65536 for
            // onCloseClick. 6 and 0x2000 are always set.
            val dirty = changed or 6 or (if (group.C(messageReply)) 32 else 16) or
                (if (group.C(participants)) 256 else 128) or (if (group.O(translationText)) 2048 else 1024) or
                0x2000 or (if (group.C(onCloseClick)) 131072 else 65536)
            val usedModifier: h1.k_2
            // This is false only when bits 0x12493 equal 74898, meaning every argument took its
            // lower bit and bit 1 of changed is clear.
            if (group.r(dirty and 1, (0x12493 and dirty) != 74898)) {
                group.y0()
                val companion = h1.k_2.a_2.a
                val flags: Int
                // The given modifier is kept only when bit 1 of changed is set and f0() is false.
                // Otherwise modifier becomes the companion and userId becomes textHighlight.
                if ((changed and 1) != 0 && !group.f0()) {
                    group.H()
                    // 0xe000 is userId's slot, and it is cleared because userId may have been
                    // replaced.
                    flags = dirty and 0xe000.inv()
                    usedModifier = modifier
                } else {
                    userId = (group.N(ThemeLocals.colors) as AppColors).textHighlight
                    flags = dirty and 0xe000.inv()
                    usedModifier = companion
                }
                group.Y()
                val fullWidth = E0_2.e(usedModifier, 1.0f)
                val background = (group.N(ThemeLocals.colors) as AppColors).backgroundSecondary
                val shapesLocal = ThemeLocals.shapes
                val outerModifier = DL.i_2.e(
                    n0.n_2.c(fullWidth, background, (group.N(shapesLocal) as AppShapes).medium),
                    (group.N(shapesLocal) as AppShapes).medium,
                )

                // Outer layout node
                val outerPolicy = t0.i_2.d(h1.e_2.a_2.a, false)
                val outerHash = group.T.hashCode()
                val outerLocals = group.S()
                val outerMaterialized = h1.j_2.c(group, outerModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                group.F()
                if (group.S) {
                    group.G(nodeConstructor)
                } else {
                    group.q()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                F1_2.c(group, setMeasurePolicy, outerPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                F1_2.c(group, setLocalMap, outerLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written on insert or when the stored value differs from
                // outerHash.
                if (group.S || group.z() != outerHash) {
                    Y9.m_2.c(outerHash, group, outerHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
                F1_2.c(group, setModifier, outerMaterialized)

                // Inner layout node with the reply content and the close button
                val horizontalPadding = Dimens.replyHorizontalPadding
                val spacing = Dimens.replySpacing
                val innerModifier = q0_2.g(companion, horizontalPadding, spacing)
                val verticalAlignment = h1.e_2.a_2.k
                val innerPolicy = androidx.compose.foundation.layout.j_2.a(
                    androidx.compose.foundation.layout.a_2.a,
                    verticalAlignment,
                    group,
                    48,
                )
                val innerHash = group.T.hashCode()
                val innerLocals = group.S()
                val innerMaterialized = h1.j_2.c(group, innerModifier)
                group.F()
                if (group.S) {
                    group.G(nodeConstructor)
                } else {
                    group.q()
                }
                F1_2.c(group, setMeasurePolicy, innerPolicy)
                F1_2.c(group, setLocalMap, innerLocals)
                if (group.S || group.z() != innerHash) {
                    Y9.m_2.c(innerHash, group, innerHash, setKeyHash)
                }
                F1_2.c(group, setModifier, innerMaterialized)
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = c0_2(1.0f, true)
                val sender = messageReply.sender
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
                AC.b_2.b(group, E0_2.r(companion, spacing))
                // Shifts onCloseClick's bits 0x70000 up to 0x1c00000, so 131072 becomes 0x800000.
                AppIconButton(
                    null, 2131231279, Dimens.iconSize, null, 0L, null, false, onCloseClick, false, false, null, group,
                    (flags shl 6) and 0x1c00000, 0, 1913,
                )
                group.X(true)
                group.X(true)
            } else {
                group.H()
                // When skipped, the given modifier is the one handed to the restart.
                usedModifier = modifier
            }
            val scope = group.Z()
            if (scope != null) {
                // The restart gets the caller's changed, not dirty.
                scope.d = MessageReplyPreviewRestart(
                    usedModifier, messageReply, participants, translationText, userId, onCloseClick, changed,
                )
            }
        }
    }
}
