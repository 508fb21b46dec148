/*
 * Three constants telling apart search display variants, one of them with an icon.
 */
package com.talratix.guarda.academy.common.ui.search

enum class SearchType {
    SEARCH_RESULTS, SEARCH_RESULTS_WITH_ICON, DEFAULT
}
