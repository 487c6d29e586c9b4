/*
 * Holds four integer margins, one for each side.
 */
package com.teldalio.teldalio.utils

data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
