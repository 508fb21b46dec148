/*
 * Enumerates three severity levels, listed from highest to lowest.
 */
package com.talratix.guarda.network.events

/**
 * Enum ordinals follow declaration order, so HIGH sorts before LOW.
 */
enum class Severity {
  HIGH,
  MEDIUM,
  LOW
}
