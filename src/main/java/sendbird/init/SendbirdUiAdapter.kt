/*
 * Supplies the Sendbird UI kit with the app id, access token, user profile and init result
 * handler, reading each value from the manager's credentials at call time.
 */
package sendbird.init

import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo

internal class SendbirdUiAdapter(
    private val manager: SendbirdInitializationManager,
    private val initResultHandler: InitResultHandler,
) : SendbirdUIKitAdapter {

    override fun getAccessToken() = manager.credentials.sendBirdAccessToken

    override fun getAppId() = manager.credentials.sendBirdAppId

    override fun getInitResultHandler(): InitResultHandler = initResultHandler

    /**
     * A new UserInfoImpl is built on each call, and its getters read the manager's credentials
     * whenever they are called.
     */
    override fun getUserInfo(): UserInfo = UserInfoImpl(manager)

    class UserInfoImpl(
        private val manager: SendbirdInitializationManager,
    ) : UserInfo {

        override fun getNickname() = manager.credentials.sendBirdUserNickname

        override fun getProfileUrl() = manager.credentials.sendBirdUserProfileUrl

        // The user id comes from deepLinkNavPinCode, the same value that isConfigured requires to
        // be non-empty.
        override fun getUserId() = manager.credentials.deepLinkNavPinCode
    }
}
