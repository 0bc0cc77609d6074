/*
 * Tests how purchases change the app: what a subscription unlocks, which SKUs, ages and states
 * count as one, when SKU details are posted, and that purchases are rechecked when the app goes to
 * background and comes back. Purchases go into FakeBillingStore through PaidApp.buy, and hasSub
 * reads what BillingRepo publishes, so each check idles long enough for that value to arrive. One
 * test swaps in a synchronous arch task executor to capture every LiveData value, and another
 * resets ProcessLifecycleOwner by reflection so process start and stop events are delivered under
 * Robolectric.
 */
package com.zalnovik.paid

import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.caltalia.sdk.Caltalia
import com.zalnovik.Driver
import com.zalnovik.R
import com.zalnovik.models.Result
import com.zalnovik.models.SkuInfo
import com.zalnovik.paid.PaidApp.buy
import com.zalnovik.paid.PaidApp.click
import com.zalnovik.paid.PaidApp.hasSub
import com.zalnovik.paid.PaidApp.home
import com.zalnovik.paid.PaidApp.screen
import com.zalnovik.paid.PaidApp.view
import com.zalnovik.ui.details.DetailFragment
import com.zalnovik.ui.main.MainFragment
import com.zalnovik.ui.onboarding.promo.PromoFragment
import com.zalnovik.utils.BillingRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    @After
    fun cleanup() = PaidApp.cleanup()

    @Test
    fun aPurchaseLiftsTheTextCoverNoAdsButtonAndAdGate() {
        // A reward chance of 100 gates read more behind a reward dialog for non-subscribers; after
        // the purchase read more opens details directly.
        val a = home(mapOf("show_reward_on_read_more" to 100)).get()
        assertTrue(view<View>(a, R.id.ivTextCover).isShown && view<View>(a, R.id.ivNoAds).isShown)
        click(a, R.id.ivNoAds)
        assertTrue(screen(a) is PromoFragment)
        // Bought while the subscription page is open: the purchase is acknowledged, the app
        // returns to main, and the text cover and no-ads button are hidden.
        val purchase = buy("weekly_full_access", renewing = true)
        assertTrue(purchase.isAcknowledged)
        assertTrue(hasSub())
        assertTrue(screen(a) is MainFragment)
        assertFalse(view<View>(a, R.id.ivTextCover).isShown || view<View>(a, R.id.ivNoAds).isShown)
        click(a, R.id.btReadMore)
        assertTrue(screen(a) is DetailFragment)
    }

    @Test
    fun whichPurchasesCountAndWhatIsConsumedOrAcknowledged() {
        home()
        // Each case starts from an empty store so only this purchase is judged; checkPurchases and
        // syncPurchases make BillingRepo and the SDK read it again.
        fun owns(sku: String, ageDays: Long = 0, renewing: Boolean = false, state: Int = Purchase.PurchaseState.PURCHASED): Purchase {
            FakeBillingStore.clearPurchases()
            return buy(sku, ageDays, renewing, state).also { BillingRepo.checkPurchases(); Driver.idle(300); Caltalia.syncPurchases() }
        }
        // A yearly purchase still counts at 360 days but not at 370, a weekly one at 6 days but
        // not at 8, and an expired one is not synced either.
        owns("year_access", ageDays = 360); assertTrue(hasSub())
        owns("week_access", ageDays = 6); assertTrue(hasSub())
        owns("year_access", ageDays = 370); assertFalse(hasSub()); assertEquals(emptyList<Purchase>(), Caltalia.syncedPurchases)
        owns("week_access", ageDays = 8); assertFalse(hasSub()); assertEquals(emptyList<Purchase>(), Caltalia.syncedPurchases)
        // A monthly purchase that is not renewing does not count, nor a renewing one still
        // pending, which also stays unacknowledged.
        owns("montly_full_access"); assertFalse(hasSub())
        val pending = owns("montly_full_access", renewing = true, state = Purchase.PurchaseState.PENDING)
        assertFalse(hasSub()); assertFalse(pending.isAcknowledged)
    }

    @Test
    fun skuDetailsArePostedOnlyWhenBothListsComeBack() {
        PaidApp.fresh()
        val seen = mutableListOf<Result<SkuInfo>>()
        BillingRepo.initBillingClient(PaidApp.app) // connects once the main thread runs
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() { // values reach observers at once
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        try {
            // observeForever delivers any value already set at once; clearing seen keeps only what
            // the query posts.
            BillingRepo.observeSkuDetails().observeForever { seen += it }
            seen.clear()
            BillingRepo.querySkuDetailsAsync() // not connected yet: no lists come back
            // Gives a late reply time to arrive while the executor is still synchronous.
            Thread.sleep(300)
        } finally {
            // Restored in finally, so a failure here cannot leave later tests with the synchronous
            // executor.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        // Before connecting exactly one Error is posted; once the main thread runs the connection,
        // the last value is a Success holding all six SKUs in the order listed.
        assertTrue(seen.single() is Result.Error)
        Driver.idle(300)
        val info = (seen.last() as Result.Success).data
        assertEquals(listOf("weekly_full_access", "montly_full_access", "year_full_access_subscription",
            "year_discount_access_subscription", "week_access", "year_access"),
            listOf(info.weekly, info.monthly, info.yearly, info.yearlyDiscount, info.week, info.year).map { it?.sku })
    }

    @Test
    fun purchasesAreCheckedAgainWhenTheAppGoesToBackgroundAndForeground() {
        // Android starts the library's initializer provider with the process; Robolectric does not.
        ProcessLifecycleOwner.get().let { o ->
            mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)
                .forEach { (name, value) -> o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value) }
        }
        // With the counters set to a process not yet started, creating the provider attaches the
        // process lifecycle, so stopping the activity below counts as going to background.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = home()
        buy("weekly_full_access", renewing = true)
        assertTrue(hasSub())
        FakeBillingStore.clearPurchases() // the subscription ends in the store; nothing tells the app
        // Going to background alone makes the app recheck: the store is empty, so the subscription
        // is gone.
        main.pause().stop(); Driver.idle(1000)
        assertFalse(hasSub())
        buy("weekly_full_access", renewing = true)
        assertTrue(hasSub())
        FakeBillingStore.clearPurchases()
        // Coming back to the foreground rechecks as well and finds the store empty again.
        main.start().resume(); Driver.idle(300)
        assertFalse(hasSub())
    }
}
