package v

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T the type parameter of the pool
 * @param maxPoolSize the maximum size of the pool
 * @property meta 0 skips the check that an instance is not pooled twice
 */
class f_2<T : Any>(maxPoolSize: Int, val meta: Int) : androidx.core.util.Pools.Pool<T> {
    /**
     * Slots below size hold pooled objects; the slots above it are always null.
     */
    var size = 0
    val items: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxPoolSize)
    }

    /** Adds an element to the pool.
     *
     * @param instance the element to be added to the pool
     * @return true if the element was added to the pool
     */
    override fun release(instance: T): Boolean {
        // This duplicate check compares by identity and scans every pooled item, so each add costs
        // O(size).
        if (meta != 0) {
            for (i in 0..<this.size) {
                check(this.items[i] !== instance) { "Already in the pool!" }
            }
        }
        if (this.size < this.items.size) {
            this.items[this.size] = instance
            this.size++
            return true
        }
        // The pool is full, so the instance is not kept and the caller still owns it.
        return false
    }

    /** Returns an element from the pool.
     *
     * @return the element from the pool, null if the pool is empty
     */
    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (this.size > 0) {
            // Items come back last-in first-out, and the emptied slot is nulled so the pool drops
            // its reference.
            this.size--
            val item = this.items[this.size] as T?
            this.items[this.size] = null
            return item
        }
        return null
    }
}
