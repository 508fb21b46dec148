package com.talratix.chipper

/**
 * One log record as EventLogger builds it and the log sinks receive it, before it is queued for
 * upload as a LogEvent.
 */
data class Event(
    val id: String,
    val message: String,
    val level: Level,
    val timestamp: Long,
    val u_timestamp: String,
    val attributes: Map<String, String>,
    val tag: String?,
    val type: Type?,
    val environment: String?,
    val appVersion: String?,
    val appInfo: AppInfo?,
    val deviceInfo: Host?,
    val userInfo: UserInfo?,
)
