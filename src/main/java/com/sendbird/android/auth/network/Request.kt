/*
 * Pairs a command to be sent with the optional handler that takes its reply.
 */
package com.sendbird.android.auth.network

import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ws.SendSBCommand

internal data class Request<T>(
    val command: SendSBCommand,
    val responseHandler: ResponseHandler<T>?,
)
