package app.accountsuspended

import app.layout.RemappingEncoder

/**
 * A single shared instance, built with id 5, is the screen's fixed UI state.
 */
class SingletonHolder(id: Int) : RemappingEncoder(id) {
    companion object {
        val instance = SingletonHolder(5)
    }
}
