/*
 * Stand-in for ScopedExecutor (a small helper class not served here): runs tasks on another
 * executor until shutdown(); after that, tasks not yet started are dropped.
 */
package com.slx.qrcodescanner.free

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ScopedExecutor(private val executor: Executor) : Executor {
    private val stopped = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (stopped.get()) return
        executor.execute { if (!stopped.get()) command.run() }
    }

    fun shutdown() = stopped.set(true)
}
