/*
 * Sorts runnables in ascending order of their getPriority() value. Every element must be a
 * PriorityRunnable, or the cast throws.
 */
package com.caltalia.sdk.tasks

class PriorityComparator<T : Runnable> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        val left = first as PriorityRunnable
        val right = second as PriorityRunnable

        return left.getPriority().compareTo(right.getPriority())
    }
}
