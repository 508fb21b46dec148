/*
 * Asset kinds, each carrying the lowercase string stored as its value.
 */
package com.talratix.guarda.common.asset

enum class AssetType(val value: String) {
  IMAGE("image"),
  VIDEO("video"),
  AUDIO("audio"),
  RIVE("rive"),
}
