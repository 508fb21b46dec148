/*
 * Callback object that writes each received BackgroundType into shared Compose state, but only if
 * animateBackground was true when it was constructed. Otherwise every call does nothing.
 */
package app.streaks.ui

import androidx.compose.runtime.MutableState
import com.talratix.guarda.domain.streaks.BackgroundType

class BackgroundTypeLambda(
    private val backgroundTypeState: MutableState<BackgroundType?>,
    private val animateBackground: Boolean,
) : (BackgroundType) -> Unit {

    override fun invoke(backgroundType: BackgroundType) {
        if (animateBackground) {
            backgroundTypeState.value = backgroundType
        }
    }
}
