/*
 * Dispatches one call to one of many unrelated behaviours chosen by the integer kind. The
 * behaviours include navigation option setup, auth and phone-number callbacks, activity results,
 * HTTP request and TLS setup, channel reads, network-callback registration, WebRTC stats, camera
 * matching, native pointer handling, and class and annotation lookups. The one-argument invoke
 * casts its argument and the captured first and second to the types each kind expects, so a
 * mismatched kind or capture fails with ClassCastException at call time. Some kinds forward to the
 * typed overloads, which switch on kind again and depend on receiving only the kinds routed to
 * them.
 */
package app.dispatch2

import android.net.ConnectivityManager
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.contacts.AuthErrorCode
import app.contacts.AuthResponse
import app.viewmodel.jobs.PhoneNumberUpdate
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import io.realm.kotlin.internal.interop.NativePointer
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import livekit.org.webrtc.CameraEnumerator
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.RtpSender
import app.dispatch2.d_2
import app.dispatch2.e1_2
import app.dispatch2.g0_2
import app.dispatch2.i0_2
import app.dispatch2.l0_2
import app.dispatch2.r0_2
import app.dispatch2.z_2

/**
 * One function object for many call sites: [kind] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns Unit for most kinds. Kinds 14 and 19 through 27 return a computed value: a
     * registration, a Boolean, a native result, a collection, a descriptor, an entry or an
     * argument list. Kinds 24 and 25 may return early from inside their branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as r0_2
                val animBuilder = d_2()
                // The fresh d_2 is filled by n0.z0_2.e0 before its a and b are read, so the copied
                // values come from that setup function rather than from the builder's defaults.
                n0.z0_2.e0.invoke(animBuilder)
                val enterAnim = animBuilder.a
                val options = builder.a
                options.a = enterAnim
                options.b = animBuilder.b
                // Only a and b come from the filled builder; c and d always become -1 here.
                options.c = -1
                options.d = -1
                val destination = first as i0_2
                // Pop up to the start destination unless the current destination's parent
                // lies in the hierarchy of the target graph.
                var popUp = true
                if (destination is l0_2) {
                    val controller = second as z_2
                    // Walks the sequence that sk.m_2.j0 builds from the destination and
                    // n0.z0_2.g0, stopping at the first element equal to the controller's h()?.b.
                    // Elements are cast to a non-null type, so when h() is null nothing matches
                    // and pop-up still happens.
                    val iterator = sk.m_2.j0(destination, n0.z0_2.g0).iterator()
                    while (iterator.hasNext()) {
                        val ancestor = iterator.next() as i0_2
                        if (ancestor == controller.h()?.b) {
                            popUp = false
                            break
                        }
                    }
                } else {
                    // A destination that is not an l0_2 never triggers pop-up.
                    popUp = false
                }
                if (popUp) {
                    // builder.d and builder.e are set only in this case, so without pop-up both
                    // keep whatever values they had.
                    val startId = pb.d_2.p((second as z_2).j()).Z
                    val popUpToSetup = n0.z0_2.f0
                    builder.d = startId
                    val popUpToBuilder = e1_2()
                    popUpToSetup.invoke(popUpToBuilder)
                    builder.e = popUpToBuilder.a
                }
                Unit
            }
            1 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            4 -> {
                invoke(p1 as String?)
                Unit
            }
            5 -> {
                invoke(p1 as String?)
                Unit
            }
            6 -> {
                invoke(p1 as String?)
                Unit
            }
            7 -> {
                val granted = p1 as Boolean?
                val model = first as UserProfileNewPhoneNumberViewModel
                val scope = kotlin.jvm.internal.k_2.p(model)
                val phoneInput = second as qa.x_2
                // The possibly null Boolean, the view model and the phone input are packed into
                // PhoneNumberUpdate and handed to l7.h_2.B with the scope obtained from the view
                // model. This branch does not wait for any result.
                l7.h_2.B(scope, null, 0, PhoneNumberUpdate(granted, model, phoneInput, null), 3)
                Unit
            }
            8 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK. Only then is the result forwarded to the callback
                // manager with request code k7.t_2.i. Any other code, including a cancelled
                // result, finishes the activity held in second.
                if (resultCode == -1) {
                    val callbackManager = (first as i8.v_2).i()
                    l7.o_2.U()
                    callbackManager.i(k7.t_2.i + 0, resultCode, result.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                Unit
            }
            9 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            10 -> {
                // Two values are added in order: first the captured first, then the result of
                // second.c().
                val headers: yf.s_2 = p1 as kf.n_2
                headers.e(first as kf.m_2)
                headers.e((second as nf.d_2).c())
                Unit
            }
            11 -> {
                val tls = p1 as sf.g0_2
                // other is the b of the engine's e. Its b, d and e overwrite the values already on
                // tls, and its a is combined with tls.a through vh.r_2.b0.
                val other = (first as io.ktor.client.engine.cio.p_2).e.b
                val certificates = tls.a
                vh.r_2.b0(other.a, certificates)
                tls.b = other.b
                tls.d = other.d
                tls.e = other.e
                tls.b(other.c)
                var serverName = tls.e
                // The host name of second.e is used only when the copied e is null; a non-null
                // copied value wins.
                if (serverName == null) {
                    serverName = (second as rf.n_2).e.hostName
                }
                tls.e = serverName
                Unit
            }
            12 -> {
                val request = p1 as hf.c_2
                val protocol = kf.d0_2.d
                val url = request.a
                // The protocol is set first, then the URL is updated from the captured string.
                // Only afterwards does the captured callback run, so it sees these values and can
                // still override them.
                url.a = protocol
                url.c = url.c
                kf.c0_2.b(url, first as String)
                (second as Function1<Any?, Any?>).invoke(request)
                Unit
            }
            13 -> {
                val buffer = p1 as ByteBuffer
                (first as kotlin.jvm.internal.x_2).a = (second as ReadableByteChannel).read(buffer)
                Unit
            }
            14 -> {
                val callback = p1 as ConnectivityManager.NetworkCallback
                // The registration wraps the callback together with first, is passed to second.a,
                // and is also returned to the caller.
                val registration = rg.a_2(callback, first as rg.b_2)
                (second as pg.a_2).a(registration)
                registration
            }
            15 -> {
                // Kinds 15 and 16 share collectStats, which chooses sender or receiver by kind.
                collectStats(p1 as RTCStatsCollectorCallback)
                Unit
            }
            16 -> {
                collectStats(p1 as RTCStatsCollectorCallback)
                Unit
            }
            17 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            18 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            19 -> {
                val deviceName = p1 as String
                val enumerator = first as CameraEnumerator
                var position: ug.b_2? = null
                // Back-facing is checked first, so a name reported as both counts as BACK. The
                // result is an identity comparison with second. When the device is neither back-
                // nor front-facing and second is null, both sides are null and the result is true.
                if (enumerator.isBackFacing(deviceName)) {
                    position = ug.b_2.BACK
                } else if (enumerator.isFrontFacing(deviceName)) {
                    position = ug.b_2.FRONT
                }
                position === (second as ug.b_2?)
            }
            20 -> {
                val scheduler = p1 as NativePointer
                // r_2.k returns a pair: a is the native pointer and b says whether it was newly
                // created. Both are cast without checks.
                val created = io.realm.kotlin.internal.interop.r_2.k(first as NativePointer, scheduler)
                val realmPointer = created.a as NativePointer
                val isNew = created.b as Boolean
                val owner = second as fh.j1_2
                // The j0_2 wrapper is built and asked for a reference with owner, then passed to
                // com.bumptech.glide.c_2.n. The result pairs that reference with the isNew flag.
                val frozen = fh.j0_2(owner, realmPointer)
                val reference = frozen.a(owner)
                com.bumptech.glide.c_2.n(frozen)
                uh.j_2(reference, isNew)
            }
            21 -> {
                val accessorName = p1 as sj.f_2
                val property: xi.p_2 = first as xi.s0_2
                // When the requested name equals the property's own name, jm.g_2.u turns the
                // property itself into a collection. Otherwise the scope lookups v and w for the
                // name are merged by vh.s_2.C0.
                if (property.name == accessorName) {
                    jm.g_2.u(property) as Collection<*>
                } else {
                    val scope = second as gj.o_2
                    val list = gj.o_2.v(scope, accessorName)
                    vh.s_2.C0(gj.o_2.w(scope, accessorName), list)
                }
            }
            22 -> classByName(p1 as sj.f_2)
            23 -> {
                val request = p1 as gj.r_2
                val javaScope = first as gj.v_2
                // classId joins the package value javaScope.o.e with the requested name request.a.
                val classId = sj.b_2(javaScope.o.e, request.a)
                val context = second as g0_2
                val outerContext = javaScope.b
                var javaClass: jj.g_2? = request.b
                val lookup: lj.x_2?
                if (javaClass != null) {
                    val finder = (context.a as fj.a_2).c
                    (outerContext.a as fj.a_2).d.c().c
                    val resolver = finder as zi.d_2
                    val className = (javaClass as aj.p_2).b().b()
                    val loaded = vh.x_2.o0(resolver.a, className)
                    lookup = if (loaded != null) {
                        val binaryClass = si.g_2.j(loaded)
                        if (binaryClass != null) lj.x_2(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    val finder = (context.a as fj.a_2).c
                    (outerContext.a as fj.a_2).d.c().c
                    lookup = (finder as zi.d_2).a(classId, rj.g_2.g)
                }
                val kotlinClass = lookup?.e
                val foundClassId = if (kotlinClass != null) (kotlinClass as zi.c_2).a() else null
                var result: Any? = null
                // The && binds first, so resolution continues when nothing was found, or when the
                // found id has both j() false and c false. If either flag is set, result stays
                // null.
                if (foundClassId == null || !foundClassId.j() && !foundClassId.c) {
                    // gj.t_2.g is the not-found default. A CLASS-kind binary class with
                    // deserializable data becomes gj.s_2, and a non-CLASS kind becomes gj.u_2. A
                    // CLASS kind whose data or descriptor is null keeps the default.
                    var lookupResult: l7.j_2 = gj.t_2.g
                    if (kotlinClass != null) {
                        val binaryClass = kotlinClass as zi.c_2
                        if ((binaryClass.b.e as mj.a_2) == mj.a_2.CLASS) {
                            val deserializer = (outerContext.a as fj.a_2).d
                            val classData = deserializer.g(kotlinClass)
                            val descriptor: ui.g_2? = if (classData == null) {
                                null
                            } else {
                                val components = deserializer.c()
                                val binaryClassId = binaryClass.a()
                                components.u.a(binaryClassId, classData)
                            }
                            if (descriptor != null) {
                                lookupResult = gj.s_2(descriptor)
                            }
                        } else {
                            lookupResult = gj.u_2.g
                        }
                    }
                    // gj.s_2 yields its descriptor, gj.u_2 yields null, and gj.t_2 falls back to a
                    // Java class. Any other result type throws.
                    if (lookupResult is gj.s_2) {
                        result = lookupResult.g
                    } else if (lookupResult !is gj.u_2) {
                        if (lookupResult !is gj.t_2) {
                            throw androidx.fragment.app.g0_2()
                        }
                        if (javaClass == null) {
                            // The Java class is searched by classId only when the request carried
                            // none.
                            javaClass = (context.a as fj.a_2).b.a(cj.r_2(classId, null, 4))
                        }
                        val resolvedClass = javaClass
                        if (resolvedClass != null) {
                            val packageName = (resolvedClass as aj.p_2).b()
                            // A Java class becomes a gj.i_2 only when its b() is non-null, d() is
                            // false and e() equals the owning package's e. Any mismatch leaves
                            // result null.
                            if (packageName != null && !packageName.d()) {
                                val parentName = packageName.e()
                                val ownerPackage = javaScope.o
                                if (parentName == ownerPackage.e) {
                                    result = gj.i_2(context, ownerPackage, resolvedClass, null)
                                }
                            }
                        }
                    }
                }
                result
            }
            24 -> {
                val index = (p1 as Number).toInt()
                val table = first as kj.q_2?
                if (table != null) {
                    // The captured table is tried first; its map may be absent or may lack the
                    // index, and either case falls through to the array.
                    val byIndex = table.a as Map<Any?, Any?>?
                    if (byIndex != null) {
                        val entry = byIndex[index] as kj.c_2?
                        if (entry != null) {
                            return entry
                        }
                    }
                }
                val entries = second as Array<kj.c_2>
                // The array fallback accepts indexes 0 to size-1. With 3 entries, index 2 returns
                // entries[2], while index 3 or -1 returns kj.c_2.e.
                if (index >= 0) {
                    if (index <= entries.size - 1) {
                        return entries[index]
                    }
                }
                kj.c_2.e
            }
            25 -> {
                val owner = first as da.h_2
                val type = (second as kj.a_2).a
                val annotation = p1 as vi.c_2
                // annotation.c() is called on ej.h_2 before any check; its return value is not
                // used.
                if (annotation is ej.h_2) {
                    annotation.c()
                }
                if (annotation is gj.f_2) {
                    // A gj.f_2 qualifies at once when its g is set or the owner's f is
                    // TYPE_PARAMETER_BOUNDS. In that case this returns true before the type is
                    // examined.
                    if (annotation.g || (owner.f as cj.c_2) == cj.c_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // Otherwise the answer is true only for a non-null type accepted by ri.l_2.G whose
                // target list, read through the resolver with ri.p_2.t, contains the name TYPE. A
                // missing target list gives false.
                if (type != null && ri.l_2.G(type as jk.z_2)) {
                    val resolver = owner.b()
                    val targets = resolver.d(annotation, ri.p_2.t)
                    var hasTypeTarget = false
                    if (targets != null) {
                        val targetNames = resolver.a(targets, false)
                        for (targetName in targetNames) {
                            if (targetName == "TYPE") {
                                hasTypeTarget = true
                                break
                            }
                        }
                    }
                    hasTypeTarget
                } else {
                    false
                }
            }
            26 -> {
                val typeAndQualifiers = p1 as kj.a_2
                val owner = first as da.h_2
                val skipRaw = owner.c
                val type = typeAndQualifiers.a
                var arguments: Any? = null
                // Arguments are built only for a non-null type. When owner.c is set, the type must
                // also fail n0; every other case returns null.
                if ((!skipRaw || (type == null || !(second as mk.k_2).n0(type))) && type != null) {
                    val system = second as mk.k_2
                    val constructor = system.p(type)
                    if (constructor != null) {
                        val parameters = system.c0(constructor)
                        if (parameters != null) {
                            val projections = system.b0(type) as Iterable<*>
                            // zip stops at the shorter list, so 2 parameters and 1 projection give
                            // one entry, and mismatched counts never throw.
                            arguments = (parameters as Iterable<*>).zip(projections) { parameter, argument ->
                                val projection = argument as jk.d1_2
                                val typeParameter = parameter as mk.j_2
                                val isStar = system.F(projection)
                                val qualifiers = typeAndQualifiers.b
                                // A star projection keeps only the outer qualifiers with a null
                                // type. Other projections merge the outer qualifiers with the
                                // argument type's annotations through owner.b().b.
                                if (isStar) {
                                    kj.a_2(null, qualifiers, typeParameter)
                                } else {
                                    val argumentType = system.Z(projection)
                                    val merged = owner.b().b(qualifiers, argumentType.annotations)
                                    kj.a_2(argumentType, merged, typeParameter)
                                }
                            }
                        }
                    }
                }
                arguments
            }
            27 -> classByName(p1 as sj.f_2)
            28 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                Unit
            }
        }
    }

    /**
     * Reached from invoke(Any?) only for kinds 4, 5 and 6. Kinds 4 and 5 take the same path, and
     * everything else is handled as kind 6.
     */
    fun invoke(value: String?) {
        when (kind) {
            4 -> {
                val callback = second as Function2<Any?, Any?, Any?>
                // A non-null value is passed on with VALIDATED. Null calls ph.a_2.c with an empty
                // array and then reports ERROR with no value.
                if (value != null) {
                    callback.invoke(AuthResponse.VALIDATED, value)
                } else {
                    ph.a_2.c(arrayOf<Any?>())
                    callback.invoke(AuthResponse.ERROR, null)
                }
            }
            5 -> {
                val callback = second as Function2<Any?, Any?, Any?>
                if (value != null) {
                    callback.invoke(AuthResponse.VALIDATED, value)
                } else {
                    ph.a_2.c(arrayOf<Any?>())
                    callback.invoke(AuthResponse.ERROR, null)
                }
            }
            else -> {
                val callback = second as Function2<Any?, Any?, Any?>
                if (value != null) {
                    // The two fixed strings map to their own codes with no value. Any other
                    // non-null string is forwarded as VALIDATED with the string, and null reports
                    // ERROR.
                    if (value == "INVALID_VERIFICATION_CODE") {
                        callback.invoke(AuthErrorCode.INVALID_CODE, null)
                    } else if (value != "USER_BLOCKED_CODE") {
                        callback.invoke(AuthErrorCode.VALIDATED, value)
                    } else {
                        callback.invoke(AuthErrorCode.USER_BLOCKED, null)
                    }
                } else {
                    callback.invoke(AuthErrorCode.ERROR, null)
                }
            }
        }
    }

    /**
     * Reached for kinds 1, 9, 17, 18 and 28, and also for every kind without its own branch in
     * invoke(Any?), since that branch ends here.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> {
                // A null cause completes the future with second.l(), a CancellationException
                // cancels it, and any other cause fails it. Every path sets d first. a, b and c
                // are cleared only when b exists and the future accepts the outcome; a missing b
                // or a rejected outcome leaves them as they were.
                val completer = first as u.i_2
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.j(cause)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val completed = (second as wk.g0_2).l()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.i(completed)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
            // Only a non-null cause calls b0.B with wk.d0_2.h; normal completion does nothing.
            9 -> if (cause != null) {
                (first as ye.d_2).b0.B(wk.d0_2.h)
            }
            17 -> {
                val transport = first as qg.d1_2
                // transport.f is cleared only if it still holds the captured value, so a newer
                // value stored meanwhile is kept.
                if (transport.f == (second as wk.d1_2?)) {
                    transport.f = null
                }
            }
            18 -> {
                (first as wk.n0_2).dispose()
                (second as kotlin.jvm.internal.z_2).a = cause
            }
            // Removes pending posts of the captured Runnable through c.removeCallbacks; the cause
            // is ignored.
            28 -> (first as xk.d_2).c.removeCallbacks(second as Runnable)
            else -> (first as dl.d_2).g(second)
        }
    }

    /**
     * Used by kinds 22 and 27. Every kind other than 22 is treated as 27 and looks the name up in
     * the map first.a.
     */
    fun classByName(name: sj.f_2): ui.g_2? {
        var result: ui.g_2? = null
        when (kind) {
            22 -> {
                val scope = first as gj.o_2
                // Three sources are checked in order: set r, then set s, then map t. A name found
                // in r never reaches the later checks.
                val isNested = (scope.r.invoke() as Set<Any?>).contains(name)
                val owner = scope.n
                if (isNested) {
                    val context = second as g0_2
                    val finder = (context.a as fj.a_2).b
                    // The !! throws NullPointerException if zj.d_2.f gives no id for the owner.
                    val ownerId = zj.d_2.f(owner)!!
                    val nestedId = ownerId.d(name)
                    val javaClass = finder.a(cj.r_2(nestedId, scope.o, 2))
                    if (javaClass != null) {
                        result = gj.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<Any?>).contains(name)) {
                    val context = second as g0_2
                    val generated = buildList {
                        ((context.a as fj.a_2).x as ak.a_2).c(context, owner, name, this)
                    }
                    val size = generated.size
                    // Zero generated classes give null and exactly one is returned. Two or more
                    // throw IllegalStateException listing them.
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single() as ui.g_2
                    }
                } else {
                    val javaClass = (scope.t.invoke() as Map<Any?, Any?>)[name] as aj.v_2?
                    if (javaClass != null) {
                        val context = second as g0_2
                        val storage = context.g()
                        // The value is wrapped as lazy in the context's storage with gj.n_2(scope,
                        // 2), so it is computed through that storage rather than here.
                        val computation = gj.n_2(scope, 2)
                        val lazyValue = ik.k_2(storage as ik.p_2, computation)
                        result = xi.u_2.v0(
                            context.g(), scope.n, name, lazyValue, l7.h_2.M(context, javaClass),
                            ((context.a as fj.a_2).j as v7.c_2).n(javaClass)
                        )
                    }
                }
            }
            else -> {
                val entries = first as b5.i_2
                // A name missing from the map gives null. A found entry is wrapped with a hk.a_2
                // built from a1.a_2(28, owner, entry).
                val entry = (entries.a as Map<Any?, Any?>)[name] as nj.t_2?
                if (entry != null) {
                    val owner = second as hk.j_2
                    result = xi.u_2.v0(
                        owner.d0.g(), owner, name, entries.c as ik.r_2,
                        hk.a_2(owner.d0.g(), a1.a_2(28, owner, entry)), ui.u0_2.a
                    )
                }
            }
        }
        // Null whenever no branch produced a class.
        return result
    }

    fun collectStats(callback: RTCStatsCollectorCallback) {
        when (kind) {
            // Kind 15 treats second as an RtpSender and every other kind as an RtpReceiver; the
            // built object is handed to l7.h_2.R.
            15 -> l7.h_2.R(qg.n0_2(first as qg.v_2, callback, second as RtpSender, null))
            else -> l7.h_2.R(qg.p0_2(first as qg.v_2, callback, second as RtpReceiver, null))
        }
    }
}
