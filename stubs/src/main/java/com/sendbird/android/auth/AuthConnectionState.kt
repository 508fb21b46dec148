// Stand-in for the Sendbird Chat SDK (not served): the state of the auth layer's socket.
package com.sendbird.android.auth

enum class AuthConnectionState { CONNECTING, OPEN, CLOSED }
