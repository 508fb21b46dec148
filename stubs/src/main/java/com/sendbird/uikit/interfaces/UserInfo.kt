// Stand-in for the Sendbird UIKit (not served): the user the app signs in to the UIKit with.
package com.sendbird.uikit.interfaces

interface UserInfo {
    fun getUserId(): String?
    fun getNickname(): String?
    fun getProfileUrl(): String?
}
