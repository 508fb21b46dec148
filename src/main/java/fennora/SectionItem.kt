/*
 * Composes one of two pieces of content chosen by the index given at construction, casting the two
 * stored arguments to the types that variant needs. Index 0 draws the action section, with a
 * separator after it only when the item list is non-empty. Any other index shows a spacer and a
 * renravo card with a remembered click handler, but only for a badge that is not yet unlocked and
 * whose info type is RENRAVO. Both variants skip their group when the composer reports no work.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import badgeactions.RenravoClickAction
import badgedetails.BadgeDetailsViewModel
import app.badges3.Badge
import com.talratix.guarda.badges.logic.badgeslist.BadgeType
import spacing.Spacing
import app.ui.badge2.RenravoCardKt
import kotlin.jvm.functions.Function0
import listcallbacks.HeaderItemAction
import listdimens.ListDimens
import renravo.RenravoLocals
import renravo.RenravoStrings
import separators.Separators
import spacers.SpacerComponents
/**
 * Composable content with two variants: index 0 is the action section of the signup list,
 * any other index is the renravo part of the badge details sheet.
 */
class SectionItem(
    val index: Int,
    val firstArgument: Any?,
    val secondArgument: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (index) {
            0 -> {
                val action = firstArgument as HeaderItemAction
                val items = secondArgument as ArrayList<*>
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    FennoRaComponents.ActionSection(action, composer, 0)
                    // When the list is empty, only an empty replace group is emitted, so both
                    // outcomes still produce a matching group in the composer.
                    if (!items.isEmpty()) {
                        composer.startReplaceGroup(-1977844983)
                        Separators.Separator(Modifier, ListDimens.itemSpacing, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1978103678)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val viewModel = firstArgument as BadgeDetailsViewModel
                val badge = secondArgument as Badge
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The unlocked case and the non-RENRAVO case open the same empty replace group
                    // key and close it with the shared endReplaceGroup below, so the structure
                    // stays consistent when no card is shown.
                    if (badge.unlockedAt == null) {
                        val info = badge.info
                        // Only not yet unlocked renravo badges offer the renravo card
                        if (info?.type == BadgeType.RENRAVO) {
                            composer.startReplaceGroup(-1977844983)
                            SpacerComponents.Spacer(composer, Modifier.height(Spacing.medium))
                            // The title resource comes from the RenravoStrings composition local,
                            // so it follows whatever that local provides, while the button text
                            // uses a fixed resource.
                            val title = J1.g_2.g(
                                composer,
                                (composer.consume(RenravoLocals.localRenravoStrings) as RenravoStrings).titleRes,
                            )
                            val buttonText = J1.g_2.g(composer, 2131953385)
                            // The click handler captures the view model, so it is rebuilt only
                            // when a different view model instance arrives or the slot is still
                            // empty.
                            val viewModelChanged = composer.changed(viewModel)
                            var onClick = composer.rememberedValue()
                            if (viewModelChanged || onClick === Composer.Empty) {
                                onClick = RenravoClickAction(viewModel, 2)
                                composer.updateRememberedValue(onClick)
                            }
                            RenravoCardKt.RenravoCard(title, buttonText, onClick as Function0<*>, composer, 0)
                        } else {
                            composer.startReplaceGroup(-1978103678)
                        }
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
