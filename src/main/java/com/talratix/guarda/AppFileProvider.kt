package com.talratix.guarda

import provider.BaseFileProvider

/**
 * File provider registered for this application.
 */
public class AppFileProvider : BaseFileProvider()
