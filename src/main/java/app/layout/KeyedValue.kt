package app.layout

import modifier.Modifier2

/**
 * Pairs a key with its value; ValueSlot reads both through current.
 */
interface KeyedValue<T> : Modifier2.Element {
    val key: KeyedFunctionImpl<T>
    val value: T
}
