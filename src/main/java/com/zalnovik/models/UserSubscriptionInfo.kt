/*
 * Holds a single flag saying whether a user's subscription is active.
 */
package com.zalnovik.models

data class UserSubscriptionInfo(
  val active: Boolean
)
