/*
 * Holds two separate V_2 locals, each built from its own LazySerializerProvider(1).
 */
package app.ui.compose4

import S0.V_2
import app.onboarding.navigation.LazySerializerProvider

object LocalsHolder {
  val primaryLocal =
    V_2<Any?>(
      LazySerializerProvider(1)
    )

  val secondaryLocal =
    V_2<Any?>(
      LazySerializerProvider(1)
    )
}
