// Needed to read the native pointer held by Realm's internal LongPointerWrapper.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.teldalio.teldalio.models.cache.realm

import androidx.fragment.app.e2_2
import fh.p1_2
import fh.t1_2
import fh.u1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.q_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.a0_2
import li.d_2
import li.l_2
import rh.c_2
import sh.b_2
import sh.j_2
import t7.k_2

open class RealmDeleteMessageRequest(conversationId: Int = 0, messageId: Int = 0) : j_2,
    t1_2 {
    var conversationId: Int = conversationId
        // Reads from the managed Realm object once this instance is attached to one.
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.b("conversationId").d
                val objectPointer = objectReference.e
                val rawValue = e2_2.j(objectPointer, "obj")
                val pointer = (objectPointer as LongPointerWrapper).ptr
                val found = e2_2.g(rawValue, pointer, propertyKey, rawValue)
                val value = if (found == 0) null else rawValue
                // A read the native call does not report as found becomes null here, and the !!
                // then throws a NullPointerException rather than returning a default.
                value?.d()?.toInt()!!
            }
        }
        // Writes to the managed Realm object once this instance is attached to one.
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // Widened to Long because the schema declares this property as
                // RLM_PROPERTY_TYPE_INT.
                val newValue: Long = value.toLong()
                objectReference.a()
                val propertyKey = objectReference.b("conversationId").d
                val metadata = objectReference.f
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) p_2(primaryKeyProperty.d) else null
                // Writing to the primary key property of a managed object is rejected with
                // IllegalArgumentException before any native write happens.
                if (primaryKey != null && p_2.a(propertyKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${property.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.l_2()
                val objectPointer = objectReference.e
                val transport = allocator.i(newValue)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                realmcJNI.realm_set_value(pointer, propertyKey, realm_value_t.b(transport), transport, false)
                allocator.h()
            }
        }

    var messageId: Int = messageId
        // Reads from the managed Realm object once this instance is attached to one.
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.b("messageId").d
                val objectPointer = objectReference.e
                val rawValue = e2_2.j(objectPointer, "obj")
                val pointer = (objectPointer as LongPointerWrapper).ptr
                val found = e2_2.g(rawValue, pointer, propertyKey, rawValue)
                val value = if (found == 0) null else rawValue
                // Same rules as conversationId: not found throws, and values outside Int range are
                // truncated by toInt().
                value?.d()?.toInt()!!
            }
        }
        // Writes to the managed Realm object once this instance is attached to one.
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val newValue: Long = value.toLong()
                objectReference.a()
                val propertyKey = objectReference.b("messageId").d
                val metadata = objectReference.f
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) p_2(primaryKeyProperty.d) else null
                // Same primary key guard as conversationId.
                if (primaryKey != null && p_2.a(propertyKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${property.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.l_2()
                val objectPointer = objectReference.e
                val transport = allocator.i(newValue)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                realmcJNI.realm_set_value(pointer, propertyKey, realm_value_t.b(transport), transport, false)
                allocator.h()
            }
        }

    companion object : p1_2 {
        override val io_realm_kotlin_className: String = "RealmDeleteMessageRequest"
        /**
         * These keys must match the property names in the schema below and the strings passed to
         * b() in the accessors.
         */
        override val io_realm_kotlin_fields: Map<String, l_2> = mapOf<String, l_2>(
            "conversationId" to RealmDeleteMessageRequest::conversationId,
            "messageId" to RealmDeleteMessageRequest::messageId,
        )
        /**
         * No primary key is declared, so any number of rows may share the same conversationId and
         * messageId pair.
         */
        override val io_realm_kotlin_primaryKey: l_2? = null
        override fun io_realm_kotlin_schema(): Any =
            lh.d_2(
                o7.c_2.a("RealmDeleteMessageRequest", null, 2L),
                listOf(
                    ka.b_2.f("conversationId", q_2.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.e_2.RLM_COLLECTION_TYPE_NONE, null, false, false),
                    ka.b_2.f("messageId", q_2.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.e_2.RLM_COLLECTION_TYPE_NONE, null, false, false),
                ),
            )
        override val io_realm_kotlin_class: d_2 =
            a0_2.a(RealmDeleteMessageRequest::class.java)
        override val io_realm_kotlin_classKind: c_2 = c_2.STANDARD
        /**
         * This relies on the constructor defaults, so both parameters must keep default values.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmDeleteMessageRequest()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Objects of a different runtime class, including subclasses, are never equal.
        if (other != null && javaClass == other.javaClass) {
            other as b_2
            if (k_2.F(other) && k_2.G(this) == k_2.G(other)) {
                return com.bumptech.glide.c_2.z(this) == com.bumptech.glide.c_2.z(other)
            }
        }
        return false
    }

    override fun hashCode(): Int = v7.c_2.k(this)

    override fun toString(): String = v7.c_2.l(this)

    /**
     * While this stays null the instance is unmanaged, and both properties read and write their
     * plain backing fields. Once it is set, every access goes through the native object instead.
     */
    override var io_realm_kotlin_objectReference: u1_2? = null
}
