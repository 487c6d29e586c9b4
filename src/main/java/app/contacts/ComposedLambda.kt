/*
 * Packs many small one-argument functions into one class, where the id chosen at construction
 * fixes which branch of invoke runs. The companion gives named shared instances for most ids. Some
 * branches call handleCorruption, mapEntry or matchesKind, which branch on id again. Casts inside
 * each branch throw if the argument has the wrong type.
 */
package app.contacts

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.websocket.WebSockets
import kotlin.jvm.internal.Lambda
import lambdas.ConfigLambdas

// Several one-argument lambdas share this class; id selects the body that invoke runs.
class ComposedLambda(val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Ids 5, 6, 10 and 11 have no named instance here. JsonSettingsSetup, with id 29, falls into
     * the else branch of invoke.
     */
    companion object {
        @JvmField val HttpClientSetup = ComposedLambda(0)
        @JvmField val SessionStoreHandler = ComposedLambda(1)
        @JvmField val SettingsStoreHandler = ComposedLambda(2)
        @JvmField val MatchValueMapper = ComposedLambda(3)
        @JvmField val SubtypeFilter = ComposedLambda(4)
        @JvmField val DefaultTransformersSetup = ComposedLambda(7)
        @JvmField val ContentTypeSetup = ComposedLambda(8)
        @JvmField val NullSink = ComposedLambda(9)
        @JvmField val ResponseSink = ComposedLambda(12)
        @JvmField val RequestSink = ComposedLambda(13)
        @JvmField val PairFormatter = ComposedLambda(14)
        @JvmField val ToStringMapper = ComposedLambda(15)
        @JvmField val PairKeyLengthMapper = ComposedLambda(16)
        @JvmField val ByteWidthMapper = ComposedLambda(17)
        @JvmField val CharSequenceLengthMapper = ComposedLambda(18)
        @JvmField val ValueLengthMapper = ComposedLambda(19)
        @JvmField val ErrorIgnorer = ComposedLambda(20)
        @JvmField val ConfigureSetup = ComposedLambda(21)
        @JvmField val BodySink = ComposedLambda(22)
        @JvmField val EntryKeyMapper = ComposedLambda(23)
        @JvmField val EntryKeyEncoder = ComposedLambda(24)
        @JvmField val ValueExtractor = ComposedLambda(25)
        @JvmField val KeyEncoder = ComposedLambda(26)
        @JvmField val ErrorNullifier = ComposedLambda(27)
        @JvmField val ErrorNullifierAlt = ComposedLambda(28)
        @JvmField val JsonSettingsSetup = ComposedLambda(29)
    }

    // Logs the corrupted DataStore together with the current process name and replaces it with empty preferences.
    fun handleCorruption(ex: CorruptionException): Preferences {
        // Id 1 logs under the sessions tag, and any other id (2 in practice) under the settings
        // tag. Both return emptyPreferences(), so the caller gets fresh empty data instead of the
        // exception.
        when (id) {
            1 -> {
                // On API 33+ the name comes from Process. Otherwise the fallbacks are tried in
                // order, ending with "" so the log message can still be formed.
                val processName = if (Build.VERSION.SDK_INT >= 33) {
                    Process.myProcessName()
                } else {
                    Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
                }
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in $processName.", ex)
                return emptyPreferences()
            }
            else -> {
                val processName = if (Build.VERSION.SDK_INT >= 33) {
                    Process.myProcessName()
                } else {
                    Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
                }
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in $processName.", ex)
                return emptyPreferences()
            }
        }
    }

    fun mapEntry(entry: Map.Entry<*, *>): yf.m_2 {
        return when (id) {
            // Id 23 takes the key's a field. Any other id (24) passes the String key through
            // h8.a_2.f. Both keep the value unchanged.
            23 -> yf.m_2((entry.key as yf.f_2).a, entry.value)
            else -> yf.m_2(h8.a_2.f(entry.key as String), entry.value)
        }
    }

    fun matchesKind(element: ee.g_2): Boolean {
        // Id 4 tests for ee.d_2, while 5 and every other id, including 6, test for ee.c_2.
        return when (id) {
            4 -> element is ee.d_2
            5 -> element is ee.c_2
            else -> element is ee.c_2
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            // Installs WebSockets with the shared config from ConfigLambdas, then applies the
            // engine config.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p1 as HttpClientConfig<HttpClientEngineConfig>
                config.install(WebSockets, ConfigLambdas.webSocketsConfig)
                config.engine(ConfigLambdas.engineConfig)
                Unit
            }
            1 -> handleCorruption(p1 as CorruptionException)
            2 -> handleCorruption(p1 as CorruptionException)
            3 -> (p1 as MatchResult)
                .value
            4 -> matchesKind(p1 as ee.g_2)
            5 -> matchesKind(p1 as ee.g_2)
            6 -> matchesKind(p1 as ee.g_2)
            7 -> {
                val client = p1 as HttpClient
                // Reads the static logger so that its holder class is initialized.
                ef.k_2.a
                // Ktor runs interceptors of the same phase in registration order, so bf.c_2 runs
                // before ac.x_2(4, null) on responses.
                client.requestPipeline.intercept(hf.e_2.i, ac.x_2(3, null))
                val responsePipeline = client.responsePipeline
                responsePipeline.intercept(if_.f_2.h, bf.c_2(null))
                responsePipeline.intercept(if_.f_2.h, ac.x_2(4, null))
                Unit
            }
            // Ids 8, 11, 12, 13 and 22 only check the argument type and do nothing else.
            8 -> {
                p1 as bf.h_2
                Unit
            }
            9 -> {
                Unit
            }
            10 -> {
                p1 as pl.y_2
                val m = p1
                // m is the same object as p1, so this sets h and i false and f true on one
                // instance.
                p1.h = false
                m.i = false
                m.f = true
                Unit
            }
            11 -> {
                p1 as pl.z_2
                Unit
            }
            12 -> {
                p1 as hf.c_2
                Unit
            }
            13 -> {
                p1 as kf.b0_2
                Unit
            }
            14 -> {
                // ("a", "b") gives "a=b", while ("a", null) gives just "a".
                val pair = p1 as Pair<*, *>
                val a1 = pair.first as String
                val str = pair.second
                if (str != null) {
                    return a1 + "=" + str
                }
                a1
            }
            15 -> (p1 as CharSequence)
                .toString()
            16 -> {
                ((p1 as Pair<*, *>)
                    .first as String).length
            }
            // Turns a byte count into bits: 4 gives 32. toInt truncates first, so 2.9 gives 16.
            17 -> (p1 as Number)
                .toInt() * 8
            18 -> (p1 as CharSequence)
                .length
            19 -> {
                (p1 as kf.s_2)
                    .a
                    .length
            }
            20 -> {
                // The nullable cast lets null through, unlike ids 27 and 28, which throw on null.
                p1 as Throwable?
                Unit
            }
            21 -> {
                p1 as rf.x_2
                // Only rf.w instances get g set, and other subtypes pass unchanged.
                if (p1 is rf.w) {
                    p1.g = true
                }
                Unit
            }
            22 -> {
                p1 as gg.c_2
                Unit
            }
            23 -> mapEntry(p1 as Map.Entry<*, *>)
            24 -> mapEntry(p1 as Map.Entry<*, *>)
            25 -> (p1 as yf.f_2)
                .a
            26 -> {
                h8.a_2.f(p1 as String)
            }
            27 -> {
                // Ids 27 and 28 behave the same, mapping any error to null.
                p1 as Throwable
                null
            }
            28 -> {
                p1 as Throwable
                null
            }
            else -> {
                (p1 as ll.f_2).c = true
                Unit
            }
        }
    }
}
