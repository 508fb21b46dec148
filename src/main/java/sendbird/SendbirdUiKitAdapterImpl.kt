/*
 * Feeds the Sendbird UIKit the app id, access token and user details, all read from the shared
 * preferences. Its init result handler wraps the same continuation, so the UIKit init outcome
 * resumes the coroutine this adapter was built with.
 */
package sendbird

import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo
import kotlinx.coroutines.CancellableContinuation

class SendbirdUiKitAdapterImpl(
    private val dependencies: SendbirdDependencies,
    private val continuation: CancellableContinuation<ConnectResult>
) : SendbirdUIKitAdapter {
    override fun getAppId() = with(dependencies.preferences) {
        sendBirdAppId
    }

    override fun getAccessToken() = with(dependencies.preferences) {
        sendBirdAccessToken
    }

    /**
     * Each getter reads the preferences again on every call, so later changes are picked up.
     */
    override fun getUserInfo() = object : UserInfo {
        override fun getUserId(): String? {
            val preferences = dependencies.preferences
            // The user id is the stored deep-link pin code, the same value the connect call sends.
            return preferences.deepLinkNavPinCode
        }

        override fun getNickname(): String? {
            val preferences = dependencies.preferences
            return preferences.sendBirdUserNickname
        }

        override fun getProfileUrl(): String? {
            val preferences = dependencies.preferences
            return preferences.sendBirdUserProfileUrl
        }
    }

    override fun getInitResultHandler(): InitResultHandler {
        return SendbirdInitHandler(dependencies, continuation)
    }
}
