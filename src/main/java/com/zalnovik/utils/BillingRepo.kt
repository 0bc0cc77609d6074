/*
 * Wraps the Play Billing client in a process-wide singleton that loads product details, tracks
 * whether the user owns an active subscription or a still-valid one-time pass, and starts
 * purchases. initBillingClient must run first: it stores the context, creates the analytics
 * loggers and connects, and once setup finishes it runs querySkuDetailsAsync and checkPurchases.
 * The SKU details found are cached in fields that requestSubscriptionPayment reads. Purchase
 * updates come back through onPurchasesUpdated, which logs events, acknowledges new purchases and
 * re-runs checkPurchases. All results reach callers only through the three LiveData streams,
 * posted from background coroutines.
 */
package com.zalnovik.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.caltalia.sdk.Caltalia
import com.appsflyer.AppsFlyerLib
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.models.Result
import com.zalnovik.models.SkuInfo
import com.zalnovik.models.UserSubscriptionInfo
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registered with the client through setListener(this), so the client calls onPurchasesUpdated on
 * this singleton for every purchase update.
 */
object BillingRepo : PurchasesUpdatedListener {
    /**
     * Stays null until initBillingClient runs; checkPurchases and requestSubscriptionPayment test
     * it before doing any work.
     */
    private var billingClient: BillingClient? = null

    /**
     * Holds Success with the cached SKUs, or Error when either product query returns a null or
     * empty list.
     */
    private var skuInfoLiveData = MutableLiveData<Result<SkuInfo>>()
    fun observeSkuDetails(): LiveData<Result<SkuInfo>> = skuInfoLiveData

    /**
     * Set together with purchasedLiveData to the same flag, by checkPurchases and by the
     * acknowledge listener.
     */
    private var activeSubscriptionsLiveData = MutableLiveData<Result<UserSubscriptionInfo>>()
    fun observeActiveSubscriptions(): LiveData<Result<UserSubscriptionInfo>> = activeSubscriptionsLiveData

    private var purchasedLiveData = MutableLiveData<Result<Boolean>>()
    fun observePurchasedLiveData(): LiveData<Result<Boolean>> = purchasedLiveData



    /**
     * Cache filled by querySkuDetailsAsync: Weekly, Monthly, Yearly and YearlyDiscount are
     * subscriptions, while Week and Year are one-time products. A field is only written when its
     * id is found and is never cleared, so a later query that lacks an id keeps the older value.
     */
    private var skuDetailWeekly: SkuDetails? = null
    private var skuDetailWeek: SkuDetails? = null
    private var skuDetailMonthly: SkuDetails? = null
    private var skuDetailYearly: SkuDetails? = null
    private var skuDetailYearlyDiscount: SkuDetails? = null
    private var skuDetailYear: SkuDetails? = null

    /**
     * Used for the event calls in onPurchasesUpdated; while it is null those events are skipped.
     */
    private var context: Context? = null
    /**
     * Both loggers are lateinit, so onPurchasesUpdated throws if it runs before initBillingClient
     * has assigned them.
     */
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var fbLogger: AppEventsLogger


