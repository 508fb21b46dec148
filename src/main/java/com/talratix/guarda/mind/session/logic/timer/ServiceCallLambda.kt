package com.talratix.guarda.mind.session.logic.timer

import kotlinx.coroutines.launch

// Runs the block on the bound timer service once the connection is available.
fun TimerSessionServiceManager.serviceCall(block: suspend TimerService.() -> Unit) {
    // Launched in scope so the caller returns at once instead of waiting for the connection.
    scope.launch {
        serviceHolder.runWhenConnected { binder -> binder.service.block() }
    }
}
