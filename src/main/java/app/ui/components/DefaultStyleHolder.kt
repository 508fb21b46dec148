/*
 * Holds one shared composable lambda whose body draws nothing and ignores both its Composer and
 * its Int argument.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultStyleHolder {
    /**
     * Created once with composableLambdaInstance and reused by every caller, so no new lambda is
     * allocated on recomposition.
     */
    val defaultStyle: ComposableLambda = composableLambdaInstance(
        -441630337,
        false,
        { _: Composer, _: Int -> }
    )
}
