/*
 * One tone entry: a name, an image resource and a URI, plus mutable checked, playing and selected
 * flags.
 */
package com.privitra.claptoring.datalayers.model

data class NotificationToneModel(
    val toneName: String,
    val toneImage: Int,
    var isChecked: Boolean = false,
    var toneUri: String,
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false
)
