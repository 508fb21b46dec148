// Stand-in for the Sendbird Chat SDK (not served): a user who was muted or banned in a channel.
package com.sendbird.android.user

class RestrictedUser(userId: String) : User(userId)
