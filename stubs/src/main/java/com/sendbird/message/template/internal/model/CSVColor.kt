// Stand-in for the Sendbird message-template library (not served): a color given as
// comma-separated hex values (one per theme), kept as the text it came in.
package com.sendbird.message.template.internal.model

class CSVColor(private val colors: String) {
    fun getColorHexString(): String = colors
}
