// Stand-in for the Sendbird Chat SDK (not served): the log levels the app may choose for the
// SDK's auth layer, from the most to the least detailed.
package com.sendbird.android.auth.internal

enum class AuthLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
