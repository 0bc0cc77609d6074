/*
 * Wraps a fresh CountDownTimer for each run, built on start from millisRemaining. The inner
 * timer's callbacks update the shared fields and then call the abstract onTick and onFinish.
 * isPaused guards start so that only one inner timer runs at a time.
 */
package com.zalnovik.utils

import android.os.CountDownTimer

/**
 * A countdown that can be paused and continued. start() runs from the remaining time, so a start
 * after pause() resumes where it stopped; after onFinish the next start() counts the full time again.
 */
abstract class CountDownTimerPausable(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private var millisRemaining = millisInFuture
    private var timer: CountDownTimer? = null

    /** True while the countdown is not running: before start, after pause and after finish. */
    var isPaused = true
        private set

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): CountDownTimerPausable {
        if (!isPaused) return this
        isPaused = false
        // A new timer is needed for each run because its length is fixed when it is built.
        // Remaining time only advances on ticks: with a 1000 ms interval, a pause 500 ms after the
        // tick reporting 7000 resumes from 7000.
        timer = object : CountDownTimer(millisRemaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                millisRemaining = millisUntilFinished
                this@CountDownTimerPausable.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                // State is reset before the subclass's onFinish, so an onFinish that calls start()
                // begins a full new countdown.
                timer = null
                isPaused = true
                millisRemaining = millisInFuture
                this@CountDownTimerPausable.onFinish()
            }
        }.start()
        return this
    }

    fun pause() {
        // Cancelling stops further callbacks; millisRemaining keeps the last tick's value for the
        // next start.
        timer?.cancel()
        timer = null
        isPaused = true
    }
}
