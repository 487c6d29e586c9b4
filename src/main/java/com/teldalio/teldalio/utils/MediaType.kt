/*
 * Four media categories: image, video, file and an unknown fallback.
 */
package com.teldalio.teldalio.utils

enum class MediaType {
    IMAGE, VIDEO, FILE, UNKNOWN
}
