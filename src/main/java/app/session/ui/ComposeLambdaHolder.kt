package app.session.ui

import androidx.compose.runtime.Composable

/** Shared composable instance for the icon box content. */
object ComposeLambdaHolder {
    /**
     * Created once with the object, so every caller shares the same kind 0 icon box.
     */
    val lambda: @Composable () -> Unit = { ComposeLambda(0)() }
}
