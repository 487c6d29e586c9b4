/*
 * Runs as an androidx.startup initializer after RealmInitializer. When the permission is granted,
 * it subscribes one ConnectivityListener to networks that have validated internet access.
 * Exceptions are logged instead of thrown, so app startup goes on.
 */
package io.realm.kotlin.mongodb.internal

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.startup.Initializer
import io.realm.kotlin.internal.RealmInitializer
import java.util.Arrays
import logging.LogLevel
import logging.Logger
import network.ConnectivityListener

/**
 * Static initializer to setup a default network state listener.
 * Works only when ACCESS_NETWORK_STATE permission has been granted. Otherwise, it will log
 * a warning.
 */
class RealmSyncInitializer: Initializer<Any> {
    override fun create(context: Context): Any {
        val permissionGranted: Int =
            context.checkCallingOrSelfPermission(ACCESS_NETWORK_STATE)
        if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
            try {
                val manager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val requestBuilder = NetworkRequest.Builder()
                // The callback fires only for networks that have both capabilities: internet
                // access and a passed validation check.
                requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                Logger.log(LogLevel.INFO, "Register ConnectivityManager network callbacks")
                // A null manager skips registration with no warning, even though the INFO line
                // above has already been logged.
                if (manager != null) {
                    manager.registerNetworkCallback(requestBuilder.build(),
                        ConnectivityListener()
                    )
                }
            } catch (e: Exception) {
                Logger.log(LogLevel.WARN, "Something went wrong trying to register a network state listener: $e")
            }
        } else {
            Logger.log(LogLevel.WARN, "It was not possible" +
                    " to register a network state listener. ACCESS_NETWORK_STATE " +
                    "was not granted.")
        }
        // The context itself is returned as the result of initialization.
        return context
    }

    /**
     * This makes androidx.startup run RealmInitializer before this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return Arrays.asList(RealmInitializer::class.java)
    }
}