    fun initBillingClient(context: Context) {
        this.context = context
        analytics = FirebaseAnalytics.getInstance(context)
        fbLogger = AppEventsLogger.newLogger(context)

        // Pending purchases must be enabled before build; setListener(this) sends purchase results
        // to onPurchasesUpdated.
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

        // The connection is asynchronous, and nothing in this object waits for it before querying.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Only logged; this object makes no attempt to reconnect.
                Timber.d("onBillingServiceDisconnected")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("onBillingSetupFinished")
                // Both calls launch their own coroutines, so the product and ownership results can
                // arrive in either order.
                querySkuDetailsAsync()
                checkPurchases()
            }
        })
    }

    internal fun querySkuDetailsAsync() {
        Timber.d("querySkuDetailsAsync")
        // These ids are compared as literal strings in the filters below and in
        // onPurchasesUpdated, so renaming one means changing every use.
        val skuList = ArrayList<String>()
        skuList.add("montly_full_access")
        skuList.add("year_full_access_subscription")
        skuList.add("weekly_full_access")
        skuList.add("year_discount_access_subscription")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            .build()
        // One-time products, queried separately because the query type must match the product
        // type.
        val skuList2 = ArrayList<String>()
        skuList2.add("year_access")
        skuList2.add("week_access")
        val params2 = SkuDetailsParams.newBuilder().setSkusList(skuList2)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // GlobalScope is not tied to any lifecycle. The two suspending queries run one after the
        // other inside this single coroutine.
        GlobalScope.launch {
            val skuDetailsResult = billingClient?.querySkuDetails(params)
            val skuDetailsResult2 = billingClient?.querySkuDetails(params2)

            val skuDetailsList = skuDetailsResult?.skuDetailsList
            val skuDetailsList2 = skuDetailsResult2?.skuDetailsList

            // Both lists must be non-empty. If only one type comes back, an Error is posted and
            // the cache is left as it was.
            if (skuDetailsList != null
                && skuDetailsList.isNotEmpty()
                && skuDetailsList2 != null
                && skuDetailsList2.isNotEmpty()
            ) {
                // Each filter keeps at most the matches for one id, and only the first match is
                // cached.
                val currentWeeklySkus =
                    skuDetailsList.filter { it.sku == "weekly_full_access" }
                val currentMonthlySkus =
                    skuDetailsList.filter { it.sku == "montly_full_access" }
                val currentYearlySkus =
                    skuDetailsList.filter { it.sku == "year_full_access_subscription" }
                val currentYearlyDiscountSkus =
                    skuDetailsList.filter { it.sku == "year_discount_access_subscription" }
                val inAppSkus =
                    skuDetailsList2.filter { it.sku == "year_access" }
                val inAppSkus2 =
                    skuDetailsList2.filter { it.sku == "week_access" }

                if (currentWeeklySkus.isNotEmpty()) skuDetailWeekly =
                    currentWeeklySkus[0]
                if (currentYearlySkus.isNotEmpty()) skuDetailYearly =
                    currentYearlySkus[0]
                if (currentMonthlySkus.isNotEmpty()) skuDetailMonthly =
                    currentMonthlySkus[0]
                if (currentYearlyDiscountSkus.isNotEmpty()) skuDetailYearlyDiscount =
                    currentYearlyDiscountSkus[0]
                if (inAppSkus.isNotEmpty()) skuDetailYear = inAppSkus[0]
                if (inAppSkus2.isNotEmpty()) skuDetailWeek = inAppSkus2[0]

                // postValue is needed because this runs off the main thread. The order in SkuInfo
                // is weekly, monthly, yearly, yearly discount, week, year.
                skuInfoLiveData.postValue(
                    Result.Success(
                        SkuInfo(
                            skuDetailWeekly,
                            skuDetailMonthly,
                            skuDetailYearly,
                            skuDetailYearlyDiscount,
                            skuDetailWeek,
                            skuDetailYear
                        )
                    )
                )
            } else {
                // Posted with no message, so observers can only tell that the query failed.
                skuInfoLiveData.postValue(Result.Error(IllegalStateException()))
            }
        }
    }

    /**
     * The result code is not inspected: checkPurchases re-reads ownership on every update,
     * including cancellations and errors.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        checkPurchases()

        // Pending and already acknowledged purchases are skipped, so no events are logged and no
        // acknowledgement is sent for them.
        purchases?.forEach { purchase ->
            if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                        purchase.purchaseToken
                    ).build()
                val af = AppsFlyerLib.getInstance()
                // A local copy lets the null check smart-cast the mutable property.
                val context = context

                // With no context, all events are skipped, but the acknowledgement below is still
                // sent.
                if (context != null) {
                    analytics.logEvent("subscription_activated", null)
                    af.logEvent(context, "subscription_activated", null)
                    fbLogger.logEvent("subscription_activated")
                    // An id not listed here gets only the generic activation events above.
                    when (purchase.sku) {
                        "weekly_full_access" -> {
                            af.logEvent(context, "subscription_activated_week", null)
                            fbLogger.logEvent("subscription_activated_week")
                            analytics.logEvent("subscription_activated_week", null)
                        }

                        "montly_full_access" -> {
                            af.logEvent(context, "subscription_activated_month", null)
                            fbLogger.logEvent("subscription_activated_month")
                            analytics.logEvent("subscription_activated_month", null)
                        }

                        "year_full_access_subscription" -> {
                            af.logEvent(context, "subscription_activated_year", null)
                            fbLogger.logEvent("subscription_activated_year")
                            analytics.logEvent("subscription_activated_year", null)
                        }

                        "year_discount_access_subscription" -> {
                            af.logEvent(context, "subscription_activated_year_discount", null)
                            fbLogger.logEvent("subscription_activated_year_discount")
                            analytics.logEvent("subscription_activated_year_discount", null)
                        }
                        "week_access" -> {
                            af.logEvent(context, "in_app_activated_week", null)
                            fbLogger.logEvent("in_app_activated_week")
                            analytics.logEvent("in_app_activated_week", null)
                        }
                        "year_access" -> {
                            af.logEvent(context, "in_app_activated_year", null)
                            fbLogger.logEvent("in_app_activated_year")
                            analytics.logEvent("in_app_activated_year", null)
                        }
                    }
                }

                // Play refunds purchases that are not acknowledged within three days. On success,
                // the listener posts true to both ownership streams.
                billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )
            }
        }
    }

    /**
     * Works out a single active flag from owned subscriptions and owned one-time passes, then
     * posts it to both ownership streams.
     */
    fun checkPurchases() {
        Log.d("foregtound", "checkPurchases")

        // Does nothing before initBillingClient has created the client.
        if (billingClient == null) return
        GlobalScope.launch {
            val resultSubs = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
            val resultInApp = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)

            // A subscription counts only if it is purchased and still auto-renewing, so one whose
            // renewal has been switched off is treated as inactive.
            val nonReturnablePurchases = resultSubs?.purchasesList?.filter { purchase ->
                purchase.isAutoRenewing && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            val hasSubscription = nonReturnablePurchases?.isNotEmpty() == true

            // Set by either a still valid yearly or weekly in-app purchase
            var hasyear = false
            // Pending one-time purchases are excluded.
            val inAppPurchases = resultInApp?.purchasesList?.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            inAppPurchases?.forEach { purchase ->
                if (purchase.sku == "year_access") {
                    // The purchase time in epoch milliseconds is turned into local time so a
                    // calendar year can be added.
                    val purchaseTime = purchase.purchaseTime
                    val purchaseDateTime = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(purchaseTime),
                        ZoneId.systemDefault()
                    )
                    // Example: a pass bought 364 days ago ends one day in the future, so it counts
                    // as active; one bought 366 days ago is consumed instead.
                    val isAfter = purchaseDateTime.plusYears(1).isAfter(LocalDateTime.now())

                    if (isAfter) hasyear = true
                    else {
                        val consumeParams =
                            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                .build()
                        // Consuming the expired pass lets the same product be bought again. The
                        // suspending call is awaited, but its result is ignored.
                        billingClient?.consumePurchase(consumeParams)
                    }
                } else if (purchase.sku == "week_access") {
                    val purchaseTime = purchase.purchaseTime
                    val purchaseDateTime = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(purchaseTime),
                        ZoneId.systemDefault()
                    )
                    // Example: a pass bought six days ago is still active, while one bought eight
                    // days ago is consumed.
                    val isAfter = purchaseDateTime.plusWeeks(1).isAfter(LocalDateTime.now())

                    if (isAfter) hasyear = true
                    else {
                        val consumeParams =
                            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient?.consumePurchase(consumeParams)
                    }
                }
            }

            // Both streams always get the same value, so observers may use either one.
            if (!hasSubscription && !hasyear) {
                activeSubscriptionsLiveData.postValue(Result.Success(UserSubscriptionInfo(false)))
                purchasedLiveData.postValue(Result.Success(false))
            } else {
                activeSubscriptionsLiveData.postValue(Result.Success(UserSubscriptionInfo(true)))
                purchasedLiveData.postValue(Result.Success(true))
            }
        }
    }

    /**
     * Starts a purchase for the cached SKU that matches the requested duration, or logs an
     * analytics event when none is available.
     */
    fun requestSubscriptionPayment(context: FragmentActivity, duration: SubDuration) {
        if (billingClient != null) {
            Log.i("TAG", "billing client non-null")

            // Used as an expression, so this when must cover every SubDuration constant; adding a
            // constant breaks compilation until a branch is added here.
            val skuDetail: SkuDetails? = when (duration) {
                SubDuration.WEEK -> skuDetailWeekly
                SubDuration.MONTH -> skuDetailMonthly
                SubDuration.YEAR -> skuDetailYearly
                SubDuration.YEAR_DISCOUNT -> skuDetailYearlyDiscount
                SubDuration.YEAR_IN_APP -> skuDetailYear
                SubDuration.WEEK_IN_APP -> skuDetailWeek
            }

            // The detail is null when the product query has not finished, failed, or did not
            // return this id.
            if (skuDetail != null) {
                Log.i("TAG", "sub non-null")

                // The callback receives a list and only logs its size; the flag updates are posted
                // by checkPurchases and the acknowledge listener.
                Caltalia.purchase(context, skuDetail) { list ->
                    Timber.d("requestSubscriptionPayment: ${list.size}")
                    Log.i("TAG", "Caltalia requesting: ${list.size}")
                }

            } else {
                val bundle = Bundle()
                bundle.putInt("subscription_id", duration.ordinal)
                FirebaseAnalytics.getInstance(context).logEvent("no_subscription_found", null)
            }
        } else {
            // Reached when initBillingClient never ran. The bundle carries the duration's ordinal,
            // so reordering SubDuration changes the logged ids.
            if (skuDetailMonthly == null) {
                val bundle = Bundle()
                bundle.putInt("subscription_id", duration.ordinal)
                FirebaseAnalytics.getInstance(context)
                    .logEvent("no_subscription_found_with_id", bundle)
            } else FirebaseAnalytics.getInstance(context).logEvent("no_subscription_found", null)
        }
    }


    /**
     * Property initializers run when the object is first loaded, so this listener exists before
     * any acknowledgement can be sent.
     */
    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                activeSubscriptionsLiveData.postValue(Result.Success(UserSubscriptionInfo(true)))
                purchasedLiveData.postValue(Result.Success(true))
            }
        }

}
