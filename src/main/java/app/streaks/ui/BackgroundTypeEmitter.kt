/*
 * Reads the background type from the mutable state once and hands it to the callback, without
 * observing later changes.
 */
package app.streaks.ui

import androidx.compose.runtime.MutableState
import com.talratix.guarda.domain.streaks.BackgroundType

fun BackgroundTypeEmitter(
    onBackgroundChanged: (BackgroundType) -> Unit,
    backgroundState: MutableState<BackgroundType>
) {
    val value = backgroundState.value
    onBackgroundChanged.invoke(value)
}
