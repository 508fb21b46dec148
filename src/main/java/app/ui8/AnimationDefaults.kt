package app.ui8

import a1.i_2
import app.chat.ui.ChatIconLambda

/**
 * Kotlin creates spec once, on first access, and shares it afterwards.
 */
object AnimationDefaults {
    val spec = i_2(-428466664, ChatIconLambda(0.toByte(), 3), false)
}
