package com.talratix.guarda

import androidx.core.content.FileProvider

/**
 * File provider registered for this application.
 */
public class AppFileProvider : FileProvider()
