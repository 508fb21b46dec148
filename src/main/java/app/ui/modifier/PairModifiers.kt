package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.pair.actionBarPadding as pairActionBarPadding
import app.pair.clearFocusOnTap as pairClearFocusOnTap
import app.pair.noRippleClickable as pairNoRippleClickable
import app.pair.testTagged as pairTestTagged

// The shared modifiers of app.pair under the names their importers in this package use.

/** Tags the element for UI tests (app.pair.testTagged). */
fun Modifier.testTagged(tag: String?): Modifier = pairTestTagged(tag)

/** Tags the element for UI tests (app.pair.testTagged). */
fun Modifier.withTestTag(tag: String?): Modifier = pairTestTagged(tag)

/** Tags the element for UI tests when a tag is given (app.pair.testTagged). */
fun Modifier.optionalTestTag(tag: String?): Modifier = pairTestTagged(tag)

/** A click without ripple (app.pair.noRippleClickable). */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = pairNoRippleClickable(onClick = onClick)

/** Room for the action bar above the content (app.pair.actionBarPadding). */
fun Modifier.actionBarPadding(): Modifier = pairActionBarPadding()

/** Clears the focus on a tap on the element (app.pair.clearFocusOnTap). */
fun Modifier.clearFocusOnTap(focusManager: FocusManager): Modifier = pairClearFocusOnTap(focusManager)

/** A step screen's own content padding: room for the action bar (app.pair.actionBarPadding). */
fun Modifier.screenContentPadding(): Modifier = pairActionBarPadding()
