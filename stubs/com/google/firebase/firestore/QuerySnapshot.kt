// Stand-in for Cloud Firestore query results (a server, not reachable here): builds objects of the
// caller's class from the matched seed documents, field by field, the way Firestore maps documents.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier

class QuerySnapshot internal constructor(private val docs: List<Map<String, Any?>>) {

    /** Each document becomes a new [clazz] made by its no-argument constructor, fields set by name. */
    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { doc ->
        val target = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        doc.forEach { (name, value) ->
            // Like Firestore, a document field the class lacks is skipped.
            findField(clazz, name)?.let { field ->
                field.isAccessible = true
                field.set(target, convert(value, field.type, clazz, name))
            }
        }
        target
    }

    private fun findField(clazz: Class<*>, name: String): Field? {
        var type: Class<*>? = clazz
        while (type != null && type != Any::class.java) {
            type.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }?.let { return it }
            type = type.superclass
        }
        return null
    }

    private fun convert(value: Any?, type: Class<*>, clazz: Class<*>, name: String): Any? {
        fun fail(): Nothing = throw RuntimeException(
            "Could not deserialize object. Failed to convert value of type ${value?.javaClass?.name} " +
                "to ${type.simpleName} (found in field '$name' of ${clazz.name})"
        )
        if (value == null) return if (type.isPrimitive) fail() else null
        return when (type) {
            String::class.java -> value as? String ?: fail()
            Int::class.javaPrimitiveType, Int::class.javaObjectType ->
                (value as? Long)?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt() ?: fail()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> value as? Long ?: fail()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: fail()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: fail()
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> value as? Boolean ?: fail()
            else -> if (type.isInstance(value)) value else fail()
        }
    }
}
