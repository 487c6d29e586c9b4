/*
 * A supplier function that returns the SharedInstance object; INSTANCE exposes one shared supplier
 * as a static Java field.
 */
package bson

import instances.SharedInstance

class ConstantSupplier : () -> SharedInstance {
    override operator fun invoke(): SharedInstance {
        return SharedInstance
    }

    companion object {
        @JvmField
        val INSTANCE: ConstantSupplier = ConstantSupplier()
    }
}
