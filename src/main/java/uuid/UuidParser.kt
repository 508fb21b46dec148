/*
 * Extends UuidCodec with a check that throws IllegalArgumentException, naming the index and the
 * character found, when a hyphen is missing.
 */
package uuid

class UuidParser : UuidCodec() {
    companion object {
        fun checkHyphenAt(i: Int, str: String) {
            if (str[i] != '-') {
                throw IllegalArgumentException(
                    "Expected '-' (hyphen) at index $i, but was '" + str[i] + '\''
                )
            }
        }
    }
}
