/*
 * Builds a full-size scaffold bound to the given list state, whose top bar is a JobHandle made
 * from the step, title, visibility flags and the two click callbacks.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import arrangement.rememberStartArrangement
import layout.SizeModifiers
import lazylist.LazyListState
import lazylist.Scaffold

@Composable
fun NavigationBar(
    lazyListState: LazyListState,
    title: String,
    step: Int,
    showProgress: Boolean,
    showSubtitle: Boolean,
    onWeeklyRemindersButtonClick: () -> Unit,
    onNextButtonClick: () -> Unit,
    showSkip: Boolean
) {
    Scaffold(
        modifier = SizeModifiers.fillMaxSize,
        state = lazyListState,
        verticalArrangement = rememberStartArrangement(),
        topBar = remember(
            title,
            step,
            showProgress,
            showSkip,
            onWeeklyRemindersButtonClick,
            showSubtitle,
            onNextButtonClick
        ) {
            // The top bar is remembered on all seven inputs, so any changed value rebuilds it,
            // including a new callback instance. Arguments go in positionally, in an order unlike
            // this function's parameters, so changing either signature needs care.
            JobHandle(
                step,
                showSubtitle,
                title,
                showSkip,
                onWeeklyRemindersButtonClick,
                showProgress,
                onNextButtonClick
            )
        }
    )
}
