/*
 * Declares an empty class named CoreHolder with no members or state.
 */
package com.segment.analytics.kotlin.core

class CoreHolder
