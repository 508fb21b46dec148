/*
 * Holds a shared composable lambda built around a ChatIconLambda instance.
 */
package app.ui8

import androidx.compose.runtime.internal.ComposableLambda
import app.chat.ui.ChatIconLambda

object AnimationDefaults {
    val spec = ComposableLambda(-428466664, ChatIconLambda(0.toByte(), 3), false)
}
