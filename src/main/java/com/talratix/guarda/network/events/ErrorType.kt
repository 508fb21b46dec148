package com.talratix.guarda.network.events

/**
 * Each constant carries a one-letter code in value; HOME's is "S".
 */
enum class ErrorType(val value: String) {

    /**
     * A networking exception has been caught.
     */
    NETWORK("N"),

    /**
     * A parse exception has been caught.
     */
    PARSE("P"),

    HOME("S")

}
