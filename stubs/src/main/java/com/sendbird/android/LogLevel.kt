// Stand-in for the Sendbird Chat SDK (not served): the log levels the app may choose for the
// chat SDK, from the most to the least detailed.
package com.sendbird.android

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
