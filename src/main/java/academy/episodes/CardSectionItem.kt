/*
 * Renders one of two list items, picked by a kind tag that the constructors set: an episode
 * section built from a list, or a last-session summary column. Each branch asks the composer,
 * through shouldExecute, whether it must run, based on bits of the incoming flags; if not, it
 * skips to the end of its group. The session branch stacks a summary, spacer, stat card, spacer
 * and footer. It then shows either a loader or a delta text, each inside a replace group with its
 * own key so the composer can tell the two layouts apart.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.episodes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sections.LastSession
import app.sections.summary.DeltaText
import app.sections.summary.SessionSummary
import app.sections.summary.SessionSummaryFooter
import app.signup.ScreenHelpersKt
import app.ui.cards.LoadingIndicator
import app.ui.cards.StatCard
import app.ui.dimens.Dimens
import app.ui.palette.Palette
import app.ui.resources.ScreenHelper
import kotlin.jvm.functions.Function3

/**
 * The constructor is private so that only the two public constructors set kind, each pairing it
 * with the matching payload type; the casts in invoke rely on that pairing.
 */
internal class CardSectionItem private constructor(
    private val kind: Int,
    private val showDivider: Boolean,
    private val payload: Any,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Kind 0. Only the list's size reaches EpisodeSection, not its items.
     */
    constructor(showDivider: Boolean, episodes: List<*>) : this(0, showDivider, episodes)

    /**
     * Kind 1. Any kind other than 0 takes the session branch.
     */
    constructor(lastSession: LastSession, showDivider: Boolean) : this(1, showDivider, lastSession)

    override fun invoke(
        p1: Any,
        p2: Composer,
        p3: Int
    ) {
        if (kind == 0) {
            val episodes = payload as List<*>
            // Mask 0x11 keeps bits 0 and 4. For example, p3 = 16 gives 16, so parametersChanged is
            // false, while p3 = 0 or 17 makes it true.
            if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                EpisodeSection(showDivider, p2, episodes.size, 0)
            } else {
                p2.skipToGroupEnd()
            }
        } else {
            val lastSession = payload as LastSession
            if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                // One spacing value serves as both the column padding and the gaps between the
                // stacked cards.
                val spacing = Dimens.sizeSixteen
                Column(modifier = Modifier.padding(spacing)) {
                    SessionSummary(lastSession, p2, 0)
                    ScreenHelpersKt.emitLayoutNode(p2, Modifier.height(spacing))
                    StatCard(
                        Modifier.fillMaxWidth(),
                        lastSession.score,
                        Palette.highlight,
                        Palette.highlightBackground,
                        ScreenHelper.getStringResource(p2, 2131968451),
                        lastSession.score.toString(),
                        ScreenHelper.getStringResource(p2, 2131967320),
                        p2,
                        3462,
                    )
                    ScreenHelpersKt.emitLayoutNode(p2, Modifier.height(spacing))
                    SessionSummaryFooter(p2, 0)

                    // While loading, a loader replaces the result text, with its own top spacing
                    // instead of the regular gap.
                    if (lastSession.isLoading) {
                        // Each branch opens a replace group with a distinct key and closes it
                        // before the if ends, so the group structure stays balanced whichever path
                        // runs.
                        p2.startReplaceGroup(-1222491546)
                        ScreenHelpersKt.emitLayoutNode(p2, Modifier.height(Dimens.loaderTopSpacing))
                        LoadingIndicator(false, true, null, 0.0f, 0.0f, 0.0f, 0.0f, p2, 54, 124)
                        p2.endReplaceGroup()
                    } else {
                        p2.startReplaceGroup(-1222267571)
                        ScreenHelpersKt.emitLayoutNode(p2, Modifier.height(spacing))
                        // The status check is turned into a boolean here (true only when status
                        // equals 1), and showDivider is passed through from the constructor.
                        DeltaText(lastSession.result, 0, p2, lastSession.status == 1, showDivider)
                        p2.endReplaceGroup()
                    }
                }
            } else {
                p2.skipToGroupEnd()
            }
        }
    }

}
