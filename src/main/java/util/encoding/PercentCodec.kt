/*
 * Percent-encodes and decodes ranges of a string through UTF-8. Both functions first scan the
 * range and return a plain substring when nothing needs changing; at the first character that
 * does, they copy the untouched prefix into a BufferedSource2 and rebuild the rest code point by
 * code point. isPercentEncodedAt lets the encoder leave existing %XX triples alone.
 */
package util.encoding

import buffer.BufferedSource2
import text.parseHexDigit

/**
 * Uppercase digits, so encoded bytes come out as, for example, %C3 and not %c3.
 */
internal val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

/**
 * Returns the substring in [startIndex, endIndex) with every code point that may not stand
 * unencoded replaced by its UTF-8 percent-encoded form.
 */
internal fun String.percentEncode(
    startIndex: Int = 0,
    endIndex: Int = length,
    charset: String,
    spaceToPlus: Boolean = false,
    alwaysEncodeMarks: Boolean = false,
    plusIsSpace: Boolean,
    unsafeNonAscii: Boolean = false,
): String {
    var i = startIndex
    while (i < endIndex) {
        val codePoint = codePointAt(i)

        // With spaceToPlus false every '%' is encoded; with spaceToPlus and alwaysEncodeMarks both
        // true, "%20" stays as it is while "%zz" becomes "%25zz"; with only spaceToPlus true, '%'
        // is never encoded.
        if (codePoint < 0x20 ||
            codePoint == 0x7f ||
            codePoint >= 0x80 && !unsafeNonAscii ||
            codePoint.toChar() in charset ||
            codePoint == '%'.code &&
            (!spaceToPlus || (alwaysEncodeMarks && !isPercentEncodedAt(i, endIndex, this))) ||
            codePoint == '+'.code && plusIsSpace
        ) {
            val out = BufferedSource2()
            out.writeUtf8Range(startIndex, i, this)
            // Created lazily and reused for every encoded code point; each use drains it empty
            // again.
            var encodedBytes: BufferedSource2? = null
            while (i < endIndex) {
                val cp = codePointAt(i)
                when {
                    spaceToPlus && (cp == 9 || cp == 10 || cp == 12 || cp == 13) -> {
                        // Tabs and line breaks are dropped.
                    }
                    // === compares references, so only that exact charset string object turns
                    // spaces into '+'; an equal string built elsewhere falls through, and spaces
                    // are then encoded as %20 if the charset lists them.
                    cp == 32 && charset === " !\"#$&'()+,/:;<=>?@[\\]^`{|}~" -> {
                        out.writeUtf8("+")
                    }
                    cp == 43 && plusIsSpace -> {
                        out.writeUtf8(if (spaceToPlus) "+" else "%2B")
                    }
                    cp < 32 ||
                    cp == 127 ||
                    cp >= 128 && !unsafeNonAscii ||
                    cp.toChar() in charset ||
                    cp == '%'.code &&
                    (!spaceToPlus || (alwaysEncodeMarks && !isPercentEncodedAt(i, endIndex, this))) -> {
                        if (encodedBytes == null) encodedBytes = BufferedSource2()
                        encodedBytes.writeUtf8CodePoint(cp)
                        // Each UTF-8 byte becomes three characters: 'é' (U+00E9) is the bytes C3
                        // A9, written as %C3%A9.
                        while (!encodedBytes.exhausted()) {
                            val b = encodedBytes.readByte().toInt() and 0xff
                            out.writeByte('%'.code)
                            out.writeByte(HEX_DIGITS[(b ushr 4) and 0xf].code)
                            out.writeByte(HEX_DIGITS[b and 0xf].code)
                        }
                    }
                    else -> {
                        out.writeUtf8CodePoint(cp)
                    }
                }
                // charCount is 2 for code points above U+FFFF, so a surrogate pair is consumed
                // whole.
                i += Character.charCount(cp)
            }
            return out.readUtf8()
        }

        i += Character.charCount(codePoint)
    }

    return substring(startIndex, endIndex)
}

internal fun isPercentEncodedAt(i: Int, endIndex: Int, value: String): Boolean {
    // All three characters must lie before endIndex; "%2F" at i = 0 with endIndex 3 passes, since
    // 2 < 3.
    return i + 2 < endIndex &&
        value[i] == '%' &&
        value[i + 1].parseHexDigit() != -1 &&
        value[i + 2].parseHexDigit() != -1
}

/** Decodes percent-encoded bytes (and '+' as space when [plusIsSpace]) in [startIndex, endIndex). */
internal fun String.percentDecode(
    startIndex: Int = 0,
    endIndex: Int = length,
    plusIsSpace: Boolean = false,
): String {
    var i = startIndex
    while (i < endIndex) {
        val c = this[i]
        if (c == '%' || c == '+' && plusIsSpace) {
            val out = BufferedSource2()
            out.writeUtf8Range(startIndex, i, this)
            while (i < endIndex) {
                val cp = codePointAt(i)
                // A '%' not followed by two hex digits inside the range, such as "%G1" or a
                // trailing "%", falls through and is copied as it is.
                if (cp == '%'.code && i + 2 < endIndex) {
                    val d1 = this[i + 1].parseHexDigit()
                    val d2 = this[i + 2].parseHexDigit()
                    if (d1 != -1 && d2 != -1) {
                        // Bytes are collected raw and decoded as UTF-8 only at the end, so
                        // "%C3%A9" yields a single 'é'.
                        out.writeByte((d1 shl 4) + d2)
                        i += Character.charCount(cp) + 2
                        continue
                    }
                } else if (cp == '+'.code && plusIsSpace) {
                    out.writeByte(' '.code)
                    i++
                    continue
                }
                out.writeUtf8CodePoint(cp)
                i += Character.charCount(cp)
            }
            return out.readUtf8()
        }

        i++
    }

    return substring(startIndex, endIndex)
}
