// Stand-in for Cloud Firestore queries (a server, not reachable here): equality filters and a limit
// evaluated over the seed documents of FirebaseFirestore; get() answers with a completed Task.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>>,
    private val maxDocs: Long?
) {

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, path, filters + (field to value), maxDocs)

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return Query(firestore, path, filters, limit)
    }

    fun get(): Task<QuerySnapshot> {
        val collections = firestore.collections
            ?: return Tasks.forException(IllegalStateException("Firestore seed unavailable", firestore.seedError))
        // The matches keep the seed's order, and limit takes the first of them, whereas Firestore
        // without orderBy returns documents sorted by document ID.
        val matches = collections[path].orEmpty().filter { doc ->
            filters.all { (field, value) -> doc.containsKey(field) && sameValue(doc[field], value) }
        }
        return Tasks.forResult(QuerySnapshot(maxDocs?.let { matches.take(it.toInt()) } ?: matches))
    }

    private fun sameValue(stored: Any?, wanted: Any?): Boolean =
        if (stored is Number && wanted is Number) stored.toDouble() == wanted.toDouble() else stored == wanted
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList(), null)
