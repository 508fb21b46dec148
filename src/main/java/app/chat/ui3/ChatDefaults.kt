package app.chat.ui3

import a1.i_2
import app.about.ThemedContentLambda

internal object ChatDefaults{
  /**
   * Kept in an object so every use shares this one instance.
   */
  internal val lambda: i_2 = i_2(68596074, ThemedContentLambda(0.toByte(), 2), false)
}
