// Stand-in for Firebase's ktx entry object (com.google.firebase.ktx.Firebase): the Firebase services
// are not served here; the Remote Config stand-in hangs its `Firebase.remoteConfig` property on it.
package com.google.firebase.ktx

object Firebase
