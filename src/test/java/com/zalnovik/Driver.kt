/*
 * A test helper that builds activities through Robolectric and brings them to resumed. Time
 * advances in steps on the paused main looper, with short real sleeps that let worker threads
 * progress. idle is the one way time passes, and launch, run and the tests' taps all call it after
 * acting.
 */
package com.zalnovik

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app under Robolectric as Android would: starts activities, lets time pass, follows the screens it opens. */
object Driver {
    val app get() = RuntimeEnvironment.getApplication()

    /** Lets [ms] of app time pass, running the main looper and giving background work real time to finish. */
    fun idle(ms: Long = 0) {
        var left = ms
        do {
            // Runs in steps of at most 100 ms: idle(250) runs 100, 100, then 50, and idle(0) still
            // runs one zero step.
            val step = minOf(left, 100)
            // The real sleep lets background threads post their results before the looper runs
            // them.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
        // Three more drains pick up work posted by tasks that ran in the last step.
        repeat(3) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** SharedPrefs keeps its holder in a static that outlives Robolectric's per-test app: replace it (null: the next read makes one). */
    fun resetPrefs(holder: com.zalnovik.utils.SharedPrefs? = null) =
        com.zalnovik.utils.SharedPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, holder)

    /**
     * setup takes the activity through create, start, resume and visible; the following 100 ms of
     * idle runs the work posted during startup.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle(100) }

    /** Starts [cls], then each activity the app opens next within [ms] of app time; returns the last one. */
    fun run(cls: Class<out Activity>, ms: Long = 5000): Activity {
        var current: Activity = launch(cls)
        var waited = 0L
        while (waited < ms) {
            idle(500); waited += 500
            // nextStartedActivity consumes the recorded intent, so each start is followed once.
            val next = shadowOf(app).nextStartedActivity ?: continue
            val target = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(target, next).setup().get()
            // The wait restarts after each new activity, so a chain of screens is followed until
            // one stays for ms.
            waited = 0
        }
        return current
    }

    /** The innermost resumed fragments of [activity], by class name. */
    fun fragments(activity: Activity): List<Fragment> {
        if (activity !is FragmentActivity) return emptyList()
        // Descends into resumed children. A fragment with no resumed children is a leaf, so
        // container fragments are replaced by the screens they hold.
        fun walk(list: List<Fragment>): List<Fragment> = list.filter { it.isResumed }.flatMap { f ->
            walk(f.childFragmentManager.fragments).ifEmpty { listOf(f) }
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    /** The texts a person sees: visible, non-empty TextViews inside [view]. */
    fun texts(view: View): List<String> = when {
        // isShown needs the view and all its ancestors to be visible and attached, so hidden
        // branches are skipped whole.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
