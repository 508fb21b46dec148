// Stand-in for the Sendbird Chat SDK (not served): how a push token registration ended.
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
