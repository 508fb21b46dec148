/*
 * Modifier element pairing a KeyedFunctionImpl key with a value, read by ValueSlot.
 */
package app.layout

import androidx.compose.ui.Modifier


interface KeyedValue<T> : Modifier.Element {
    val key: KeyedFunctionImpl<T>
    val value: T
}
