package wearable.utils

import app.layout.RemappingEncoder

/**
 * Passes the slot straight to RemappingEncoder, with no state of its own.
 */
class FixedSlotState(slot: Int) : RemappingEncoder(slot)
