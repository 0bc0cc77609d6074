/*
 * Starts the app from SplashActivity through Driver.run, then prints the class of the activity
 * reached, every fragment it shows, and all texts under its window's decor view joined by " | ".
 */
package com.zalnovik

import com.zalnovik.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Not a test: the README's start command. Starts the launcher activity as Android does and prints the screen reached. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Driver.run(SplashActivity::class.java)
        println("Screen: ${activity.javaClass.simpleName}")
        Driver.fragments(activity).forEach { println("Fragment: ${it.javaClass.simpleName}") }
        println("Texts: " + Driver.texts(activity.window.decorView).joinToString(" | "))
    }
}
