package com.sendbird.android.auth.network.commands

/**
 * Constant names are the four-character prefixes matched against incoming frames, so they must
 * stay exactly four letters.
 */
internal enum class CommandType {
    LOGI, // login, auth key
    MESG, // send a message
    FILE, // send a file message
    ADMM, // send an admin message
    BRDM, // broadcast message
    MCNT,
    MEDI, // edit an user message
    FEDI, // edit an user file message
    AEDI, // edit an admin message
    DELM, // delete a message
    PEDI,
    VOTE, // vote
    DLVR, // message delivered
    READ, // message read
    MRCT, // reaction
    MTHD,
    USEV, // user event
    SYEV, // system event
    EROR, // error
    ENTR, // enter channel
    EXIT, // exit channel
    MACK,
    TPST, // typing start
    TPEN, // typing end
    PING, // ping
    PONG, // pong
    EXPR,  // session expired command
    UNRD, // unread
    ;

    /**
     * Only READ acks are batched.
     */
    fun isBatchedAck() = this == READ
    /**
     * This `when` has no else branch, so a new constant fails to compile until it is listed as
     * needing an ack or not.
     */
    val isAckRequired: Boolean get() = when (this) {
        MESG, FILE, MEDI, FEDI, ENTR, EXIT, READ, LOGI, VOTE -> true
        ADMM, BRDM, MCNT, AEDI, DELM, PEDI, DLVR, MRCT, MTHD, USEV,
        SYEV, EROR, MACK, TPST, TPEN, PING, PONG, UNRD,
        EXPR,
        -> false
    }
}
