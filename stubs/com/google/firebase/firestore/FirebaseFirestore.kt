// Stand-in for Cloud Firestore (a server, not reachable here): an in-memory document store whose
// collections come from the seed file "/firestore_seed.json" on the class path
// ({"collection": [{field: value, ...}, ...], ...}).
package com.google.firebase.firestore

import org.json.JSONArray
import org.json.JSONObject

class FirebaseFirestore private constructor() {

    /** Collection name to its documents; null when the seed file could not be read. */
    internal val collections: Map<String, List<Map<String, Any?>>>? by lazy { loadSeed() }

    internal var seedError: Exception? = null

    /**
     * No path check here; Firestore's collection() throws IllegalArgumentException for a path that
     * does not name a collection.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    private fun loadSeed(): Map<String, List<Map<String, Any?>>>? = try {
        val stream = FirebaseFirestore::class.java.getResourceAsStream(SEED)
            ?: throw IllegalStateException("$SEED is not on the class path")
        val root = JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        root.keys().asSequence().associateWith { name ->
            val docs = root.getJSONArray(name)
            (0 until docs.length()).map { toMap(docs.getJSONObject(it)) }
        }
    } catch (e: Exception) {
        seedError = e
        null
    }

    private fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { toValue(json.get(it)) }

    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL, null -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        // Firestore keeps whole numbers as 64-bit integers and the rest as doubles.
        is Int, is Long -> (value as Number).toLong()
        is Number -> value.toDouble()
        else -> value
    }

    companion object {
        private const val SEED = "/firestore_seed.json"
        private val shared by lazy { FirebaseFirestore() }

        /**
         * No FirebaseApp is needed here, unlike Firestore's getInstance, which throws when the
         * default app is not initialised.
         */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
