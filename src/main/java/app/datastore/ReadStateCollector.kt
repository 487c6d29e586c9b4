/*
 * Routes one store message: o_2 goes to l0_2.c, while n_2 reruns g() only from state n0_2.a or
 * from the identical j_2 it carries; the final i_2 state throws.
 */
package app.datastore

suspend fun <T> l0_2<T>.readStateCollector(msg: p_2<T>) {
    when (msg) {
        is o_2 -> {
            l0_2.c(this, msg)
        }
        is n_2 -> {
            when (val state = this.g.value) {
                is c_2<*> -> {
                    // Do nothing
                }
                is j_2<*> -> {
                    if (state === msg.a) {
                        this.g()
                    }
                }
                n0_2.a -> this.g()
                is i_2<*> -> error("Can't read in final state.")
            }
        }
    }
}
