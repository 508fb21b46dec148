// Stand-in for the Sendbird Chat SDK (not served): how a push token registration ended.
package com.sendbird.android.auth.push

enum class AuthPushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
