package app.workout.preview

import androidx.navigation.NavDeepLinkDslBuilder
import kotlin.jvm.functions.Function1

object EmptyConfigAction : Function1<NavDeepLinkDslBuilder, Unit> {
    /**
     * Ignores its argument; fits wherever a NavDeepLinkDslBuilder callback must be supplied.
     */
    override fun invoke(p1: NavDeepLinkDslBuilder) {
    }
}
