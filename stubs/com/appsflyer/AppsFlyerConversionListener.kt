// Stand-in for the AppsFlyer SDK's conversion listener (alternative to the real af-android-sdk, for
// when it cannot run offline here).
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)
    fun onConversionDataFail(errorMessage: String?)
    fun onAppOpenAttribution(conversionData: Map<String, String>?)
    fun onAttributionFailure(errorMessage: String?)
}
