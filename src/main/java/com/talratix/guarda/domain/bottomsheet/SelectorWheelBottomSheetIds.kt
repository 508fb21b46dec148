/*
 * Enumerates the two identifiers, HEIGHT and WEIGHT, with no extra data attached.
 */
package com.talratix.guarda.domain.bottomsheet

enum class SelectorWheelBottomSheetIds {
    HEIGHT,
    WEIGHT
}
