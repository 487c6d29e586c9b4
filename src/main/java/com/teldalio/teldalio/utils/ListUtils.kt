/*
 * Filters a list to the elements matched in another list by a caller-supplied test, keeping the
 * receiver's order and duplicates. Also replaces one position, returning the receiver unchanged
 * when the index is out of range.
 */
package com.teldalio.teldalio.utils

///////////////////////////
// Lists
///////////////////////////

fun <T> List<T>.intersectWith(other: List<T>, comparator: (T, T) -> Boolean): List<T> {
    val list = mutableListOf<T>()
    for (element in this) {
        if (other.any { comparator(element, it) })
            list.add(element)
    }
    return list
}

fun <T> List<T>.replaceAt(index: Int, newItem: T): List<T> {
    return if (index in indices) {
        this.mapIndexed { i, t -> if (i == index) newItem else t }
    } else this
}
