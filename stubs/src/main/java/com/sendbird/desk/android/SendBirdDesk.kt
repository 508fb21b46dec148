// Stand-in for the Sendbird Desk SDK (not served): the support-ticket client. Init only marks it
// ready.
package com.sendbird.desk.android

object SendBirdDesk {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init() {
        isInitialized = true
    }
}
