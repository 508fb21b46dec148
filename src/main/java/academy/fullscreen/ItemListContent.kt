/*
 * Renders one entry of a lazy list of player menu options: it reads the PlayerMenuOption at the
 * given index and draws it with renderPlayerMenuOption, tinted with a color filter. The tint is
 * the option's own color when it has one, otherwise the menuIconTint of the current AppColors.
 * When neither input changed, the item is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.fullscreen

import androidx.compose.runtime.Composer
import app.academy2.renderPlayerMenuOption
import app.compose.screen.ThemeLocals
import app.player3.PlayerMenuOption
import colors.AppColors
import graphics.BlendModeColorFilter
import lazy.LazyItemScope
class ItemListContent(
    val items: List<*>
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        val itemScope = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Bits 1-2 of changed describe the scope. When the caller left them at zero, the composer
        // is asked, giving 4 for a new instance and 2 for the same one. Bits 4-5 below do the same
        // for the index, giving 32 or 16.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked with 0x93 equals 146. For example, scope same
        // (2) plus index same (16) gives 18, which still runs unless the caller also set 128.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The cast fails if the list holds anything other than PlayerMenuOption at this index.
            val option = items.get(index) as PlayerMenuOption
            composer.startReplaceGroup(1326461595)
            val tintColor = option.tintColor
            val tint: Long
            // Fall back to the theme tint when the option has no own color
            if (tintColor == null) {
                composer.startReplaceGroup(458432321)
                tint = (composer.consume(ThemeLocals.LocalAppColors) as AppColors).menuIconTint
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(458431329)
                composer.endReplaceGroup()
                tint = tintColor.value.toLong()
            }
            renderPlayerMenuOption(
                option.icon,
                option.label,
                option.onPlayerMenuOptionClick,
                BlendModeColorFilter(tint, 5),
                0.0f,
                0,
                0L,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
