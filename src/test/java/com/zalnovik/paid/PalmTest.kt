/*
 * Tests the palm tab end to end: camera permission, the preview and its label, the hand flip,
 * capture and the timed scan, then the hint screen, reward routing and the result page for
 * subscribers. Each test starts from the main screen through PaidApp.home or scanned, and pass
 * advances app time in small steps so the scan's timers run. Images are compared by the colour of
 * their centre pixel, and files written by a capture are found in filesDir by their IMG_ prefix.
 * Purchases made here are undone by the shared cleanup after each test.
 */
package com.zalnovik.paid

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zalnovik.Driver
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.paid.PaidApp.buy
import com.zalnovik.paid.PaidApp.click
import com.zalnovik.paid.PaidApp.home
import com.zalnovik.paid.PaidApp.nav
import com.zalnovik.paid.PaidApp.pass
import com.zalnovik.paid.PaidApp.prefs
import com.zalnovik.paid.PaidApp.screen
import com.zalnovik.paid.PaidApp.text
import com.zalnovik.paid.PaidApp.view
import com.zalnovik.ui.main.MainFragment
import com.zalnovik.ui.onboarding.promo.PromoFragment
import com.zalnovik.ui.palm.HintPalmScanFragment
import com.zalnovik.ui.palm.PalmScanFragment
import com.zalnovik.ui.palm.PalmScanResultFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PalmTest {
    /**
     * Runs PaidApp.cleanup after every test, so a subscription bought here never reaches another
     * test class.
     */
    @After
    fun cleanup() = PaidApp.cleanup()

    /**
     * Centre pixel of the bitmap an ImageView shows; the cast fails if its drawable is not a
     * BitmapDrawable.
     */
    private fun MainActivity.centre(id: Int) = (view<ImageView>(this, id).drawable as BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) }
    /**
     * Centre pixel of a drawable resource decoded afresh, compared with centre to tell which hand
     * image ivPalm shows.
     */
    private fun MainActivity.centreOf(res: Int) = BitmapFactory.decodeResource(resources, res).run { getPixel(width / 2, height / 2) }

    /** Main screen → palm tab (camera allowed) → capture → the scan runs out into the hint screen. */
    private fun scanned(): MainActivity = home().get().also { a ->
        shadowOf(PaidApp.app).grantPermissions(Manifest.permission.CAMERA)
        // bt2 opens the palm tab with the permission already granted, so no rationale dialog comes
        // up.
        click(a, R.id.bt2, 1000)
        click(a, R.id.ivScan)
        // 11 s covers the 5 s scan animation and the processing after it, as the first test
        // measures, leaving the hint screen in front.
        pass(11_000)
    }

    @Test
    fun palmScanAsksForTheCameraThenLabelsFlipsCapturesAndScans() {
        val a = home().get()
        // Rationale on and permission not granted: opening the tab shows a dialog whose texts
        // include the rationale string, and back dismisses it.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        click(a, R.id.bt2, 500)
        assertTrue(Driver.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(a.getString(R.string.camera_permission_rationale)))
        a.onBackPressed(); Driver.idle(300)

        // Granted now, the same tab opens the preview with the palm_found label.
        shadowOf(PaidApp.app).grantPermissions(Manifest.permission.CAMERA)
        click(a, R.id.bt2, 1000)
        val found = a.getString(R.string.palm_found)
        assertEquals(found, text(a, R.id.tvScanning))
        // The preview container's first child is an ImageView that already has a drawable.
        assertTrue((view<ViewGroup>(a, R.id.previewView).getChildAt(0) as ImageView).drawable != null)
        // A 64×48 dark grey frame from the fake camera switches the label to scanning_palm, and
        // while it is served a capture writes no IMG_ file.
        ProcessCameraProvider.testFrame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        Driver.idle(500)
        assertEquals(a.getString(R.string.scanning_palm), text(a, R.id.tvScanning))
        click(a, R.id.ivScan)
        assertTrue(a.filesDir.list()!!.none { it.startsWith("IMG_") })
        // Clearing the frame brings back palm_found.
        ProcessCameraProvider.testFrame = null
        Driver.idle(500)
        assertEquals(found, text(a, R.id.tvScanning))

        // The first flip shows the right hand and the second the left again, so the tab starts on
        // the left hand.
        click(a, R.id.ivFlip, 500)
        assertEquals(a.centreOf(R.drawable.hand_right), a.centre(R.id.ivPalm))
        click(a, R.id.ivFlip, 500)
        assertEquals(a.centreOf(R.drawable.hand_left), a.centre(R.id.ivPalm))

        // Taken before the scan so its final text can be read once 10.5 s have passed.
        val progress = view<TextView>(a, R.id.tvProgress)
        click(a, R.id.ivScan, 500)
        // With no frame served, capture writes exactly one non-empty IMG_ file and shows the
        // picture behind the running scan animation.
        assertTrue(a.filesDir.listFiles()!!.single { it.name.startsWith("IMG_") }.length() > 0)
        assertTrue(view<ImageView>(a, R.id.ivBackground).run { isShown && drawable != null })
        assertTrue(view<View>(a, R.id.scanAnimContainer).isShown)
        // After 5 s the animation has given way to processing; 5.5 s more bring progress to 100%
        // and the hint screen to the front.
        pass(5000)
        assertTrue(view<View>(a, R.id.processingContainer).isShown)
        pass(5500)
        assertEquals("100%", progress.text.toString())
        assertTrue(screen(a) is HintPalmScanFragment)
    }

    @Test
    fun palmHintSendsNonSubscribersToTheSubscriptionPageAndClosesToMain() {
        val a = scanned()
        assertTrue(screen(a) is HintPalmScanFragment)
        // Without a subscription read more opens the subscription page; back returns to the hint,
        // whose close leads to main.
        click(a, R.id.btReadMore)
        assertTrue(screen(a) is PromoFragment)
        a.onBackPressed(); Driver.idle(300)
        click(a, R.id.ivClose)
        assertTrue(screen(a) is MainFragment)
        // palmScanned was never set, so bt2 opens the scanner again rather than the results.
        click(a, R.id.bt2)
        assertTrue(screen(a) is PalmScanFragment)
    }

    @Test
    fun palmHintRoutesAWatchedRewardBySource() {
        val a = home().get()
        // Posts the fragment result a reward dialog would send, with the watched flag and the
        // source, without any ad being shown.
        fun reward(watched: Boolean, source: Int) {
            (a as FragmentActivity).supportFragmentManager.setFragmentResult("ad_watched", bundleOf("ad_flag" to watched, "source" to source))
            Driver.idle(300)
        }
        nav(a, R.id.hintPalmScanFragment)
        // An unwatched ad leaves the hint in front; a watched one from READ_MORE opens results and
        // marks the palm scanned, while one from BACK returns to main.
        reward(false, HintPalmScanFragment.READ_MORE)
        assertTrue(screen(a) is HintPalmScanFragment)
        reward(true, HintPalmScanFragment.READ_MORE)
        assertTrue(screen(a) is PalmScanResultFragment)
        assertTrue(prefs.palmScanned)
        nav(a, R.id.hintPalmScanFragment)
        reward(true, HintPalmScanFragment.BACK)
        assertTrue(screen(a) is MainFragment)
    }

    @Test
    fun palmResultsShowTheSignsLinesAndRatingsForSubscribers() {
        val a = scanned()
        // The scan alone does not mark the palm scanned; only reaching the results does.
        assertFalse(prefs.palmScanned)
        // A renewing weekly subscription lets read more open the results directly.
        buy("weekly_full_access", renewing = true)
        click(a, R.id.btReadMore, 500)
        assertTrue(screen(a) is PalmScanResultFragment)
        assertTrue(prefs.palmScanned)
        // Expected texts come from the en_palmistry array of the seed resource: the single Virgo
        // entry, matching the stored sign, gives the life, main and heart line texts in that
        // order.
        val seed = JSONObject(javaClass.getResource("/firestore_seed.json")!!.readText()).getJSONArray("en_palmistry")
        val virgo = (0 until seed.length()).map { seed.getJSONObject(it) }.single { it.getString("sign") == "Virgo" }
        assertEquals(listOf("life_line", "main_line", "heart_line").map { virgo.getString(it) },
            listOf(R.id.tvResultText1, R.id.tvResultText2, R.id.tvResultText3).map { text(a, it) })
        // Each rating must read 95% to 99%; a failing assertion reports the text it saw.
        listOf(R.id.tvResultRating1, R.id.tvResultRating2, R.id.tvResultRating3).forEach {
            assertTrue(text(a, it), text(a, it).matches(Regex("9[5-9]%")))
        }
        // After leaving for the horoscope tab and coming back, bt2 goes straight to results
        // because palmScanned is now set.
        click(a, R.id.bt1)
        click(a, R.id.bt2)
        assertTrue(screen(a) is PalmScanResultFragment)
    }
}
