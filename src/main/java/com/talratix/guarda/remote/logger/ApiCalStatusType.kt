package com.talratix.guarda.remote.logger

/**
 * Outcome of a logged API call.
 */
enum class ApiCalStatusType {

    /**
     * Only two outcomes exist, with no pending or partial state.
     */
    Success,

    Fail,
}
