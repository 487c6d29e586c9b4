/*
 * Declares top-level function values, each a single lambda meant to be passed where a function of
 * its shape is expected. They cover class and method mappers that forward to other helpers,
 * identity, constant and null-check functions, an empty and a registering builder callback, and
 * formatters for map entries and bytes. No state is shared between them, so they can be used in
 * any order.
 */
package app.camera

import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import json.encode.b0_2
import oi.q0_2
import oi.u1_2
import oi.v1_2
import ui.f1_2
import ui.p0_2
import ui.w
import wk.w0_2
import xi.a1_2

/**
 * Ignores its argument and accepts every string.
 */
val TRUE_FOR_STRING = { _: String -> true }

/**
 * Differs from CLASS_TYPE_MAPPER_NULLABLE only in passing false rather than true as the third
 * argument.
 */
val CLASS_TYPE_MAPPER = { type: Class<*> ->
    vh.x_2.E(oi.b_2.a(type), vh.u_2.a, false, vh.u_2.a)
}

/**
 * Builds a fresh, empty map on every call, whatever class is given.
 */
val NEW_CONCURRENT_MAP = { _: Class<*> ->
    ConcurrentHashMap<Any, Any>()
}

val CLASS_TYPE_MAPPER_NULLABLE = { type: Class<*> ->
    vh.x_2.E(oi.b_2.a(type), vh.u_2.a, true, vh.u_2.a)
}

val CLASS_DESCRIPTOR_FACTORY = { type: Class<*> -> oi.x_2(type) }

val CLASS_FACTORY = { type: Class<*> -> q0_2(type) }

/**
 * Applies the same call as CLASS_NAME, but to the method's return type rather than to a class.
 */
val RETURN_TYPE_NAME = { method: Method ->
    aj.c_2.b(method.returnType)
}

val CLASS_NAME = { type: Class<*> ->
    aj.c_2.b(type)
}

/**
 * Joins two renderings of the descriptor with " | ".
 */
val DESCRIPTOR_SIGNATURE = { descriptor: w ->
    "${uj.k_2.e.x(descriptor)} | ${v1_2.c(descriptor).a()}"
}

val PROPERTY_SIGNATURE = { descriptor: p0_2 ->
    "${uj.k_2.e.x(descriptor)} | ${v1_2.b(descriptor).a()}"
}

/**
 * The cast throws if the parameter is not an a1_2; TYPE_SIGNATURE has the same body.
 */
val TYPE_NAME = { parameter: f1_2 ->
    u1_2.d((parameter as a1_2).type)
}

val TYPE_SIGNATURE = { parameter: f1_2 ->
    u1_2.d((parameter as a1_2).type)
}

val CLASS_NAME_MAPPER = { type: Class<*> ->
    aj.c_2.b(type)
}

/**
 * b0_2.a writes the key into the builder, then a colon and the value's toString follow.
 */
val MAP_ENTRY_FORMATTER = { (key, value): Map.Entry<String, ll.i_2> ->
    buildString {
        b0_2.a(key, this)
        append(':')
        append(value)
    }
}

val PARAMETER_TYPES = { callable: ui.g_2 ->
    vj.h_2.e(callable)
}

val ITERATOR_OF = { sequence: sk.j_2<*> -> sequence.iterator() }

val IDENTITY = { value: Any? -> value }

val IS_NULL = { value: Any? -> value == null }

val LINE_IDENTITY = { line: String -> line }

val TO_STRING = { sequence: CharSequence -> sequence.toString() }

/**
 * as? yields null for any other type instead of throwing; AS_PROPERTY_DESCRIPTOR works the same
 * way.
 */
val AS_CLASS_DESCRIPTOR = { annotated: yh.h_2 -> annotated as? wk.z_2 }

val AS_PROPERTY_DESCRIPTOR = { annotated: yh.h_2 -> annotated as? w0_2 }

val RETURN_ARG = { value: Any? -> value }

/**
 * Every throwable becomes null, so callers see failure only as a null result.
 */
val NULL_FOR_THROWABLE = { _: Throwable -> null }

val EMPTY_SERIAL_BUILDER = { _: il.a_2 -> }

/**
 * Registers five named entries on the builder in a fixed order, each wrapping a different zk.z_2
 * value in ll.l_2.
 */
val JSON_SERIAL_BUILDER = { builder: il.a_2 ->
    il.a_2.a(builder, "JsonPrimitive", ll.l_2(zk.z_2.c))
    il.a_2.a(builder, "JsonNull", ll.l_2(zk.z_2.d))
    il.a_2.a(builder, "JsonLiteral", ll.l_2(zk.z_2.e))
    il.a_2.a(builder, "JsonObject", ll.l_2(zk.z_2.f))
    il.a_2.a(builder, "JsonArray", ll.l_2(zk.z_2.Y))
}

// Formats an entry as "key=value", printing array contents element by element.
val MAP_ENTRY_STRING = { entry: Map.Entry<String, Any> ->
    val key = entry.key
    val value = entry.value
    val text = when (value) {
        is BooleanArray -> Arrays.toString(value)
        is CharArray -> Arrays.toString(value)
        is ByteArray -> Arrays.toString(value)
        is ShortArray -> Arrays.toString(value)
        is IntArray -> Arrays.toString(value)
        is FloatArray -> Arrays.toString(value)
        is LongArray -> Arrays.toString(value)
        is DoubleArray -> Arrays.toString(value)
        is Array<*> -> Arrays.toString(value)
        else -> value.toString()
    }
    "$key=$text"
}

// Two-digit upper-case hex text of the byte's unsigned value.
val HEX_BYTE = { value: Byte ->
    tk.q_2.R1((value.toInt() and 0xff).toString(16), 2).uppercase(Locale.ROOT)
}
