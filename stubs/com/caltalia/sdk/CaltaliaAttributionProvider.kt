// Stand-in for the Caltalia subscription SDK's attribution providers (the service is not served here).
package com.caltalia.sdk

enum class CaltaliaAttributionProvider {
    appsFlyer
}
