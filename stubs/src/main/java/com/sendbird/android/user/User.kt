// Stand-in for the Sendbird Chat SDK (not served): a chat user, known by its id.
package com.sendbird.android.user

open class User(val userId: String, val nickname: String = "")
