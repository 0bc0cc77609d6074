/*
 * Sets up start-of-app state in shared preferences and tells the splash screen when it is ready.
 * setupLang stores a language, fetch loads today's horoscope only if a sign is saved and then
 * emits true, and bumpOpen counts app opens.
 */
package com.zalnovik.ui.splash

import android.app.Application
import android.content.res.Resources
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.domain.BaseViewModel
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.utils.SharedPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SplashViewModel(private val context: Application) : BaseViewModel(context) {
	val prefs by lazy { SharedPrefs.getInstance(context) }

	/**
	 * With no replay, a value emitted before anyone collects is lost.
	 */
	val sharedFlow = MutableSharedFlow<Boolean>()

	fun fetch() {
		// English only when no language is stored yet; setupLang's or the user's choice stays.
		if (prefs.language.isBlank()) prefs.language = "en"
		scope.launch {
			if (prefs.sign.isNotBlank()) {
				HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, context)
			}
			sharedFlow.emit(true)
		}
	}

	fun setupLang() {
		if (prefs.language.isBlank()) {
			val systemLang = Resources.getSystem().configuration.locale.language
			// For example, a "de" locale stores "en", while "ru" is kept.
			val prefsLang = if (systemLang == "en" || systemLang == "ru") systemLang else "en"
			prefs.language = prefsLang
		}
	}

	fun bumpOpen() {
		if (prefs.onBoardingDisplayed)
			prefs.appOpenCounter = prefs.appOpenCounter + 1
		// This is reset on every call, even before onboarding is shown.
		prefs.promoDisplayedSession = false
	}
}
