/*
 * Lays out a session's header and its exercise list inside a column scope, and the caller passes
 * in footerHeight. The header writes its measured pixel height into the shared headerHeight state
 * through onSizeChanged. That write triggers recomposition, and only then is the list composed,
 * with a top padding derived from that height. The list's bottom content padding equals
 * footerHeight, and its top content padding is Dimens.small plus Dimens.medium.
 */
package app.inject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.session.header.WelsaRoHeaderContent
import app.session.list.SessionExerciseItems
import app.ui.modifiers.widthFraction
import app.ui.dimens11.Dimens
import app.util.orZero
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.ui.components.RemoteImage

/**
 * Display the list of available exercises in the current session.
 * The list is placed below the header once the header height is known, and keeps room
 * for the sticky footer at its bottom.
 */
internal fun welsaRoFooter(
    session: CvSession,
    headerHeight: MutableIntState,
    therapistPhotoUrl: String,
    listState: LazyListState
): @Composable ColumnScope.(Dp) -> Unit = { footerHeight ->
    val spacing = Dimens.medium
    val headerModifier = Modifier
        .padding(top = spacing)
        .onSizeChanged(remember { { size: IntSize -> headerHeight.intValue = size.height } })
        .widthFraction(1.0f)

    WelsaRoHeaderContent(
        headerModifier,
        session.duration,
        session.exercisesByDifficulty?.exercises?.size.orZero(),
        null
    ) {
        // With no goal, both image descriptions fall back to empty text.
        val goal = session.goal
        RemoteImage(
            modifier = null,
            url = therapistPhotoUrl,
            contentDescription = goal?.description ?: "",
            placeholderContentDescription = goal?.title ?: ""
        )
    }

    if (headerHeight.intValue > 0) {
        // On the first pass headerHeight is still 0, so no list is composed until the header has
        // been measured. The measured height then goes through D.a_2.r, and Dimens.large is added
        // to it.
        LazyColumn(
            modifier = Modifier.padding(top = D.a_2.r(headerHeight.intValue) + Dimens.large),
            state = listState,
            contentPadding = PaddingValues(spacing, Dimens.small + spacing, spacing, footerHeight),
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = remember(session) { SessionExerciseItems(session, 2) }
        )
    }
}
