/*
 * Tests the reward dialogs, whose ad never loads here, and how fetched remote config values and
 * their defaults steer the read-more gate and the discount page. The dialogs are reached either
 * through read more with the reward chance at 100 or by navigating to them directly, and each is
 * checked for the failed watch, the remove-ads route and the close. Config values are changed by
 * setting FirebaseRemoteConfig.testValues and fetching again through the app's config helper.
 */
package com.zalnovik.paid

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovik.Driver
import com.zalnovik.HoroscopeApp
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.paid.PaidApp.click
import com.zalnovik.paid.PaidApp.home
import com.zalnovik.paid.PaidApp.nav
import com.zalnovik.paid.PaidApp.screen
import com.zalnovik.paid.PaidApp.view
import com.zalnovik.ui.ads.WatchAdFragment
import com.zalnovik.ui.ads.WatchAdSimpleFragment
import com.zalnovik.ui.details.DetailFragment
import com.zalnovik.ui.main.MainFragment
import com.zalnovik.ui.onboarding.promo.PromoFragment
import com.zalnovik.ui.trial.FullAccessPromoFirst
import com.zalnovik.ui.trial.FullAccessPromoSecond
import com.zalnovik.ui.trial.FullAccessPromoThird
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardAndConfigTest {
    @After
    fun cleanup() = PaidApp.cleanup()

    /** On the open reward dialog: watch fails with "Error" and leaves it usable; remove ads opens the subscription page. */
    private fun watchThenRemoveAds(a: MainActivity, dialog: DialogFragment) {
        // Views are looked up in the dialog's own view, since a dialog's content is not in the
        // activity's hierarchy.
        val v = dialog.requireView()
        v.requireViewById<View>(R.id.btRead).performClick(); Driver.idle(300)
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        // After the failed load the spinner is gone and both buttons are enabled again, so the
        // dialog stays usable.
        assertEquals(View.GONE, v.requireViewById<View>(R.id.pbAdLoading).visibility)
        assertTrue(v.requireViewById<View>(R.id.btRead).isEnabled && v.requireViewById<View>(R.id.btRemoveAdsForever).isEnabled)
        v.requireViewById<View>(R.id.btRemoveAdsForever).performClick(); Driver.idle(500)
        assertTrue(screen(a) is PromoFragment)
    }

    private fun closeDialog(a: MainActivity) {
        // Acts on whichever dialog is in front; after close it is accepted either as being removed
        // or as already gone.
        val dialog = screen(a) as DialogFragment
        dialog.requireView().requireViewById<View>(R.id.ivClose).performClick(); Driver.idle(300)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun rewardDialogsFailToLoadAnAdOfferTheSubscriptionAndClose() {
        // At chance 100 read more opens the simple reward dialog.
        val a = home(mapOf("show_reward_on_read_more" to 100)).get()
        click(a, R.id.btReadMore)
        watchThenRemoveAds(a, screen(a) as WatchAdSimpleFragment)
        // Back to main by navigation, then read more opens the same dialog again, this time to be
        // closed.
        nav(a, R.id.FirstFragment)
        click(a, R.id.btReadMore)
        closeDialog(a)
        assertTrue(screen(a) is MainFragment)

        // The other reward dialog is opened directly and checked the same way.
        nav(a, R.id.watchAdFragment)
        watchThenRemoveAds(a, screen(a) as WatchAdFragment)
        nav(a, R.id.watchAdFragment)
        closeDialog(a)

        // After a second of idling the remove-ads page shows its image as a BitmapDrawable.
        nav(a, R.id.removeAdsFragment); Driver.idle(1000)
        assertTrue(view<ImageView>(a, R.id.imageView8).drawable is BitmapDrawable)
    }

    @Test
    fun remoteConfigValuesAfterFetchAndDefaultsForWhatIsNotServed() {
        // An empty served map: both numbers fall back to 50 and the discount page to
        // fullAccessPromoFragment.
        val a = home(emptyMap()).get()
        assertEquals(listOf(50L, 50L), listOf(RemoteConfigRepo.showRewardOnReadMore, RemoteConfigRepo.showSubScreenAtStart))
        assertEquals(R.id.fullAccessPromoFragment, RemoteConfigRepo.provideDiscountPage())
        // The discount type picks the page the subscription page closes into: 0 the first, 1 the
        // third, 2 the second. The other values move with the type so every fetch is visible: type
        // 2 serves 100 and 9.
        for ((type, page) in listOf(0 to FullAccessPromoFirst::class, 1 to FullAccessPromoThird::class, 2 to FullAccessPromoSecond::class)) {
            FirebaseRemoteConfig.testValues = mapOf("subscription_discount_type" to type, "show_reward_on_read_more" to type * 50,
                "show_sub_screen_at_start" to 7 + type)
            // Fetching again applies the new map, and 100 ms of idling lets it land before the
            // repo values are read.
            HoroscopeApp.instance.myFirebaseRemoteConfig.fetchRemoteConfigInfo(); Driver.idle(100)
            assertEquals(listOf(type * 50L, 7L + type), listOf(RemoteConfigRepo.showRewardOnReadMore, RemoteConfigRepo.showSubScreenAtStart))
            nav(a, R.id.subscriptionFragment)
            click(a, R.id.ivClose, 500)
            assertTrue(page.isInstance(screen(a)))
        }
        // the reward chance now always shows the reward dialog; at 0 read more opens the details behind an interstitial
        nav(a, R.id.FirstFragment)
        click(a, R.id.btReadMore)
        assertTrue(screen(a) is WatchAdSimpleFragment)
        FirebaseRemoteConfig.testValues = mapOf("show_reward_on_read_more" to 0)
        // Not idled here; nav's own 500 ms idle follows before read more is clicked, and read more
        // then opens details directly.
        HoroscopeApp.instance.myFirebaseRemoteConfig.fetchRemoteConfigInfo()
        nav(a, R.id.FirstFragment)
        click(a, R.id.btReadMore)
        assertTrue(screen(a) is DetailFragment)
    }
}
