/*
 * Exposes a remapper that defaults to EmptySlot.instance, which matches no key.
 */
package app.layout

import androidx.compose.ui.node.j_2

interface RemapperProvider : j_2 {

    val remapper: RemappingEncoder
        get() = EmptySlot.instance
}
