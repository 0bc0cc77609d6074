/*
 * Checks the paid-offer screens: each page's prices and header, which product ids reach
 * Caltalia.purchaseFlows when its buttons are pressed, its policy links, and where closing it
 * leads. Tests start from home() or result(), move with nav and click from PaidApp, and identify
 * the page with screen(). cleanup runs after every test. After a purchase flow starts, hasSub()
 * stays false and the page stays shown until it is closed.
 */
package com.zalnovik.paid

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.caltalia.sdk.Caltalia
import com.zalnovik.Driver
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.paid.PaidApp.click
import com.zalnovik.paid.PaidApp.hasSub
import com.zalnovik.paid.PaidApp.home
import com.zalnovik.paid.PaidApp.links
import com.zalnovik.paid.PaidApp.nav
import com.zalnovik.paid.PaidApp.next
import com.zalnovik.paid.PaidApp.policyLinks
import com.zalnovik.paid.PaidApp.result
import com.zalnovik.paid.PaidApp.screen
import com.zalnovik.paid.PaidApp.text
import com.zalnovik.paid.PaidApp.view
import com.zalnovik.ui.main.MainFragment
import com.zalnovik.ui.onboarding.SubscriptionFragment
import com.zalnovik.ui.onboarding.promo.PromoFragment
import com.zalnovik.ui.trial.FullAccessPromoFirst
import com.zalnovik.ui.trial.FullAccessPromoSecond
import com.zalnovik.ui.trial.FullAccessPromoThird
import com.zalnovik.ui.trial.PredictionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @After
    fun cleanup() = PaidApp.cleanup()

    /**
     * The resource id the view's background drawable was created from, read through its shadow, so
     * a filled button and an empty one can be told apart.
     */
    private fun bg(v: View) = shadowOf(v.background).createdFromResId
    /**
     * The texts of several views, in the order of their ids.
     */
    private fun texts(a: MainActivity, vararg ids: Int) = ids.map { text(a, it) }

    /**
     * The promo page: its price text, a single purchase flow for the weekly product, a close
     * button that starts hidden, and a header chosen by promo_type.
     */
    @Test
    fun promoPageShowsTheWeeklyPriceStartsItsPurchaseAndClosesToMain() {
        val a = home().get()
        click(a, R.id.ivNoAds, 500)
        assertTrue(screen(a) is PromoFragment)
        assertEquals("3 days free, then \$4.99 / week", text(a, R.id.promo_price_tv))
        click(a, R.id.promo_continue_button)
        assertEquals(listOf("weekly_full_access"), Caltalia.purchaseFlows)
        assertFalse(hasSub())
        assertTrue(screen(a) is PromoFragment)
        assertEquals(policyLinks, links(view(a, R.id.promo_policy_tv)))
        // The close button starts hidden; after 3000 ms of idle time, clicking it returns to
        // MainFragment.
        assertFalse(view<View>(a, R.id.promo_close_button).isShown)
        Driver.idle(3000)
        click(a, R.id.promo_close_button)
        assertTrue(screen(a) is MainFragment)
        // each promo_type handled has its own header; others keep the default one
        listOf(R.drawable.promo3_header_background, R.drawable.background_31, R.drawable.background_32, R.drawable.background_33,
            R.drawable.background_34, R.drawable.background_35, R.drawable.background_36, R.drawable.promo3_header_background)
            .forEachIndexed { type, header ->
                nav(a, R.id.promoBaseFragment, bundleOf("promo_type" to type.toLong()))
                // The list index is the promo_type, so types 1 to 6 show background_31 to
                // background_36, while 0 and 7 show promo3_header_background.
                assertEquals(header, shadowOf(view<ImageView>(a, R.id.promo_background_image).drawable).createdFromResId)
            }
    }

    /**
     * From the result activity, Next opens the promo page and moveToFullAccessPromo opens the
     * discount page. That page's countdown runs while the activity is resumed and holds still
     * while it is stopped.
     */
    @Test
    fun resultActivityOffersPromoThenTheDiscountWithAPausingCountdown() {
        // The controller is kept so the test can pause, stop, start and resume the activity.
        val rc = result()
        val r = rc.get()
        r.next(); Driver.idle(800)
        assertTrue(screen(r) is PromoFragment)
        r.moveToFullAccessPromo(); Driver.idle(800)
        assertTrue(screen(r) is FullAccessPromoThird) // discount type 1 in the config file
        val a = r as android.app.Activity
        // The weekly figure matches the yearly price spread over 52 weeks: 34.99 / 52 ≈ 0.67.
        assertEquals(listOf("USD 0.67 / week", "\$34.99 / year"), listOf(text(a, R.id.tvFullPrice2), text(a, R.id.tvRealPrice2)))
        // clock joins the minute and second texts; a change after 1100 ms of idle time shows the
        // countdown is running.
        val clock = { text(a, R.id.tvMinutes) + ":" + text(a, R.id.tvSeconds) }
        val before = clock()
        Driver.idle(1100)
        assertNotEquals(before, clock())
        // After pause and stop, another 1100 ms leaves the clock unchanged; start and resume bring
        // the activity back before the purchase click.
        rc.pause().stop()
        val stopped = clock()
        Driver.idle(1100)
        assertEquals(stopped, clock())
        rc.start().resume()
        click(a, R.id.btAction)
        assertEquals(listOf("year_access"), Caltalia.purchaseFlows)
        assertEquals(policyLinks, links(view(a, R.id.tvPrivacyPolicy)))
        // Neither the purchase nor the links check started an activity; peek leaves the queue as
        // it is.
        assertNull(shadowOf(PaidApp.app).peekNextStartedActivity())
        // Closing the discount page leaves the result activity: MainActivity is expected next, and
        // the result activity is destroyed.
        click(a, R.id.ivClose)
        next(MainActivity::class.java)
        assertTrue(r.isDestroyed)
    }

    /**
     * Yearly is the plan selected at first. Tapping the weekly or monthly container moves the
     * selection, which hides that plan's line and colors its hint. Each Next starts the selected
     * plan's purchase, so the flows arrive in the order year, week, month.
     */
    @Test
    fun subscriptionPageMarksThePlanPaysForItAndClosesToTheDiscount() {
        val a = home().get()
        nav(a, R.id.subscriptionFragment)
        assertEquals(listOf("for \$34.99", "for \$3.99", "then \$9.99 / month"), texts(a, R.id.tvYearlyPrice, R.id.tvWeeklyPrice, R.id.tvMonthlyHint))
        click(a, R.id.btNext, 3000)
        click(a, R.id.containerWeekly)
        val lines = listOf(R.id.viewLineYearly, R.id.viewLineWeekly, R.id.viewLineMonthly)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), lines.map { view<View>(a, it).visibility })
        assertEquals(a.getColor(R.color.subscription_sub_text_active), view<TextView>(a, R.id.tvWeeklyHint).currentTextColor)
        click(a, R.id.btNext, 3000)
        click(a, R.id.containerMonth)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), lines.map { view<View>(a, it).visibility })
        click(a, R.id.btNext, 3000)
        assertEquals(listOf("year_access", "week_access", "montly_full_access"), Caltalia.purchaseFlows)
        assertFalse(hasSub())
        assertTrue(screen(a) is SubscriptionFragment)
        assertEquals(policyLinks, links(view(a, R.id.privacyPolicy)))
        // Closing the subscription page leads to the discount page FullAccessPromoThird, not to
        // main.
        click(a, R.id.ivClose, 500)
        assertTrue(screen(a) is FullAccessPromoThird)
    }

    @Test
    fun predictionAndTrialPagesShowPricesNameAndLinks() {
        val a = home().get()
        nav(a, R.id.predictionFragment)
        // Next first starts weekly_full_access. After btStartWithTrial is chosen, that button
        // takes the filled background and btStartWithFull the empty one, and Next starts
        // year_full_access_subscription instead.
        assertEquals(listOf("Cancel anytime, \$39.99 / year", "\$4.99 / week"), texts(a, R.id.btStartTrialSub, R.id.tvStartWithFull))
        click(a, R.id.btNext, 3000)
        click(a, R.id.btStartWithTrial, 500)
        assertEquals(listOf(R.drawable.prediction_button_bg, R.drawable.prediction_button_bg_empty),
            listOf(bg(view(a, R.id.btStartWithTrial)), bg(view(a, R.id.btStartWithFull))))
        click(a, R.id.btNext)
        assertEquals(listOf("weekly_full_access", "year_full_access_subscription"), Caltalia.purchaseFlows)
        assertEquals(policyLinks, links(view(a, R.id.privacyPolicy)))
        click(a, R.id.ivClose)
        assertTrue(screen(a) is MainFragment)
        nav(a, R.id.trial1PromoFragment)
        // The trial page's header begins with the stored user name.
        assertEquals("Anna, your prediction is ready", text(a, R.id.tvHeader))
        assertEquals(policyLinks, links(view(a, R.id.tvPrivacyPolicy)))
    }

    @Test
    fun fullAccessPagesShowTheirPricesPayTheirPlanAndLeaveToMain() {
        val a = home().get()
        nav(a, R.id.fullAccessPromoFragment)
        assertTrue(screen(a) is FullAccessPromoFirst)
        assertEquals(listOf("\$39.99 / year", "\$24.99 / year"), texts(a, R.id.tvFullPrice3, R.id.tvRealPrice3))
        // STRIKE_THRU_TEXT_FLAG in paintFlags means the old yearly price is drawn crossed out.
        assertTrue(view<TextView>(a, R.id.tvFullPrice3).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        click(a, R.id.btAction)
        click(a, R.id.ivClose)
        assertTrue(screen(a) is MainFragment)
        nav(a, R.id.fullAccessPromo2Fragment)
        assertTrue(screen(a) is FullAccessPromoSecond)
        // Here too the weekly figure is the yearly price over 52 weeks: 39.99 / 52 ≈ 0.77.
        assertEquals(listOf("USD 0.77 / week", "\$39.99 / year"), texts(a, R.id.tvFullPrice, R.id.tvRealPrice))
        click(a, R.id.btAction)
        // One flow per page: the first page's action starts the discounted yearly product, and the
        // second page's action starts the full yearly one.
        assertEquals(listOf("year_discount_access_subscription", "year_full_access_subscription"), Caltalia.purchaseFlows)
        // tryAdVersion leaves the second page for main without starting a purchase.
        click(a, R.id.tryAdVersion)
        assertTrue(screen(a) is MainFragment)
    }
}
