/*
 * Holds one shared composable lambda, built once from ThemedContentLambda.
 */
package app.chat.ui3

import androidx.compose.runtime.internal.ComposableLambda
import app.about.ThemedContentLambda

internal object ChatDefaults{
  internal val lambda: ComposableLambda = ComposableLambda(68596074, ThemedContentLambda(0.toByte(), 2), false)
}
