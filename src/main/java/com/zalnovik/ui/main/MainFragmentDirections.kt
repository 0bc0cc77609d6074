/*
 * Produces NavDirections for the navigation actions out of the main fragment; the private
 * constructor leaves the companion factories as the only entry point. Four actions carry no
 * arguments and reuse ActionOnlyNavDirections, while the detail action wraps a tab label and index
 * in a private data class that writes them into a fresh Bundle each time its arguments are
 * requested.
 */
package com.zalnovik.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnovik.R

class MainFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal tabText and tab compare equal and share a hash
     * code.
     */
    private data class ActionFirstFragmentToDetailFragment(
        val tabText: String?, val tab: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_FirstFragment_to_detailFragment
        /**
         * The keys must match the argument names the destination expects; for example,
         * actionFirstFragmentToDetailFragment("Quotes") yields tab_text "Quotes" and tab -1, and a
         * null tabText is stored as null.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tab_text", this.tabText)
                result.putInt("tab", this.tab)
                return result
            }
    }

    companion object {
        fun actionMainToCompatibility(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_compatibility)

        /**
         * Omitting tab passes -1 through to the Bundle.
         */
        fun actionFirstFragmentToDetailFragment(
            tabText: String?, tab: Int = -1
        ): NavDirections = ActionFirstFragmentToDetailFragment(tabText, tab)

        fun actionFirstFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_settingsFragment)

        fun actionFirstFragmentToQuoteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_quoteFragment)

        fun actionFirstFragmentToNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_numberFragment)
    }
}
