/*
 * Lazy-list item that shows, by kind, either the series section with a title or a header row with
 * a localized heading. When the list is not opened from academy home, the header row also shows an
 * episode count badge. The payload is cast to String for kind 0 and to List for every other kind,
 * so the caller must pair them. Both branches let the composer skip the call when the flags allow
 * it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.episodes

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.badges.EpisodeCountBadge
import app.ui.dimens.Dimens
import app.ui.resources.ScreenHelper
import kotlin.jvm.functions.Function3

internal class ListSectionItem(
    private val kind: Int,
    private val payload: Any,
    private val fromAcademyHome: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // kind 0: series section with a title; otherwise: episodes header with its count
        if (kind == 0) {
            val sectionTitle = payload as String
            if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                SeriesSection(0, p2, sectionTitle, fromAcademyHome)
            } else {
                p2.skipToGroupEnd()
            }
        } else {
            // Only the list's size is used, for the count badge.
            val episodesList = payload as List<*>
            if (p2.shouldExecute(parametersChanged = (p3 and 0x11) != 16, flags = p3 and 1)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Dimens.sizeSixteen, top = Dimens.sectionTopPadding, end = Dimens.sizeSixteen),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    val text = ScreenHelper.getStringResource(p2, R.string.sessions_episodes_header_title)
                    // Typography and colours come from theme composition locals, so they follow
                    // whichever theme is provided above this item.
                    val style = p2.consume(ThemeLocals.typography).bodyMedium
                    Text(
                        text = text,
                        color = p2.consume(ThemeLocals.colors).headerText,
                        style = style,
                    )
                    // Both branches open a replace group with a different key, and the
                    // academy-home group stays empty, so the composer sees a different group when
                    // the badge is shown.
                    if (!fromAcademyHome) {
                        p2.startReplaceGroup(-1977844983)
                        EpisodeCountBadge(episodesList.size, p2, 0)
                    } else {
                        p2.startReplaceGroup(-1978103678)
                    }
                    // Closes whichever of the two groups was opened above.
                    p2.endReplaceGroup()
                }
            } else {
                p2.skipToGroupEnd()
            }
        }
    }

}
