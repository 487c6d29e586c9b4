// Stand-in for LiTr's com.linkedin.android.litr.TransformationOptions (not served on Maven Central): how often
// progress is reported, and filters and a source range that the copying stand-in does not apply.
package com.linkedin.android.litr

class TransformationOptions(
    val granularity: Int,
    val videoFilters: List<Any>?,
    val audioFilters: List<Any>?,
    val sourceMediaRange: Any?
)
