// Stand-in for the Caltalia SDK's prioritised task type (the SDK is not served here), which the first
// commit's PriorityComparator casts its tasks to: lower priority values run first.
package com.caltalia.sdk.tasks

interface PriorityRunnable : Runnable {
    fun getPriority(): Int
}
