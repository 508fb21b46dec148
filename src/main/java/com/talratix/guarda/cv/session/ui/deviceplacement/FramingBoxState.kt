/*
 * Lists the three display states of the framing box, from hidden to position done.
 */
package com.talratix.guarda.cv.session.ui.deviceplacement

enum class FramingBoxState { HIDE_BOX, SHOW_BOX, POSITION_DONE }
