/*
 * Holds one shared composable lambda that shows a label through TextLabelContent.
 */
package app.form

import androidx.compose.runtime.Composable

object ComposableSingletons {
    val LabelLambda: @Composable (String) -> Unit = { label ->
        TextLabelContent(label = label)
    }
}
