/*
 * Builds a two-item list body. invoke makes two LazyListScope.a calls, each with its own key and
 * ComposableLambda. The first is a StreaksActivationItem holding the texts, countdown state and
 * activation type. The second is a StreaksActivationFooter holding onClick and isVisible.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import countdown.CountdownState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * isActive, the four texts, activation and activationType go only to the first item; onClick and
 * isVisible go only to the footer.
 */
class StreaksContent(
    @JvmField val isActive: Boolean,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val actionLabel: String?,
    @JvmField val activation: CountdownState?,
    @JvmField val activationType: StreaksActivationType?,
    @JvmField val isVisible: Boolean,
    @JvmField val onClick: Function0<Unit>?,
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?,
    ): Any? {
        val scope = p1 as LazyListScope
        LazyListScope.a(
            scope,
            null,
            ComposableLambda(
                2086367781,
                StreaksActivationItem(
                    isActive,
                    title,
                    subtitle,
                    description,
                    actionLabel,
                    activation,
                    activationType
                ),
                true
            ),
            3
        )
        // The footer call comes after the activation item call, so it is second in order.
        LazyListScope.a(
            scope,
            null,
            ComposableLambda(
                998625692,
                StreaksActivationFooter(onClick, isVisible),
                true
            ),
            3
        )
        return Unit
    }
}
