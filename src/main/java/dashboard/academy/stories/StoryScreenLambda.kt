/*
 * Picks one of seven bodies by kind for a two-argument call; most draw a composable with the
 * Composer passed first. Kinds 0, 1 and the default draw a fixed piece, passing
 * updateChangedFlags(1). Kinds 2 and 5 draw a placeholder image or a loader, coloured from
 * LocalAppColors. Kind 3 returns a message's uuid, and kind 4 combines two values built from the
 * indent's a and b.
 */
package dashboard.academy.stories

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderLoader
import app.ui.image.PlaceholderSize
import chat.message2.Message2
import divider.StoryFullScreenDivider
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalAppColors
import toolbar.AcademyStoryToolbar

class StoryScreenLambda(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is ignored and only kind is kept.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                (p1 as Composer)
                StorySkeletonScreen(p1, updateChangedFlags(1))
                Unit
            }
            1 -> {
                (p1 as Composer)
                StoryFullScreenDivider(p1, updateChangedFlags(1))
                Unit
            }
            2 -> {
                (p1 as Composer)
                val changed = p2 as Int
                // Draws only when p1.r accepts the low bits of changed, where the second argument
                // is false for changed = 2. Otherwise p1.H() is called and nothing is drawn.
                if (p1.r(changed and 1, (changed and 3) != 2)) {
                    val size = PlaceholderSize.Large
                    val colors = LocalAppColors
                    PlaceholderImage(
                        null,
                        size,
                        0,
                        null,
                        (p1.N(colors) as AppColors).placeholderTint,
                        (p1.N(colors) as AppColors).placeholderBackground,
                        p1,
                        0,
                        13,
                    )
                } else {
                    p1.H()
                }
                Unit
            }
            3 -> {
                (p1 as Int)
                (p2 as Message2)
                // The Int argument is ignored and the message's uuid is the result.
                p2.uuid
            }
            4 -> {
                val scope = p1 as e1.p_2
                val indent = p2 as X1.l_2
                val saver = androidx.compose.ui.text.E_2.w
                BK.e_2.c(
                    androidx.compose.ui.text.E_2.a(a2.n_2(indent.a), saver, scope),
                    androidx.compose.ui.text.E_2.a(a2.n_2(indent.b), saver, scope),
                )
            }
            5 -> {
                (p1 as Composer)
                val changed = p2 as Int
                if (p1.r(changed and 1, (changed and 3) != 2)) {
                    // Uses the same changed-bit check as kind 2, but draws a loader tinted with
                    // loaderColor.
                    PlaceholderLoader(null, null, (p1.N(LocalAppColors) as AppColors).loaderColor, 0L, null, p1, 0, 27)
                } else {
                    p1.H()
                }
                Unit
            }
            else -> {
                (p1 as Composer)
                AcademyStoryToolbar(p1, updateChangedFlags(1))
                Unit
            }
        }
    }
}
