/*
 * Shows the streaks activation step as a full-size LazyColumn driven by the caller's list state,
 * so the list can also be scrolled from outside, as the pager does on page changes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.components4.rememberStartArrangement
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import countdown.CountdownState

@Composable
fun StreaksActivationStep(
    lazyListState: LazyListState,
    title: String,
    body: String?,
    subtitle: String,
    footer: String?,
    countdownState: CountdownState,
    type: StreaksActivationType,
    isActive: Boolean,
    isVisible: Boolean,
    onNextButtonClick: () -> Unit
) {

    val column = rememberStartArrangement()

    // The item content built by StreaksContent is rebuilt only when one of these parameters
    // changes; otherwise LazyColumn receives the same content across recompositions.
    val items = remember(
        isActive,
        title,
        body,
        subtitle,
        footer,
        countdownState,
        type,
        isVisible,
        onNextButtonClick
    ) {
        StreaksContent(
            isActive = isActive,
            title = title,
            body = body,
            subtitle = subtitle,
            footer = footer,
            countdownState = countdownState,
            type = type,
            isVisible = isVisible,
            onNextButtonClick = onNextButtonClick,
        )
    }

    // Using the caller's lazyListState lets the pager's page-change effect scroll this list back
    // to the top.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = column,
        content = items
    )
}
