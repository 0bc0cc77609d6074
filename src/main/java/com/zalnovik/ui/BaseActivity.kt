/*
 * Base activity that passes every configuration context it creates through LocaleHelper.onAttach
 * and lets callers switch locale, followed by a recreate. getDelegate wraps AppCompat's delegate
 * in BaseContextWrappingDelegate on first call and returns that same instance afterwards.
 */
package com.zalnovik.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate

import com.zalnovik.adapters.helpers.LocaleHelper

open class BaseActivity : AppCompatActivity() {

  // Lazily created delegate that wraps the default AppCompatDelegate
  private var baseContextWrappingDelegate: AppCompatDelegate? = null

  // Applies the given locale and recreates the activity
  fun changeLocale(locale: String, country: String) {
    LocaleHelper.setLocale(this, locale, country)
    // recreate rebuilds the activity so its resources load again after setLocale.
    recreate()
  }

  override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
    val context = super.createConfigurationContext(overrideConfiguration)
    // Resources.getSystem gives the device-wide configuration, so the language and country passed
    // on come from system settings, not from the app's current locale.
    val currentLocale = Resources.getSystem().configuration.locale

    return LocaleHelper.onAttach(context, currentLocale.language, currentLocale.country)
  }

  override fun getDelegate(): AppCompatDelegate {
    if (baseContextWrappingDelegate == null) {
      baseContextWrappingDelegate =
        BaseContextWrappingDelegate(super.getDelegate())
    }
    return baseContextWrappingDelegate!!
  }
}
