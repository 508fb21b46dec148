/*
 * Defines three tag keys for search: All, Favorites and Other.
 */
package com.talratix.guarda.dashboard.academy.logic.search

enum class SearchTagKey {
    All,
    Favorites,
    Other
}
