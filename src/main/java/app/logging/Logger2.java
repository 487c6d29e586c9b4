/*
 * Routes log messages to a list of registered loggers and connects the native Realm core log
 * output when the class loads. The static initializer adds a default logger, created with level
 * NONE, to the list. It then registers a native log callback at the core level mapped from the
 * starting threshold. log drops any message below the threshold and hands each remaining one to
 * every logger in list order.
 */
package app.logging;

import androidx.fragment.app.g0_2;

import io.realm.kotlin.internal.interop.d0_2;
import io.realm.kotlin.internal.interop.g_2;
import io.realm.kotlin.internal.interop.i0_2;
import io.realm.kotlin.internal.interop.realmcJNI;

import java.util.ArrayList;
import java.util.Arrays;

import app.logging.a_2;
import app.logging.c_2;
import xh.Intrinsics;

public abstract class Logger2 {
    /**
     * When a logger is added, this is replaced by a fresh copy with that logger appended, not
     * changed in place.
     */
    public static ArrayList loggers;
    public static jh.a_2 defaultLogger;

    /**
     * The threshold is compared through each level's a field. It is still WARN when the static
     * block below runs, because static initializers run in declaration order.
     */
    public static a_2 level = a_2.WARN;

    static {
        d0_2 lock = new d0_2();
        loggers = new ArrayList();
        synchronized(lock) {
            if(defaultLogger == null) {
                // Reading the field makes sure its class is initialized first.
                int loggerInit = jh.b_2.a;
                jh.a_2 logger = new jh.a_2(a_2.NONE);

                int size = loggers.size();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) list.add((c_2) loggers.get(i));
                list.add(logger);

                defaultLogger = logger;
                loggers = list;
            }
        }
        g_2 logLevel = toCoreLevel(level);
        u7.g_2 callback = new u7.g_2();
        // Reading the field makes sure the interop class is initialized before the callback is set.
        int interopInit = i0_2.a;
        realmcJNI.set_log_callback(logLevel.a, callback);
    }

    public static void log(a_2 level, String message, Object... args) {
        Intrinsics.X(args, "args");
        if(level.a >= Logger2.level.a) {
            for (Object logger : loggers) {
                ((c_2) logger).a(
                        level,
                        message,
                        Arrays.copyOf(args, args.length));
            }
        }
    }

    /**
     * Relies on the declaration order of the level constants. Ordinals 0 to 7 map ALL through OFF,
     * and reordering the constants would shift every mapping.
     */
    public static g_2 toCoreLevel(a_2 level) {
        switch(level.ordinal()) {
            case 0:  return g_2.RLM_LOG_LEVEL_ALL;
            case 1:  return g_2.RLM_LOG_LEVEL_TRACE;
            case 2:  return g_2.RLM_LOG_LEVEL_DEBUG;
            case 3:  return g_2.RLM_LOG_LEVEL_INFO;
            case 4:  return g_2.RLM_LOG_LEVEL_WARNING;
            case 5:  return g_2.RLM_LOG_LEVEL_ERROR;
            case 6:  return g_2.RLM_LOG_LEVEL_FATAL;
            case 7:  return g_2.RLM_LOG_LEVEL_OFF;
            default: throw new g0_2();
        }
    }
}
