package com.talratix.sessionmanager.filetracker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Android actual for the file-writer coroutine dispatcher.
 */
internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
