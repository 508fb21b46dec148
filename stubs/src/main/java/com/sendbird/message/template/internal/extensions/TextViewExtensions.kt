// Stand-in for the Sendbird message-template library (not served): sets a text view's font
// style (Typeface.NORMAL, BOLD, ...) on its current typeface.
package com.sendbird.message.template.internal.extensions

import android.widget.TextView

internal fun TextView.setTypeface(style: Int) {
    setTypeface(typeface, style)
}
