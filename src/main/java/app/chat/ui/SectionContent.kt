/*
 * Supplies four bodies selected by kind. Kind 0 is a lazy-list header built from the header texts
 * in QuaviTixStringResources, followed by a spacer node. Kind 1 is AnimatedVisibility content that
 * emits one layout node holding the disclaimer text. Kind 2 turns an AvailableSlot into a label
 * string. Any other kind is Box content that emits a node holding an image and the description
 * text. Kinds 1 and 3 configure their node by hand: measure policy, locals, key hash and modifier
 * before the children, then endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import app.booking.slot.AvailableSlot
import app.signup.emitLayoutNode
import app.ui.components.SubtitleContent
import cards.CardDimens
import colors.DesignColors
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.calendar.AvailableSlotTime
import composition.CompositionOutlines
import extensions.IntExtensions
import kotlin.jvm.functions.Function3
import locals.DesignLocals
import outlines.SpacerOutlines
import spacing.Dimens
import typography.DesignTypography
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings

/**
 * Values above 2, and all negative values, take the Box branch.
 */
class SectionContent(
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (this.kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val horizontal = Dimens.spacingHorizontal
                    val vertical = Dimens.spacingVertical
                    val companion = Modifier
                    val modifier = companion.padding(horizontal = horizontal, vertical = vertical)
                    // The same strings local is read three times, once for each text taken from
                    // QuaviTixStringResources.
                    val strings = SyraLiaStrings.Local
                    // Title and subtitle go to SubtitleContent as read from the strings object,
                    // while the description is first passed through J1.g_2.g with the composer.
                    SubtitleContent(
                        modifier,
                        (composer.consume(strings) as QuaviTixStringResources).headerTitle,
                        (composer.consume(strings) as QuaviTixStringResources).headerSubtitle,
                        J1.g_2.g(
                            composer,
                            (composer.consume(strings) as QuaviTixStringResources).headerDescription
                        ),
                        null,
                        null,
                        null,
                        composer,
                        0,
                        112
                    )
                    // The section-height node is emitted after SubtitleContent, so it follows the
                    // header text.
                    emitLayoutNode(
                        composer,
                        companion.height(Dimens.spacingSection)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // This branch has no skip check; it rebuilds the node on every invocation and only
                // casts p3.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val modifier = Modifier.fillMaxWidth(1.0f)
                // Arrangement.Center with Alignment.Top and flags 6 produce the measure policy
                // stored on the node below.
                val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                    Arrangement.Center,
                    Alignment.Top,
                    composer,
                    6
                )
                // The key hash, the local map and the modifier are read before the node starts,
                // because the setters that follow need them.
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier2 = h1.j_2.c(
                    composer,
                    modifier
                )
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                // Emits the column's layout node inline
                if (composer.applier == null) {
                    D.a_2.i()
                }
                // The steps from composer.startReusableNode() to composer.endNode() follow the same order as in the row
                // branch: measure policy, locals, key hash, then modifier, then the text child.
                composer.startReusableNode()
                // When inserting, a new node is created from constructor; otherwise the existing
                // node at this position is reused, and the setters below update it.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                // An equal value from composer.rememberedValue() skips setCompositeKeyHash, unless composer.inserting
                // is true.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    CompositionOutlines.setCompositeKeyHash(hash, composer, hash, setHash)
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier2)
                // The disclaimer text uses the secondary typography's bodyStyle and the theme's
                // text colour.
                val text = J1.g_2.g(composer, R.string.update_popup_disclaimer)
                val style = (composer.consume(DesignLocals.typographySecondary) as DesignTypography).bodyStyle
                n3_2.b(
                    text,
                    null,
                    (composer.consume(DesignLocals.colors) as DesignColors).textColor,
                    0L,
                    null,
                    0L,
                    null,
                    X1.g_2(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    3120,
                    54778
                )
                // Every path after composer.startReusableNode() reaches this call; keep it that way when adding
                // children.
                composer.endNode()
                Unit
            }
            2 -> {
                // Kind 2 is not a UI body: it returns a String. The work sits inside a replace
                // group so that the string read keeps a stable slot.
                val slot = p1 as AvailableSlot
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceGroup(123779661)
                val apiKey = slot.timeKey
                var time: AvailableSlotTime? = null
                // Linear search for the first entry whose apiKey equals slot.timeKey; when nothing
                // matches, time stays null.
                for (next in AvailableSlotTime.entries) {
                    if (next.apiKey == apiKey) {
                        time = next
                        break
                    }
                }
                // A null key goes to IntExtensions.orDefault, so an unknown timeKey still yields a
                // label. For example, label L and formatted text F give "L: F".
                val key: Int? = time?.labelKey
                val label = J1.g_2.g(
                    composer,
                    IntExtensions.orDefault(key)
                )
                val string = label + ": " + slot.formatted()
                composer.endReplaceGroup()
                string
            }
            else -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Unlike kind 1, this branch may skip to the group end when the flags report no
                // change.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val modifier = Modifier.fillMaxSize()
                    // Arrangement.Center with Alignment.CenterHorizontally and flags 54 produce
                    // the policy for this full-size node.
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Center,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier2 = h1.j_2.c(
                        composer,
                        modifier
                    )
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // Emits the row's layout node inline
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    // Here the key hash is written through F1_2.a, with a further F1_2.b step
                    // after it. Kind 1 instead compares rememberedValue against the hash itself.
                    F1_2.a(composer, hash, androidx.compose.ui.node.g_2.a_2.g)
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier2)
                    // The image from R.drawable.bg_info_dialog is the first child, emitted before
                    // the description text.
                    n0.d0_2.a(
                        J1.d_2.a(R.drawable.bg_info_dialog, composer, 0),
                        "",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        124
                    )
                    val spacing = CardDimens.iconTextSpacing
                    // spacerThenString receives Modifier, the icon-text spacing and the
                    // description resource; its result is the text handed to n3_2.b.
                    val text = SpacerOutlines.spacerThenString(
                        Modifier,
                        spacing,
                        composer,
                        R.string.update_popup_description,
                        composer
                    )
                    val style = (composer.consume(DesignLocals.typographyPrimary) as DesignTypography).bodyStyle
                    n3_2.b(
                        text,
                        null,
                        (composer.consume(DesignLocals.colors) as DesignColors).textColor,
                        0L,
                        null,
                        0L,
                        null,
                        X1.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65018
                    )
                    // endNode pairs with startReusableNode above and sits inside the execute
                    // branch, so the skip path never closes a node it did not open.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
