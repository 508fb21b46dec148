package app.chat.ui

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
 * Function3 dispatched on kind. 0 is the wizard header, 1 the disclaimer column, 2 the slot label
 * text, and any other value the info row.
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
                p1 as v0.f_2
                val composer = p2 as S0.o
                val changed = p3 as Int
                // Same flag rule as the other items: the check is false only when bit 4 of changed
                // is set and bit 0 is clear.
                if (composer.r(changed and 1, (changed and 17) != 16)) {
                    val horizontal = Dimens.spacingHorizontal
                    val vertical = Dimens.spacingVertical
                    val companion = h1.k_2.a_2.a
                    val modifier = t0.q0_2.g(companion, horizontal, vertical)
                    // The same strings local is read three times, once for each text taken from
                    // QuaviTixStringResources.
                    val strings = SyraLiaStrings.Local
                    SubtitleContent(
                        modifier,
                        (composer.N(strings) as QuaviTixStringResources).headerTitle,
                        (composer.N(strings) as QuaviTixStringResources).headerSubtitle,
                        J1.g_2.g(
                            composer,
                            (composer.N(strings) as QuaviTixStringResources).headerDescription
                        ),
                        null,
                        null,
                        null,
                        composer,
                        0,
                        112
                    )
                    // Emitted after the subtitle, so the section spacing comes below it.
                    emitLayoutNode(
                        composer,
                        t0.E0_2.f(companion, Dimens.spacingSection)
                    )
                } else {
                    composer.H()
                }
                Unit
            }
            1 -> {
                // This branch reads no change flags and rebuilds the column on every call. p3 is
                // cast only to enforce its type.
                p1 as k0.L_2
                val composer = p2 as S0.o
                p3 as Int
                val modifier = t0.E0_2.e(
                    h1.k_2.a_2.a,
                    1.0f
                )
                val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                    androidx.compose.foundation.layout.a_2.e,
                    h1.e_2.a_2.j,
                    composer,
                    6
                )
                val hash = composer.m().hashCode()
                val localMap = composer.p()
                val modifier2 = h1.j_2.c(
                    composer,
                    modifier
                )
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                // Emits the column's layout node inline
                if (composer.l() == null) {
                    D.a_2.i()
                }
                // The steps from composer.F() to composer.t() follow the same order as in the row
                // branch: measure policy, locals, key hash, then modifier, then the text child.
                composer.F()
                if (composer.h()) {
                    composer.G(constructor)
                } else {
                    composer.q()
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                // An equal value from composer.z() skips setCompositeKeyHash, unless composer.h()
                // is true.
                if (composer.h() || composer.z() != hash) {
                    CompositionOutlines.setCompositeKeyHash(hash, composer, hash, setHash)
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier2)
                val text = J1.g_2.g(composer, R.string.update_popup_disclaimer)
                val style = (composer.N(DesignLocals.typographySecondary) as DesignTypography).bodyStyle
                n3_2.b(
                    text,
                    null,
                    (composer.N(DesignLocals.colors) as DesignColors).textColor,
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
                // Every path after composer.F() reaches this call; keep it that way when adding
                // children.
                composer.t()
                Unit
            }
            2 -> {
                // Returns the label string instead of Unit, so this kind acts as a formatter for
                // an AvailableSlot.
                val slot = p1 as AvailableSlot
                val composer = p2 as S0.o
                p3 as Int
                composer.P(123779661)
                val apiKey = slot.timeKey
                var time: AvailableSlotTime? = null
                // Linear search; the first entry whose apiKey equals slot.timeKey wins. With no
                // match, key stays null and IntExtensions.orDefault(null) decides the resource.
                for (next in AvailableSlotTime.entries) {
                    if (next.apiKey == apiKey) {
                        time = next
                        break
                    }
                }
                val key: Int? = time?.labelKey
                val label = J1.g_2.g(
                    composer,
                    IntExtensions.orDefault(key)
                )
                // The result has the form "<label>: <formatted slot>".
                val string = label + ": " + slot.formatted()
                composer.I()
                string
            }
            else -> {
                // The image is emitted before the text, so it comes first in the row.
                p1 as t0.m_2
                val composer = p2 as S0.o
                val changed = p3 as Int
                if (composer.r(changed and 1, (changed and 17) != 16)) {
                    val modifier = t0.E0_2.c
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.e,
                        h1.e_2.a_2.n,
                        composer,
                        54
                    )
                    val hash = composer.m().hashCode()
                    val localMap = composer.p()
                    val modifier2 = h1.j_2.c(
                        composer,
                        modifier
                    )
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // Emits the row's layout node inline
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    // Here the hash and the extra property go through F1_2.a and F1_2.b, instead
                    // of the conditional setCompositeKeyHash used in the column branch.
                    F1_2.a(composer, hash, androidx.compose.ui.node.g_2.a_2.g)
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier2)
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
                    // The spacer width comes from CardDimens.iconTextSpacing and sits between the
                    // image and the description text.
                    val text = SpacerOutlines.spacerThenString(
                        h1.k_2.a_2.a,
                        spacing,
                        composer,
                        R.string.update_popup_description,
                        composer
                    )
                    val style = (composer.N(DesignLocals.typographyPrimary) as DesignTypography).bodyStyle
                    n3_2.b(
                        text,
                        null,
                        (composer.N(DesignLocals.colors) as DesignColors).textColor,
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
                    composer.t()
                } else {
                    composer.H()
                }
                Unit
            }
        }
    }
}
