/*
 * Implements one single-argument function whose behaviour is picked by kind, with target holding
 * the object each branch casts and acts on. The main invoke switches on kind. Several kinds pass
 * the argument on to the overloads for Throwable, String or Boolean, which switch on kind again,
 * so a kind routed there is handled either by its own branch or by that overload's else. Branches
 * return Unit for side effects, or a Boolean, collection, object or null as the caller's result. A
 * kind paired with a target or argument of another type fails with ClassCastException.
 */
package app.datastore

import ab.m1_2

import android.view.View

import com.teldalio.teldalio.fragments.main.MainScreenFragment
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.cache.realm.RealmConversation
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel
import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel
import com.skydoves.balloon.Balloon

import app.viewmodel.jobs.PhoneCodeEmitter

import app.callhistory.ForwardAdapter

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import app.callbacks.s2_2

/**
 * kind is fixed at construction, so one instance always runs the same branch; the arity passed to
 * Lambda is 1.
 */
class ActionCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(msg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 and the other Throwable kinds below return Unit whatever the overload
                // does, and the error passed on may be null.
                invoke(msg as Throwable?)
                return Unit
            }
            1 -> {
                val entry = msg as Map.Entry<*, *>
                val view = entry.value as View
                // Returns a new list of the target elements followed by k's result for the entry's
                // view; the target collection itself is left as it is.
                return (target as Collection<Any?>) + n0.j0_2.k(view)
            }
            2 -> {
                val key = msg as String
                val deepLink = target as u3.e0_2
                // Collects the b names of every parameter in h's map, then d; k's list is added
                // before the membership test, so a key found in any of the three gives false.
                val names = ArrayList<Any?>()
                for (param in (deepLink.h.value as Map<*, *>).values) {
                    names.addAll((param as u3.b0_2).b)
                }
                val allNames = names + deepLink.d
                // True when the key is none of the known argument names
                return !((deepLink.k.value as List<*>) + allNames).contains(key)
            }
            3 -> {
                val entry = msg as u3.n_2
                return androidx.lifecycle.q_2(1, target as w3.j_2, entry)
            }
            4 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            5 -> {
                (target as ForwardAdapter).onMessageSelected.invoke(msg as Message)
                return Unit
            }
            6 -> {
                (target as Balloon).d()
                return Unit
            }
            7 -> {
                handleFlag(msg as Boolean?)
                return Unit
            }
            8 -> {
                invoke(msg as String)
                return Unit
            }
            // True when the conversation's id is absent from target: with target ["a", "b"], id
            // "c" gives true and id "a" gives false.
            9 -> return !(target as List<*>).contains((msg as RealmConversation).id)
            10 -> {
                val realm = msg as fh.a0_2
                // Looks the target message up through s on the receiver; the result is null when s
                // finds nothing, otherwise the returned message is flagged deleted and Unit comes
                // back, so callers can tell the two apart.
                val message = (realm as fh.n2_2).s(target as RealmMessage) as RealmMessage?
                if (message != null) {
                    message.isDeleted = true
                    return Unit
                }
                return null
            }
            11 -> {
                val realm = msg as fh.a0_2
                val response = target as RealmMessagesForConversationResponse?
                if (response != null) {
                    val latest = (realm as fh.n2_2).s(response) as RealmMessagesForConversationResponse?
                    if (latest != null) {
                        com.bumptech.glide.c_2.d(latest).delete()
                    }
                }
                return Unit
            }
            12 -> {
                val realm = msg as fh.a0_2
                val latest = (realm as fh.n2_2).s(target as sh.j_2) as sh.j_2?
                if (latest != null) {
                    com.bumptech.glide.c_2.d(latest).delete()
                    return latest
                }
                return null
            }
            13 -> {
                handleFlag(msg as Boolean?)
                return Unit
            }
            14 -> {
                invoke(msg as String)
                return Unit
            }
            15 -> {
                val state = msg as xd.n_2
                // state.b works as a once-only flag: the load runs only while it is false, and it
                // is set only after both database.a calls finish, so an exception on the way
                // leaves it false for a later attempt.
                if (!state.b) {
                    val database = target as ud.e_2
                    database.b()
                    val dao = database.Z.q()
                    // Loads every stored request once and hands them on
                    val query = e4.z_2.a(0, "SELECT * FROM requests")
                    (dao.a as e4.x_2).b()
                    val cursor = xh.a_2.Q0(dao.a as e4.x_2, query)
                    val downloads: ArrayList<ud.c_2>
                    try {
                        // Column positions are resolved once by name, so the per-row reads below
                        // do not depend on the table's column order.
                        val idColumn = yh.g_2.r(cursor, "_id")
                        val namespaceColumn = yh.g_2.r(cursor, "_namespace")
                        val urlColumn = yh.g_2.r(cursor, "_url")
                        val fileColumn = yh.g_2.r(cursor, "_file")
                        val groupColumn = yh.g_2.r(cursor, "_group")
                        val priorityColumn = yh.g_2.r(cursor, "_priority")
                        val headersColumn = yh.g_2.r(cursor, "_headers")
                        val writtenBytesColumn = yh.g_2.r(cursor, "_written_bytes")
                        val totalBytesColumn = yh.g_2.r(cursor, "_total_bytes")
                        val statusColumn = yh.g_2.r(cursor, "_status")
                        val errorColumn = yh.g_2.r(cursor, "_error")
                        val networkTypeColumn = yh.g_2.r(cursor, "_network_type")
                        val createdColumn = yh.g_2.r(cursor, "_created")
                        val tagColumn = yh.g_2.r(cursor, "_tag")
                        val enqueueActionColumn = yh.g_2.r(cursor, "_enqueue_action")
                        val identifierColumn = yh.g_2.r(cursor, "_identifier")
                        val downloadOnEnqueueColumn = yh.g_2.r(cursor, "_download_on_enqueue")
                        val extrasColumn = yh.g_2.r(cursor, "_extras")
                        val autoRetryMaxAttemptsColumn = yh.g_2.r(cursor, "_auto_retry_max_attempts")
                        val autoRetryAttemptsColumn = yh.g_2.r(cursor, "_auto_retry_attempts")
                        // Sized to the cursor's row count, so the list does not grow while rows
                        // are added.
                        downloads = ArrayList(cursor.count)
                        while (cursor.moveToNext()) {
                            val download = ud.c_2()
                            download.a = cursor.getInt(idColumn)
                            download.k(cursor.getString(namespaceColumn))
                            download.m(cursor.getString(urlColumn))
                            download.j(cursor.getString(fileColumn))
                            download.e = cursor.getInt(groupColumn)
                            // Stored integer and string codes are turned into field values by
                            // helper calls rather than copied raw.
                            download.f = ia.i_2.t(cursor.getInt(priorityColumn))
                            download.Y = ia.i_2.l(cursor.getString(headersColumn))
                            download.Z = cursor.getLong(writtenBytesColumn)
                            download.a0 = cursor.getLong(totalBytesColumn)
                            download.b0 = ra.v_2.o(cursor.getInt(statusColumn))
                            download.c0 = ia.i_2.s(cursor.getInt(errorColumn))
                            download.d0 = ra.v_2.n(cursor.getInt(networkTypeColumn))
                            download.e0 = cursor.getLong(createdColumn)
                            download.f0 = cursor.getString(tagColumn)
                            download.g0 = ra.v_2.m(cursor.getInt(enqueueActionColumn))
                            download.h0 = cursor.getLong(identifierColumn)
                            // Stored as an integer: 0 gives false, and any other value, such as 1,
                            // gives true.
                            download.i0 = cursor.getInt(downloadOnEnqueueColumn) != 0
                            download.j0 = ia.i_2.j(cursor.getString(extrasColumn))
                            download.k0 = cursor.getInt(autoRetryMaxAttemptsColumn)
                            download.l0 = cursor.getInt(autoRetryAttemptsColumn)
                            downloads.add(download)
                        }
                    } finally {
                        // Runs even when a row read throws, so the cursor and query are released
                        // before the exception leaves this branch and downloads is never used.
                        cursor.close()
                        query.release()
                    }
                    database.a(downloads, false)
                    database.a(downloads, true)
                    state.b = true
                }
                return Unit
            }
            16 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            17 -> {
                val scope = msg as ye.d_2
                val attributes = scope.a0.e(ef.u_2.a, s2_2.d0) as yf.b_2
                val plugin = target as ef.t_2<Any, Any>
                // !! throws NullPointerException when no configure function is registered under
                // the plugin's key.
                val configure = scope.c0.b[plugin.key]!!
                // The instance is built from the configure function and passed with the scope to
                // b, and only then stored under the plugin key in the attributes.
                val instance = plugin.a(configure as Function1<Any, Unit>)
                plugin.b(instance, scope)
                attributes.d(plugin.key, instance)
                return Unit
            }
            18 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            19 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            20 -> {
                val headers = msg as kf.n_2
                val content = target as lf.s_2
                headers.e(lf.b_2(content.a))
                content.a.d()
                return Unit
            }
            21 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            22 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            23 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            24 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            25 -> {
                val error = msg as Throwable?
                // Looks at the innermost cause to detect socket timeouts
                var rootCause: Throwable? = null
                if (error != null) {
                    var cause: Throwable = error
                    // Walks to the innermost cause: for an IOException caused by a
                    // SocketTimeoutException the root is the timeout, so the error goes to n0_2.b
                    // together with target.
                    while (cause.cause != null) {
                        cause = cause.cause!!
                    }
                    rootCause = cause
                }
                // Any other error, and a null one, is returned unchanged; only the root cause is
                // tested, not the wrapper.
                return if (rootCause is SocketTimeoutException) ef.n0_2.b(target as hf.d_2, error) else error
            }
            26 -> {
                val config = msg as ef.n_2
                config.c = (target as ye.f_2).g
                config.a.add(ef.e_2(null))
                return Unit
            }
            27 -> {
                // toByte keeps only the low 8 bits: 65 stays 65, and 321 also becomes 65.
                val byteValue = (msg as Number).toByte()
                (target as StringBuilder).append(kf.c_2.a(byteValue))
                return Unit
            }
            28 -> {
                invoke(msg as Throwable?)
                return Unit
            }
            else -> {
                // Covers every kind not listed above: builds a packet from a fresh builder and
                // writes it to output, framed by a three-byte length.
                val output = msg as gg.c_2
                a1.i_2.v(target)
                val packetBuilder = gg.c_2()
                // The builder is closed only when E throws, and the error is then rethrown.
                val packet = try {
                    packetBuilder.E()
                } catch (e: Throwable) {
                    packetBuilder.close()
                    throw e
                }
                // Writes the length as three bytes before the packet
                val length = packet.k().toInt()
                // Length 70000 (0x011170) is written as the byte 0x01 followed by the short
                // 0x1170; lengths of 2^24 or more lose their top bits.
                output.l((length ushr 16 and 0xff).toByte())
                xh.a_2.s1(output, (length and 0xffff).toShort())
                output.o(packet)
                return Unit
            }
        }
    }

    /**
     * Second dispatch for kinds whose argument is a Throwable, where null means completion without
     * error; kind 28 ends in the else branch.
     */
    fun invoke(t: Throwable?) {
        when (kind) {
            0 -> {
                // A non-null error is stored as an i_2 state; the file's path is then removed from
                // the shared j under lock k, even when t is null.
                if (t != null) (target as l0_2<Any?>).g.value = i_2(t)
                synchronized(l0_2.k) {
                    l0_2.j.remove((target as l0_2<Any?>).d().absolutePath)
                }
            }
            4 -> {
                val future = target as s4.n_2
                if (t == null) {
                    // Success requires the future to already be done, otherwise require throws
                    // IllegalArgumentException.
                    require(future.a.isDone)
                } else if (t is CancellationException) {
                    future.a.cancel(true)
                } else {
                    // Other failures are passed on unwrapped by one level: the cause if there is
                    // one, else t itself.
                    future.a.j(t.cause ?: t)
                }
            }
            // Only a failure triggers j; completion with null does nothing.
            16 -> if (t != null) n7.d_2.j((target as ye.d_2).a, null)
            18 -> (target as bf.d_2).close()
            19 -> m1_2.h(target as io.ktor.utils.io.h0_2)
            21 -> {
                val connection = target as io.ktor.client.engine.cio.p_2
                connection.f.b(rf.n_2(connection.a, connection.b))
                // d0 decrements its counter for this connection after the f.b call.
                io.ktor.client.engine.cio.p_2.d0.decrementAndGet(connection)
            }
            22 -> (target as io.ktor.utils.io.k0_2).b(t)
            // The safe call lets a null target pass without effect.
            23 -> (target as pl.j0_2?)?.close()
            24 -> (target as tl.j_2).cancel()
            else -> (target as rf.q_2).s()
        }
    }

    /**
     * Kind 8 resumes the waiting continuation with the string; every other kind that reaches here,
     * kind 14 from the main invoke, hands a PhoneCodeEmitter for the model and s to B.
     */
    fun invoke(s: String) {
        when (kind) {
            8 -> (target as yh.e_2<Any?>).resumeWith(Result.success(s))
            else -> {
                val model = target as UserProfilePhoneCodeViewModel
                l7.h_2.B(kotlin.jvm.internal.k_2.p(model), null, 0, PhoneCodeEmitter(model, s, null), 3)
            }
        }
    }

    /**
     * Kind 7 calls d and a on members of the fragment's m() and ignores b; any other kind, kind 13
     * from the main invoke, passes b, possibly null, to a PhoneCodeVerify job through B.
     */
    fun handleFlag(b: Boolean?) {
        when (kind) {
            7 -> {
                ph.a_2.c(emptyArray<Any>())
                val fragment = target as MainScreenFragment
                fragment.m().d.d()
                fragment.m().e.a()
            }
            else -> {
                val model = target as UserProfileNewPhoneCodeViewModel
                l7.h_2.B(kotlin.jvm.internal.k_2.p(model), null, 0, app.viewmodel.jobs.PhoneCodeVerify(model, b, null), 3)
            }
        }
    }
}
