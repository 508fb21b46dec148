// Stand-in for the Sendbird Chat SDK (not served): what the connection states share beside
// SocketConnectionState: a state's name read as a property (getStateName() is declared), and the
// callback a connect() waits with.
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal val SocketConnectionState.stateName: String get() = getStateName()

internal typealias ConnectHandler = (AuthUser?, SendbirdException?) -> Unit
