/*
 * Exposes one AppUtilsKt instance, created when the object loads, as a static field.
 */
package net.ralbebex

import app.util.AppUtilsKt

object SharedDefaults {
    @JvmField
    val strict: AppUtilsKt = AppUtilsKt()
}
