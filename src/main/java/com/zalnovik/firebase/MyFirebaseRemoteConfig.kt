/*
 * Loads Firebase Remote Config values. fetchRemoteConfigInfo stores the shared instance, registers
 * defaults from RemoteConfigRepo and sets a one-hour minimum fetch interval. It then fetches and
 * activates, calls RemoteConfigRepo.setValues on success and logs the exception on failure.
 */
package com.zalnovik.firebase

import com.zalnovik.constants.RemoteConfigRepo
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import timber.log.Timber

class MyFirebaseRemoteConfig {

	/**
	 * Assigned only inside fetchRemoteConfigInfo, so reading it before that call throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var remoteConfig: FirebaseRemoteConfig

	fun fetchRemoteConfigInfo() {
		remoteConfig = Firebase.remoteConfig

		// set default values
		remoteConfig.setDefaultsAsync(RemoteConfigRepo.defaultsMap)

		// fetch at most once per hour
		remoteConfig.setConfigSettingsAsync(
			remoteConfigSettings {
				minimumFetchIntervalInSeconds = 3600
			}
		)

		// on success, hand the activated values to RemoteConfigRepo
		remoteConfig.fetchAndActivate()
			.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					RemoteConfigRepo.setValues()
				} else {
					Timber.e(task.exception)
				}
			}
	}
}
