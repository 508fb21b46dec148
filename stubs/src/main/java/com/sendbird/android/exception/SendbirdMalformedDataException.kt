// Stand-in for the Sendbird Chat SDK (not served): data from the server lacks a value or has
// one of the wrong type.
package com.sendbird.android.exception

class SendbirdMalformedDataException(message: String?) : SendbirdException(message, MALFORMED_DATA) {
    companion object {
        const val MALFORMED_DATA = 800130
    }
}
