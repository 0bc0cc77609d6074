/*
 * Singleton lifecycle Observer of integer pairs; onChanged takes no action on them.
 */
package com.zalnovik.ui.palm

import androidx.lifecycle.Observer

object BindCameraUseCasesObserver : Observer<Pair<Int, Int>> {
	override fun onChanged(value: Pair<Int, Int>) {

	}
}
