// Stand-in for the Sendbird Desk SDK (not served): the desk's agent a ticket is assigned to (a user of the chat
// server, without a picture there).
package com.sendbird.desk.android

class Agent(val userId: String, val name: String) {
    val profileUrl: String? get() = null
}
