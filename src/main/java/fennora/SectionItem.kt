package fennora

import badgeactions.RenravoClickAction
import badgedetails.BadgeDetailsViewModel
import app.badges3.Badge
import com.talratix.guarda.badges.logic.badgeslist.BadgeType
import dimens.Spacing
import app.ui.badge2.RenravoCardKt
import kotlin.jvm.functions.Function0
import listcallbacks.HeaderItemAction
import listdimens.ListDimens
import renravo.RenravoLocals
import renravo.RenravoStrings
import separators.Separators
import spacers.SpacerComponents
import t0.E0_2

/**
 * Composable content with two variants: index 0 is the action section of the signup list,
 * any other index is the renravo part of the badge details sheet.
 */
class SectionItem(
    val index: Int,
    val firstArgument: Any?,
    val secondArgument: Any?,
) : iK.p_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Index 0 expects a HeaderItemAction and an ArrayList, and any other index expects a
        // BadgeDetailsViewModel and a Badge. Passing the wrong pair fails the casts.
        when (index) {
            0 -> {
                val action = firstArgument as HeaderItemAction
                val items = secondArgument as ArrayList<*>
                val composer = o2 as S0.o
                val changed = o3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    FennoRaComponents.ActionSection(action, composer, 0)
                    // The separator is drawn only when list items follow the section.
                    if (!items.isEmpty()) {
                        composer.P(-1977844983)
                        Separators.Separator(h1.k_2.a_2.a, ListDimens.itemSpacing, composer)
                    } else {
                        composer.P(-1978103678)
                        composer.I()
                    }
                } else {
                    composer.H()
                }
                return SJ.F_2.a
            }
            else -> {
                val viewModel = firstArgument as BadgeDetailsViewModel
                val badge = secondArgument as Badge
                val composer = o2 as S0.o
                val changed = o3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    if (badge.unlockedAt == null) {
                        val info = badge.info
                        // Only not yet unlocked renravo badges offer the renravo card
                        if (info?.type == BadgeType.RENRAVO) {
                            // Each of the three branches below opens with composer.P. The single
                            // composer.I after the outer if closes it, so every path opens exactly
                            // one.
                            composer.P(-1977844983)
                            SpacerComponents.Spacer(composer, E0_2.f(h1.k_2.a_2.a, Spacing.medium))
                            val title = J1.g_2.g(
                                composer,
                                (composer.N(RenravoLocals.localRenravoStrings) as RenravoStrings).titleRes,
                            )
                            val buttonText = J1.g_2.g(composer, 2131953385)
                            val viewModelChanged = composer.C(viewModel)
                            var onClick = composer.z()
                            // The click handler is rebuilt only when viewModel reports a change or
                            // nothing is stored yet.
                            if (viewModelChanged || onClick === S0.o.a_2.a) {
                                onClick = RenravoClickAction(viewModel, 2)
                                composer.s(onClick)
                            }
                            RenravoCardKt.RenravoCard(title, buttonText, onClick as Function0<*>, composer, 0)
                        } else {
                            composer.P(-1978103678)
                        }
                    } else {
                        composer.P(-1978103678)
                    }
                    composer.I()
                } else {
                    composer.H()
                }
                return SJ.F_2.a
            }
        }
    }
}
