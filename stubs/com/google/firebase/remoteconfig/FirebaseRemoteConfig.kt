// Stand-in for Firebase Remote Config (a server, not reachable here): in-app defaults overlaid, once
// fetched and activated, by the values of the local config file "/remote_config.json" on the class
// path (a flat JSON object, key to value), which plays the server's part; tests may serve other
// values through testValues.
package com.google.firebase.remoteconfig

import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {

    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L

    /** Values are kept as strings, as the real service keeps them. */
    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches (at most once per minimum fetch interval) and activates; true if new values became active. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
            try {
                fetched = readConfigFile()
                lastFetchMillis = now
            } catch (e: Exception) {
                return Tasks.forException(IllegalStateException("Fetch failed", e))
            }
        }
        val values = fetched.orEmpty()
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    /** An active fetched value, else the default, else the static value (empty; asLong 0). */
    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = when (key) {
        in active -> FirebaseRemoteConfigValue(active.getValue(key), FirebaseRemoteConfigValue.VALUE_SOURCE_REMOTE)
        in defaults -> FirebaseRemoteConfigValue(defaults.getValue(key), FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT)
        else -> FirebaseRemoteConfigValue("", FirebaseRemoteConfigValue.VALUE_SOURCE_STATIC)
    }

    private fun readConfigFile(): Map<String, String> {
        testValues?.let { values -> return values.mapValues { it.value.toString() } }
        val stream = FirebaseRemoteConfig::class.java.getResourceAsStream(CONFIG_FILE) ?: return emptyMap()
        val json = JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        private const val CONFIG_FILE = "/remote_config.json"
        internal val instance by lazy { FirebaseRemoteConfig() }

        /**
         * Test-only: the values the server serves in place of the config file (null: the file).
         * Setting it drops what was fetched, so the next fetchAndActivate fetches again.
         */
        @VisibleForTesting
        @JvmStatic
        var testValues: Map<String, Any>? = null
            set(value) {
                field = value
                synchronized(instance) { instance.fetched = null }
            }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        /** The real service's default is 12 hours. */
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String, val source: Int) {

    /** Static values give 0; a value that is not a whole number fails, as in the real service. */
    fun asLong(): Long {
        if (source == VALUE_SOURCE_STATIC) return 0L
        return value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
    }
}
