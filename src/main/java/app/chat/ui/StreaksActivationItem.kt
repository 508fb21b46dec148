/*
 * Captures streak intro text, a countdown state and an activation type. When invoked as a lazy
 * item it draws StreaksIntroCard, mapping enabled to isActive, body to description and footer to
 * footerText; the scope is ignored.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.streaks.intro2.StreaksIntroCard
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import countdown.CountdownState

/**
 * The values are fixed at construction, so showing changed content needs a new instance.
 */
class StreaksActivationItem(
    private val enabled: Boolean,
    private val title: String,
    private val body: String?,
    private val subtitle: String,
    private val footer: String?,
    private val countdownState: CountdownState,
    private val activationType: StreaksActivationType
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        StreaksIntroCard(
            isActive = enabled,
            title = title,
            description = body,
            subtitle = subtitle,
            footerText = footer,
            countdownState = countdownState,
            activationType = activationType
        )
    }
}
