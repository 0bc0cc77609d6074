/*
 * Hosts the navigation graph beneath a custom bottom bar and a star background view. onCreate
 * inflates the binding, wires the bar, stores a default language and runs a one-time purchase sync
 * guarded by a persisted flag. A destination listener shows the bar for top-level screens and
 * hides it for scan, promo, prediction and subscription screens. Any other destination keeps the
 * previous visibility. Back presses on the destination labelled "MainFragment" open ExitDialog
 * rather than closing the activity.
 */
package com.zalnovik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.caltalia.sdk.Caltalia
import com.zalnovik.databinding.ActivityMainBinding
import com.zalnovik.ui.BaseActivity
import com.zalnovik.ui.dialogs.ExitDialog
import com.zalnovik.utils.SharedPrefs

class MainActivity : BaseActivity() {

    /**
     * Lazy because the nav host fragment exists only after setContentView. Its first use is in
     * initBottomNav, which runs after that call.
     */
    private val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }

    private var backPressed: Long = 0L

    private val prefs: SharedPrefs by lazy { SharedPrefs.getInstance(this) }

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, since it resolves the NavController and the binding views.
        initBottomNav()

        // English only when no language is stored yet; a stored choice stays.
        if (prefs.language.isBlank()) prefs.language = "en"

        if (!SharedPrefs.getInstance(this).checkPurchasesDone){
            // The flag is written before syncPurchases is called, so later launches never retry,
            // even if that sync does not complete.
            SharedPrefs.getInstance(this).checkPurchasesDone = true
            Caltalia.syncPurchases()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // SINGLE_TOP reuses an existing MainActivity on top of the stack instead of stacking a
            // second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private fun initBottomNav() {
        val fragmentsToNavStayVisible = setOf(
            R.id.FirstFragment,
            R.id.compatibilityFragment,
            R.id.characteristicsFragment,
            R.id.palmScanResultFragment,
            R.id.settingsFragment,
        )

        val fragmentsToNavBecomeGone = setOf(
            R.id.palmScanFragment,
            R.id.hintPalmScanFragment,
            R.id.trial1PromoFragment,
            R.id.predictionFragment,
            R.id.subscriptionFragment,
            R.id.fullAccessPromo1Fragment,
            R.id.fullAccessPromo2Fragment,
            R.id.fullAccessPromoFragment,
        )

        // One builder serves both options. navOptions is built before the second setPopUpTo, so it
        // keeps inclusive false, while navOptionsBtn1 gets inclusive true.
        val builder: NavOptions.Builder = NavOptions.Builder()

        // Pops back to FirstFragment but keeps it. Switching between tabs therefore never grows
        // the back stack past FirstFragment plus one tab.
        val navOptions = builder
            .setPopUpTo(R.id.FirstFragment, false)
            .build()
        // Inclusive also removes the old FirstFragment, so pressing bt1 leaves a single fresh
        // FirstFragment instead of two.
        val navOptionsBtn1 = builder
            .setPopUpTo(R.id.FirstFragment, true)
            .build()


        // The when has no else branch. Destinations in neither set, such as ones reached from a
        // hidden-bar screen, keep whatever visibility the bar already had.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when {
                destination.id in fragmentsToNavStayVisible -> {
                    binding.bottomNavContainer.visibility = View.VISIBLE
                }
                destination.id in fragmentsToNavBecomeGone -> {
                    binding.bottomNavContainer.visibility = View.GONE
                }
            }
        }

        binding.bt1.setOnClickListener {
            navController.navigate(R.id.FirstFragment, null, navOptionsBtn1)
        }

        binding.bt2.setOnClickListener {
            navController.navigate(
                when(SharedPrefs.getInstance(this).palmScanned){
                    true -> R.id.palmScanResultFragment
                    false -> R.id.palmScanFragment
                },
                null,
                navOptions,
            )
        }

        binding.bt4.setOnClickListener {
            navController.navigate(
                R.id.compatibilityFragment,
                null,
                navOptions
            )
        }

        binding.bt5.setOnClickListener {
            navController.navigate(
                R.id.characteristicsFragment,
                null,
                navOptions
            )
        }

    }

    override fun onStart() {
        super.onStart()
        // The star view is started and stopped together with the activity, so it only runs while
        // the activity is visible.
        binding.stars.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.stars.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            // Consumes the settings item without doing anything.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Compares against the label from the navigation graph. A null current destination gives
        // false, which falls back to the default back behaviour.
        when(navController.currentDestination?.label == "MainFragment"){
            true -> ExitDialog().show(this)
            false -> super.onBackPressed()
        }
    }
}
