// Stand-in for the Sendbird Chat SDK (not served): the SDK's errors by kind, each with its fixed error code.
package com.sendbird.android.exception

class SendbirdNetworkException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800120)

class SendbirdConnectionClosedException(message: String?) : SendbirdException(message, 800200)

class SendbirdConnectionCanceledException(message: String?) : SendbirdException(message, 800102)

class SendbirdConnectionRequiredException(message: String?) : SendbirdException(message, 800101)

class SendbirdAckTimeoutException(message: String?) : SendbirdException(message, 800180)

class SendbirdSessionRevokedException(message: String?) : SendbirdException(message, 400310)

class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, 800110)
