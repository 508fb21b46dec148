package utils

import java.util.UUID

/** Hands out a new random UUID string for each recorded event. */
class UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
