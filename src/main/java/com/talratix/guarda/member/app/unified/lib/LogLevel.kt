/*
 * Four log levels, declared DEBUG, INFO, WARN, ERROR, so their ordinals rise in that order.
 */
package com.talratix.guarda.member.app.unified.lib

enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
