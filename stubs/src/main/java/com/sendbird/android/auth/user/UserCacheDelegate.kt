// Stand-in for the Sendbird Chat SDK (not served): keeps the logged-in user and restores it from the cache.
package com.sendbird.android.auth.user

import com.sendbird.android.auth.LoginInfo

internal interface UserCacheDelegate {
    fun saveLoginInfo(loginInfo: LoginInfo)
    fun setUserInfoFromCache(): Boolean
}
