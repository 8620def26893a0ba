package com.common.module.utils

import android.content.Context

/** The screen's size in pixels, kept when the app starts for later layout use. */
var baseWindowWidth = 0
    private set
var baseWindowHeight = 0
    private set

/**
 * Both stay 0 until this runs, and they do not follow rotation afterwards.
 */
fun setBaseWindowDimensions(context: Context) {
    val metrics = context.resources.displayMetrics
    baseWindowWidth = metrics.widthPixels
    baseWindowHeight = metrics.heightPixels
}
