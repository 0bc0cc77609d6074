/*
 * Top-level helpers used by fragments. They read the purchase state, check whether a fragment's
 * view exists, log reward events and map a stored sign record to SignDetails.
 */
package com.zalnovik.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zalnovik.models.FirebaseSign
import com.zalnovik.models.Result
import com.zalnovik.models.SignDetails
import timber.log.Timber

/**
 * Whether the user holds a subscription or a valid in-app purchase, read from the purchase state
 * BillingRepo publishes (BillingRepo.observePurchasedLiveData()). No answer yet, or an error,
 * counts as not subscribed.
 */
fun LiveData<Result<Boolean>>.hasSub(): Boolean = (value as? Result.Success)?.data == true

/** True once the fragment's view is gone, e.g. when an ad callback arrives after navigation. */
fun viewDestroyed(fragment: Fragment): Boolean = fragment.view == null

fun logReward(message: String) {
    // Reward messages use the reward tag at debug priority, which CrashReportingTree does not log.
    Timber.tag("reward").d(message)
}

/**
 * Arguments are positional, so their order must match the SignDetails constructor.
 */
fun FirebaseSign.toSignDetails(): SignDetails =
    SignDetails(element, planet, stone, color, numbers, love, health, character, career)
