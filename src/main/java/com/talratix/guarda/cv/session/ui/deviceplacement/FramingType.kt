/*
 * Enumerates five framing kinds: FRAMING_TYPE_ND plus upright, hand, standing and sitting.
 */
package com.talratix.guarda.cv.session.ui.deviceplacement

enum class FramingType {
    FRAMING_TYPE_ND, FRAMING_UPRIGHT, FRAMING_HAND, FRAMING_STANDING, FRAMING_SITTING;
}
