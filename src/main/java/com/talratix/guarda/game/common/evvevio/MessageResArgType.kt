/*
 * Lists two kinds of argument for message resources: the app name and the pod name.
 */
package com.talratix.guarda.game.common.evvevio

enum class MessageResArgType {
    APP_NAME,
    POD_NAME
}
