/*
 * Writes serialized values as JSON text through a composer that all encoders created from one
 * another share. Each encoder is bound to one structure mode. A primitive either goes straight to
 * the composer or, when forceQuoting is set, is written as a string through q. Nesting goes
 * through b, which writes the mode's opening character and returns an encoder for the new mode.
 * After that, w runs before each element to place separators and set forceQuoting, and a writes
 * the closing character. The array in childEncoders is indexed by mode ordinal and caches one
 * encoder per mode, so repeated nesting reuses encoders.
 */
package json.encode

import kotlin.jvm.internal.d0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

class StreamingJsonEncoder(
    val composer: f_2,
    val json: ll.b_2,
    val mode: c0_2,
    val childEncoders: Array<StreamingJsonEncoder?>?
) : ya.g_2() {

    init {
        // Each new encoder stores itself in the shared array at its mode's ordinal, so a later b
        // call for that mode finds it there; with a null array nothing is cached.
        val idx = mode.ordinal
        if (childEncoders != null) {
            if (childEncoders[idx] != null || childEncoders[idx] != this)
                childEncoders[idx] = this
        }
    }

    /*
        Whether the next value should be encoded as a string
        rather than as a regular element
     */
    var forceQuoting = false
    val configuration = json.a

    override fun g(value: Boolean) {
        // With forceQuoting set, true is written through q as the text "true", the way a map key
        // must appear; otherwise the raw text goes to composer.a.
        if (forceQuoting) q(value.toString()) else composer.a.c(value.toString())
    }

    override fun f(value: Byte) {
        if (forceQuoting) q(value.toString()) else composer.c(value)
    }

    override fun e(value: Short) {
        if (forceQuoting) q(value.toString()) else composer.h(value)
    }

    override fun l(value: Int) {
        if (forceQuoting) q(value.toString()) else composer.e(value)
    }

    override fun p(value: Long) {
        if (forceQuoting) q(value.toString()) else composer.f(value)
    }

    override fun h(value: Float) {
        if (forceQuoting) q(value.toString()) else composer.a.c(value.toString())
        // When configuration.k is false, NaN or an infinite value throws the exception built by
        // l7.h_2.c, which receives the value and composer.a's current text.
        if (!configuration.k && !value.isFinite()) {
            throw l7.h_2.c(value, composer.a.toString())
        }
    }

    override fun d(value: Double) {
        if (forceQuoting) q(value.toString()) else composer.a.c(value.toString())
        if (!configuration.k && !value.isFinite()) {
            throw l7.h_2.c(value, composer.a.toString())
        }
    }

    /**
     * Chars always go through q, whatever forceQuoting holds, so 'x' comes out the same way as the
     * string "x".
     */
    override fun i(value: Char) = q(value.toString())

    override fun q(value: String) {
        composer.i(value)
    }

    override fun b(descriptor: SerialDescriptor): jl.b_2 {
        val newMode = d0_2.q(descriptor, json)
        if (newMode.a != '\u0000') {
            composer.d(newMode.a)
            composer.a()
        }

        // Returning this for the same mode means nested structures of one kind share this encoder
        // and its forceQuoting flag.
        if (mode == newMode)
            return this
        val encoder = childEncoders
        val cached = encoder?.get(newMode.ordinal)
        // A cached encoder for the new mode is reused as is; only when the slot is empty is a new
        // one built, and its init fills that slot.
        return cached ?: StreamingJsonEncoder(composer, json, newMode, encoder)
    }

    override fun a(descriptor: SerialDescriptor) {
        if (mode.b != '\u0000') {
            composer.k()
            composer.b()
            composer.d(mode.b)
        }
    }

    override fun <T> n(serializer: KSerializer<T>, value: T) {
        serializer.serialize(this, value)
    }

    // Nulls are only written when explicit nulls are enabled
    override fun k(descriptor: SerialDescriptor, value: String?) {
        // A null with configuration.f false produces no output at all from this method.
        if (value != null || configuration.f) {
            super.k(descriptor, value)
        }
    }

    override fun c() {
        composer.g("null")
    }

    override fun w(descriptor: SerialDescriptor, index: Int) {
        // Element handling depends on the mode ordinal; per the comments in branch 2, that branch
        // is the key/value layout.
        when (mode.ordinal) {
            1 -> {
                // ',' is passed to composer.d only while composer.b is false.
                if (!composer.b) composer.d(',')
                composer.b()
            }

            2 -> {
                // encode key         as string
                // encode value       as regular element
                if (!composer.b) {
                    // Even indexes are keys and odd indexes are values. Index 0 is quoted, index 1
                    // gets ':' and is not quoted, and index 2 gets ',' and is quoted again.
                    forceQuoting = if (index % 2 == 0) {
                        composer.d(',')
                        composer.b()
                        true
                    } else {
                        composer.d(':')
                        composer.j()
                        false
                    }
                } else {
                    // While composer.b is true, the element is treated as a key whatever its
                    // index.
                    forceQuoting = true
                    composer.b()
                }
            }

            3 -> {
                // Only indexes 0 and 1 change anything here: 0 is quoted, and 1 gets ',' and is
                // unquoted. Higher indexes leave forceQuoting as it was.
                if (index == 0) forceQuoting = true
                if (index == 1) {
                    composer.d(',')
                    composer.j()
                    forceQuoting = false
                }
            }

            else -> {
                if (!composer.b)
                    composer.d(',')
                composer.b()
                vh.x_2.b0(descriptor, json)
                // The element name from descriptor.h(index) goes through q as the key, followed by
                // ':'. Any earlier element gets a ',' first.
                q(descriptor.h(index))
                composer.d(':')
                composer.j()
            }
        }
    }

    override fun m(descriptor: SerialDescriptor): Encoder {
        // The returned encoder wraps an h_2 or g_2 composer and keeps the current composer if it
        // already has that type. It gets forceQuoting and a null child array, so it is never
        // cached; other descriptors get this.
        return if (z_2.a(descriptor)) {
            val fw = composer as? h_2
                ?: h_2(composer.a, forceQuoting)
            StreamingJsonEncoder(fw, json, mode, null)
        } else if (descriptor.isInline && descriptor == ll.j_2.a) {
            val fw = composer as? g_2
                ?: g_2(composer.a, forceQuoting)
            StreamingJsonEncoder(fw, json, mode, null)
        } else this
    }
}
