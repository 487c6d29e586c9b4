package app.util

/**
 * A RecyclerView stable id for a list key: equal keys give equal ids.
 */
fun String.toStableId(): Long = hashCode().toLong()
