/*
 * A single JsonParser shared by ReceiveSBCommand to parse every received payload.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonParser

internal val jsonParser = JsonParser()
