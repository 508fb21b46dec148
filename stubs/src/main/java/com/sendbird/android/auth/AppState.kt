// Stand-in for the Sendbird Chat SDK (not served): whether the app is in the foreground or the background.
package com.sendbird.android.auth

internal enum class AppState { FOREGROUND, BACKGROUND }
