// Stand-in for the Sendbird Chat SDK (not served): the state of the chat connection, as the app
// sees it.
package com.sendbird.android

enum class ConnectionState { CONNECTING, OPEN, CLOSED }
