/*
 * Dispatches on an integer mode to one of many unrelated providers; each casts target to the type
 * it expects and returns what it builds or does. invoke matches modes 0 to 28 and runs exec29 for
 * every other mode. Modes 7 to 9 go through getClipboardManager and 12 to 13 through
 * buildController, each of which switches on mode again. The Unit-returning modes 10, 11, 14, 21,
 * 22, 24 and 25 go through runAction, which also switches on mode. target and mode are fixed at
 * construction, and a target of the wrong type for its mode fails at the first cast.
 */
package app.datastore

import android.content.ClipboardManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Environment
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment
import fh.h2_2
import fh.l2_2
import fh.n2_2
import fh.r2_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.Flow
import app.datastore.l0_2

// Bundles many small providers; mode selects which one runs for target.
class ProviderLambda(val target: Any?, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        fun exec0(): Any {
            val file = (target as l0_2).a.invoke() as File
            val canonicalPath = file.absolutePath
            // The file comes from calling the function held in l0_2's a, and its absolute path is
            // added to the shared collection l0_2.j while the l0_2.k lock is held, so two stores
            // created at once for one path cannot both pass the check; the second add returns
            // false and throws.
            synchronized(l0_2.k) {
                if (!l0_2.j.add(canonicalPath)) {
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $file. You should " +
                                "either maintain your DataStore as a singleton or confirm that " +
                                "there is no two DataStore's active on the same file (by confirming " +
                                "that the scope is cancelled)."
                    )
                }
            }
            return file
        }

        fun exec1(): Any? {
            return u7.f_2.l(target as androidx.lifecycle.j1_2)
        }

        fun exec2(): u3.o0_2 {
            target as u3.z_2
            return u3.o0_2(target.a, target.u)
        }

        fun exec3(): u3.z_2 {
            val navController: u3.z_2
            val host = target as NavHostFragment
            // The host must already be attached: a null context throws before any controller is
            // built.
            val context = host.context ?: throw
                    IllegalStateException("NavController cannot be created before the fragment is attached")
            navController = u3.n0_2(context)

            val owner = host
            // Only when the owner differs is the observer r removed from the previous owner's
            // lifecycle (skipped when n is null) and added to the host's, so an unchanged owner is
            // not registered again.
            if (owner != navController.n) {
                val observer = navController.r
                navController.n?.lifecycle?.b(observer)
                navController.n = owner
                owner.lifecycle.a(observer)
            }

            val viewModelStore = host.viewModelStore
            val currentHolder = navController.o
            val factory = u3.a0_2.e
            // The holder taken from the host's view-model store with factory u3.a0_2.e replaces o
            // only if it differs, and that swap is refused once g has entries.
            if (currentHolder != b5.v_2(viewModelStore, factory, 0).l(u3.a0_2::class.java) as u3.a0_2) {
                if (!navController.g.isEmpty()) {
                    throw IllegalStateException(
                        "ViewModelStore should be set before setGraph call"
                    )
                }
                navController.o = b5.v_2(viewModelStore, factory, 0).l(u3.a0_2::class.java) as u3.a0_2
            }

            val navigators = navController.u
            navigators.a(
                w3.d_2(
                    host.requireContext(),
                    host.childFragmentManager
                )
            )

            // Navigator that places fragments into the host's container view
            val hostId = host.id
            // The container id falls back to R.id.nav_host_fragment_container when the host has no
            // id, that is when host.id is 0 or View.NO_ID.
            navigators.a(
                w3.j_2(
                    host.requireContext(),
                    host.childFragmentManager,
                    if (hostId == 0 || hostId == View.NO_ID)
                        R.id.nav_host_fragment_container else hostId
                )
            )

            val registry = host.savedStateRegistry
            val navState = registry.a("android-support-nav:fragment:navControllerState")
            // When the registry holds nothing under this key, the whole restore is skipped and the
            // controller keeps its freshly built values.
            if (navState != null) {
                navState.classLoader = context.classLoader
                navController.d = navState.getBundle("android-support-nav:controller:navigatorState")
                navController.e = navState.getParcelableArray("android-support-nav:controller:backStack")

                val backStackMap = navController.m
                // m is cleared before refilling, so only the back stacks restored below remain.
                backStackMap.clear()
                val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds =
                    navState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids and back-stack ids are paired by position, and only when both
                // arrays exist; dest ids [7, 9] with ids ["x", "y"] give l the entries 7→x and
                // 9→y.
                if (backStackDestIds != null && backStackIds != null) {
                    for (index in backStackDestIds.indices) {
                        navController.l[backStackDestIds[index]] =
                            backStackIds[index]
                    }
                }
                val backStackStateIds =
                    navState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStateIds != null) {
                    // Each saved id has its own entry, the backStackStates key plus ":" and the
                    // id; ids with no array are skipped, and each array is copied in order into an
                    // ArrayDeque stored in m under that id.
                    for (id in backStackStateIds) {
                        val savedBackStackArray =
                            navState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (savedBackStackArray != null) {
                            val savedBackStack = ArrayDeque<u3.o_2>(
                                savedBackStackArray.size
                            )
                            for (parcelable in savedBackStackArray) {
                                savedBackStack.addLast(parcelable as u3.o_2)
                            }
                            backStackMap[id] = savedBackStack
                        }
                    }
                }
                navController.f =
                    navState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            registry.c("android-support-nav:fragment:navControllerState", androidx.activity.f_2(navController, 3))
            // The graph id saved earlier is read into host.c, and only afterwards is a provider
            // registered under the same key.
            val navHostId = registry.a("android-support-nav:fragment:graphId")
            if (navHostId != null) {
                host.c = navHostId.getInt("android-support-nav:fragment:graphId")
            }
            registry.c("android-support-nav:fragment:graphId", androidx.activity.f_2(host, 4))

            // A saved graph id takes precedence over the one in arguments, and only the arguments
            // path passes start-destination arguments; saved id 0 with argument id 5 sets graph 5
            // with its start arguments, while 0 in both places sets no graph.
            val hostGraphId = host.c
            if (hostGraphId != 0) {
                navController.v(
                    (navController.B.value as u3.o0_2).b(hostGraphId),
                    null
                )
            } else {
                val args = host.arguments
                val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId != 0) {
                    navController.v(
                        (navController.B.value as u3.o0_2).b(graphId),
                        startDestinationArgs
                    )
                }
            }

            return navController
        }

        fun exec4(): Any? {
            return (target as m.d_2).d()
        }

        fun exec5(): SQLiteOpenHelper {
            target as j4.g_2

            // The database goes into noBackupFilesDir only when a name b is given and d is set;
            // otherwise b is passed unchanged, including when it is null.
            val delegate: SQLiteOpenHelper = if (target.b != null && target.d) {
                val backupFile = File(target.a.noBackupFilesDir, target.b)
                j4.f_2(target.a, backupFile.absolutePath, ua.d_2(null as Any?, 25), target.c, target.e)
            } else {
                j4.f_2(target.a, target.b, ua.d_2(null as Any?, 25), target.c, target.e)
            }
            delegate.setWriteAheadLoggingEnabled(target.Y)
            return delegate
        }

        fun exec6(): e6.f_2 {
            target as MainApplication
            val instance = MainApplication.instance
            val headerInjector = h6.a_2(target)
            val log = e6.q_2.a
            var storageState = ""
            // A NullPointerException from the storage-state query is swallowed, which leaves the
            // state empty so the external cache is not used.
            try {
                storageState = Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
            }
            var cacheRoot: File? = null
            // The cache root is chosen in order: the external Android/data/<package>/cache
            // directory when storage is mounted and that directory exists or can be created, then
            // target.cacheDir, then a fixed /data/data/<package>/cache/ path.
            if ("mounted" == storageState) {
                val externalCacheDir = File(
                    File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), target.packageName),
                    "cache"
                )
                if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                    log.e("Unable to create external cache directory")
                } else {
                    cacheRoot = externalCacheDir
                }
            }
            if (cacheRoot == null) {
                cacheRoot = target.cacheDir
            }
            if (cacheRoot == null) {
                val fallbackPath = "/data/data/" + target.packageName + "/cache/"
                log.e("Can't define system cache directory! '$fallbackPath%s' will be used.")
                cacheRoot = File(fallbackPath)
            }
            val cacheDir = File(cacheRoot, "video-cache")
            val limit = f6.e_2(536870912L)
            val fileNameGenerator = ol.l5_2(11)
            val diskUsage = u7.g_2()
            // The cache is built in a video-cache subdirectory of whichever root was chosen, with
            // the header injector built from target.
            val videoCache = e6.c_2(
                cacheDir,
                fileNameGenerator,
                f6.e_2(4294967296L),
                headerInjector,
                diskUsage
            )
            return e6.f_2(videoCache)
        }

        fun exec7(): ClipboardManager {
            return getClipboardManager()
        }

        fun exec8(): ClipboardManager {
            return getClipboardManager()
        }

        fun exec9(): ClipboardManager {
            return getClipboardManager()
        }

        fun exec10() {
            runAction()
        }

        fun exec11() {
            runAction()
        }

        fun exec12(): ud.c_2 {
            return buildController()
        }

        fun exec13(): ud.c_2 {
            return buildController()
        }

        fun exec14() {
            runAction()
        }

        fun exec15(): Any? {
            val baseContext = h8.a_2.b(null)
            val engine = target as bf.e_2
            // When CoroutineContext elements are added, a later element replaces an earlier one
            // with the same key, so the engine's context overrides matching elements of
            // baseContext and the name "<a>-context" is applied last.
            return baseContext + engine.a() + CoroutineName("${engine.a}-context")
        }

        fun exec16(): Any? {
            val poolSize = (target as io.ktor.client.engine.cio.g_2).b
            dl.i_2.a
            return dl.h_2(poolSize, 0)
        }

        fun exec17(): Any? {
            wk.l0_2.a
            target as cf.b_2
            throw NullPointerException()
        }

        fun exec18(): Any? {
            return ((target as nf.d_2) as nf.c_2).d()
        }

        fun exec19(): Any? {
            return (target as ef.q_2).c
        }

        fun exec20(): Any {
            val headers = target as lf.b_2
            // The header count c.b sizes the set, and each name is read through c.b(index);
            // LinkedHashSet keeps first-seen order and drops repeats, so the names A, B, A give
            // {A, B}.
            val names = LinkedHashSet<String>(headers.c.b)
            for (index in 0 until headers.c.b) {
                names.add(headers.c.b(index).toString())
            }
            return names
        }

        fun exec21() {
            runAction()
        }

        fun exec22() {
            runAction()
        }

        fun exec23(): Any {
            // The result has one null slot for each flow in target, so its length matches the
            // input array.
            val result = arrayOfNulls<uh.j_2>((target as Array<Flow<*>>).size)
            return result
        }

        fun exec24() {
            runAction()
        }

        fun exec25() {
            runAction()
        }

        fun exec26(): Any {
            return target as fh.w
        }

        fun exec27(): Any {
            return h2_2(target as l2_2)
        }

        fun exec28(): Any {
            return n2_2(target as r2_2)
        }

        fun exec29(): Any {
            val query = (target as kh.a_2).d
            val queryPointer = (query as LongPointerWrapper<*>).`getPtr$cinterop_release`()
            io.realm.kotlin.internal.interop.i0_2.a
            // The query's native pointer is passed to Realm's realm_query_find_all, and the native
            // handle it returns is wrapped in a new LongPointerWrapper.
            val resultsPointer = realmcJNI.realm_query_find_all(queryPointer)
            return LongPointerWrapper<Nothing>(resultsPointer)
        }

        return when (mode) {
            0 -> exec0()
            1 -> exec1()
            2 -> exec2()
            3 -> exec3()
            4 -> exec4()
            5 -> exec5()
            6 -> exec6()
            7 -> exec7()
            8 -> exec8()
            9 -> exec9()
            10 -> exec10()
            11 -> exec11()
            12 -> exec12()
            13 -> exec13()
            14 -> exec14()
            15 -> exec15()
            16 -> exec16()
            17 -> exec17()
            18 -> exec18()
            19 -> exec19()
            20 -> exec20()
            21 -> exec21()
            22 -> exec22()
            23 -> exec23()
            24 -> exec24()
            25 -> exec25()
            26 -> exec26()
            27 -> exec27()
            28 -> exec28()
            else -> exec29()
        }
    }

    /**
     * invoke calls this for modes 10, 11, 14, 21, 22, 24 and 25; here 25 and any unlisted mode run
     * exec6.
     */
    fun runAction() {
        fun exec0() {
            FindContactByPhoneNumberFragment.updateEmptyView(target as FindContactByPhoneNumberFragment)
        }

        fun exec1() {
            (target as View).invalidate()
        }

        fun exec2() {
            // d() runs only when f0 and e0_3 are false, d.b() is true and g0 exceeds 500; a g0 of
            // exactly 500 does nothing.
            if (!(target as yd.e_2).f0 && !target.e0_3 && target.d.b()) {
                if (target.g0 > 500L)
                    target.d()
            }
        }

        fun exec3() {
            (target as qg.z_2).a.e()
        }

        fun exec4() {
            l7.h_2.R(qg.e0_2(target as qg.d1_2, null))
        }

        fun exec5() {
            (target as ug.g_2).c()
        }

        fun exec6() {
            // Each sink in j is removed from d_3() inside the loop, and j is cleared only
            // afterwards, so the collection is not changed while it is being iterated.
            for (sink in (target as ug.i0_2).j) {
                target.d_3().removeSink(sink)
            }
            target.j.clear()
        }

        when (mode) {
            10 -> exec0()
            11 -> exec1()
            14 -> exec2()
            21 -> exec3()
            22 -> exec4()
            24 -> exec5()
            else -> exec6()
        }
    }

    fun getClipboardManager(): ClipboardManager {
        fun exec0(): ClipboardManager {
            // A fragment with no activity yields null, and the cast to the non-null
            // ClipboardManager then throws.
            return (target as LoginCodeFragment).activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        fun exec1(): ClipboardManager {
            return (target as UserProfileNewPhoneCodeFragment).activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        fun exec2(): ClipboardManager {
            return (target as UserProfilePhoneCodeFragment).activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        return when (mode) {
            7 -> exec0()
            8 -> exec1()
            else -> exec2()
        }
    }

    /**
     * Both branches take owner a and a nullable holder (e0 for wd.d_2, d0 for wd.e_2), which
     * throws if null. Each creates the result with H(), hands it and the owner to t7.k_2.g0, and
     * returns it.
     */
    fun buildController(): ud.c_2 {
        fun exec0(): ud.c_2 {
            (target as wd.d_2).run {
                val owner = a
                val holder = e0!!
                val c = (holder.a.a as ud.f_2).H()
                t7.k_2.g0(owner, c)
                return c
            }
        }
        fun exec1(): ud.c_2 {
            (target as wd.e_2).run {
                val owner = a
                val holder = d0!!
                val c = (holder.a.a as ud.f_2).H()
                t7.k_2.g0(owner, c)
                return c
            }
        }
        return when (mode) {
            12 -> exec0()
            else -> exec1()
        }
    }
}
