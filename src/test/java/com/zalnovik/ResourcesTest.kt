/*
 * Checks that the app's resources agree with the code that names them, using Robolectric. Each
 * test builds its own MainActivity through mainActivity(). One test inflates every generated view
 * binding, one walks the navigation graph held by that activity's nav host, and one reads strings
 * through the application and the locale helper. The binding and string tests also read files
 * under src/main by relative path, so they must run with the module directory as the working
 * directory.
 */
package com.zalnovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.navigation.findNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.zalnovik.ui.ads.WatchAdSimpleFragmentArgs
import com.zalnovik.ui.details.DetailFragmentArgs
import com.zalnovik.ui.main.MainFragmentDirections
import com.zalnovik.ui.onboarding.promo.PromoFragmentArgs
import com.zalnovik.utils.extensions.getLocaleStringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/** The layouts, navigation graph and strings the code names. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * setup() takes a new MainActivity through create, start and resume on every call, so each
     * test gets its own activity and nav host.
     */
    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Failures are collected rather than stopping at the first, so one run names every binding
     * whose layout cannot inflate. Only exceptions thrown inside inflate are caught; a missing
     * class or method fails the test outright.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        // MainActivity inflates ActivityMainBinding itself (its nav host may exist once per activity);
        // every other binding goes through its own inflate with that activity's AppCompat inflater.
        val act = mainActivity()
        // Binding names come from the generated sources, one file per layout, so
        // "ActivityMainBinding.java" becomes "ActivityMainBinding". list() returns null when the
        // directory is absent, and !! then fails the test.
        val names = File("src/main/java/com/zalnovik/databinding").list()!!.map { it.removeSuffix(".java") }
        // The fixed count guards the listing: if a layout is added or removed without this number
        // changing, the test fails here instead of quietly testing a different set.
        assertEquals(44, names.size)
        val failed = names.filter { it != "ActivityMainBinding" }.mapNotNull { name ->
            val cls = Class.forName("com.zalnovik.databinding.$name")
            try {
                // Bindings of ordinary layouts have a one-argument inflate. A layout whose root is
                // a merge tag has none, so the search yields null and the elvis branch calls the
                // two-argument form with a new FrameLayout as the required parent.
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    ?.invoke(null, act.layoutInflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java) // <merge> layouts
                        .invoke(null, act.layoutInflater, FrameLayout(act))
                (binding as ViewBinding).root
                // null marks success, so mapNotNull keeps only the "name: cause" messages.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing with an empty list prints every failing binding and its cause in the assertion
        // message.
        assertEquals(emptyList<String>(), failed)
    }

    /**
     * Checks the graph in both directions: each destination id maps to the expected Fragment
     * class, and the Safe Args directions and argument classes agree with the ids and defaults in
     * the graph.
     */
    @Test
    fun navGraphResolvesEveryDestinationActionAndArgument() {
        val graph = mainActivity().findNavController(R.id.nav_host_fragment).graph
        assertEquals(R.id.FirstFragment, graph.startDestination)
        // The start destination keeps the id FirstFragment but carries the label MainFragment;
        // both are asserted, so renaming either one shows up here.
        assertEquals("MainFragment", graph.findNode(R.id.FirstFragment)!!.label)
        val ui = "com.zalnovik.ui"
        mapOf(
            R.id.FirstFragment to "$ui.main.MainFragment", R.id.detailFragment to "$ui.details.DetailFragment",
            R.id.numberFragment to "$ui.number.NumberFragment", R.id.quoteFragment to "$ui.quote.QuoteFragment",
            R.id.compatibilityFragment to "$ui.compatibility.CompatibilityFragment",
            R.id.characteristicsFragment to "$ui.characteristics.CharacteristicsFragment",
            R.id.palmScanFragment to "$ui.palm.PalmScanFragment", R.id.hintPalmScanFragment to "$ui.palm.HintPalmScanFragment",
            R.id.palmScanResultFragment to "$ui.palm.PalmScanResultFragment",
            R.id.settingsFragment to "$ui.settings.SettingsFragment", R.id.promoBaseFragment to "$ui.onboarding.promo.PromoFragment",
            R.id.subscriptionFragment to "$ui.onboarding.SubscriptionFragment",
            R.id.predictionFragment to "$ui.trial.PredictionFragment", R.id.trial1PromoFragment to "$ui.trial.TrialPromoFragment",
            R.id.fullAccessPromoFragment to "$ui.trial.FullAccessPromoFirst",
            R.id.fullAccessPromo1Fragment to "$ui.trial.FullAccessPromoThird",
            R.id.fullAccessPromo2Fragment to "$ui.trial.FullAccessPromoSecond",
            R.id.removeAdsFragment to "$ui.removeads.RemoveAdsFragment",
            R.id.watchAdSimpleFragment to "$ui.ads.WatchAdSimpleFragment", R.id.watchAdFragment to "$ui.ads.WatchAdFragment",
        ).forEach { (id, cls) ->
            val node = graph.findNode(id)
            // A destination may be a plain fragment or a dialog fragment, and each navigator has
            // its own Destination type with a className. Any other node type, or an id that is not
            // in the graph, leaves name null and fails the equality below.
            val name = (node as? FragmentNavigator.Destination)?.className
                ?: (node as? DialogFragmentNavigator.Destination)?.className
            assertEquals(cls, name)
            // Loading the class by name and checking that it extends Fragment fails a class that
            // exists but is of another kind.
            assertTrue(Fragment::class.java.isAssignableFrom(Class.forName(name!!)))
        }
        val first = graph.findNode(R.id.FirstFragment)!!
        // "Today" and 1 are the arguments this direction carries; DetailFragmentArgs reads them
        // back further down.
        val toDetail = MainFragmentDirections.actionFirstFragmentToDetailFragment("Today", 1)
        // Each action must exist on the start destination and lead to the listed id. A missing
        // action gives null and fails.
        mapOf(
            toDetail to R.id.detailFragment,
            MainFragmentDirections.actionMainToCompatibility() to R.id.compatibilityFragment,
            MainFragmentDirections.actionFirstFragmentToSettingsFragment() to R.id.settingsFragment,
            MainFragmentDirections.actionFirstFragmentToQuoteFragment() to R.id.quoteFragment,
            MainFragmentDirections.actionFirstFragmentToNumberFragment() to R.id.numberFragment,
        ).forEach { (dir, dest) -> assertEquals(dest, first.getAction(dir.actionId)?.destinationId) }

        // The graph's defaults topped with what the caller passes, as the NavController hands them on.
        @Suppress("UNCHECKED_CAST")
        fun args(id: Int, given: Bundle) = Bundle().apply {
            // Only arguments that have a default contribute. Each default is written through its
            // own NavType, so the bundle holds the type fromBundle reads; for example promo_type
            // is stored as a Long, not an Int.
            graph.findNode(id)!!.arguments.forEach { (k, a) ->
                if (a.isDefaultValuePresent) (a.type as NavType<Any?>).put(this, k, a.defaultValue)
            }
            // Caller values are put last, so they replace any default stored under the same key.
            putAll(given)
        }
        // tab_text must be declared nullable in the graph even though this test passes a non-null
        // value.
        assertTrue(graph.findNode(R.id.detailFragment)!!.arguments["tab_text"]!!.isNullable)
        assertEquals(DetailFragmentArgs("Today", 1), DetailFragmentArgs.fromBundle(args(R.id.detailFragment, toDetail.arguments)))
        // The fallback 7 tells a stored default apart from an absent key. -1 proves the graph
        // supplies tab's default; 7 would mean nothing was put.
        assertEquals(-1, args(R.id.detailFragment, Bundle()).getInt("tab", 7))
        // The same check for promo_type, whose graph default is 0.
        assertEquals(0L, args(R.id.promoBaseFragment, Bundle()).getLong("promo_type", 7))
        // A passed value overrides the default: 2L comes through fromBundle unchanged.
        assertEquals(PromoFragmentArgs(2L), PromoFragmentArgs.fromBundle(args(R.id.promoBaseFragment, bundleOf("promo_type" to 2L))))
        // source defaults to -1, and an explicit 0 replaces it, so 0 is never read back as the
        // unset value.
        assertEquals(-1, args(R.id.watchAdSimpleFragment, Bundle()).getInt("source", 7))
        assertEquals(WatchAdSimpleFragmentArgs(0), WatchAdSimpleFragmentArgs.fromBundle(args(R.id.watchAdSimpleFragment, bundleOf("source" to 0))))
    }

    /**
     * Checks one string in the default language, the same ids in Russian through
     * getLocaleStringResource, and that every name declared in the default strings.xml also exists
     * in values-ru.
     */
    @Test
    fun stringsReadInEnglishAndRussian() {
        val app = Driver.app
        val ru = Locale("ru")
        assertEquals("Aries", app.getString(R.string.aries))
        assertEquals("Овен", app.getLocaleStringResource(ru, R.string.aries))
        assertEquals("Такой даты не существует", app.getLocaleStringResource(ru, R.string.err_invalid_date))
        // The regex takes the name attribute of string, plurals and string-array entries from the
        // raw file text. Group 2 is the name, so an entry named aries yields "aries".
        fun names(dir: String) = Regex("<(string|plurals|string-array) name=\"([^\"]+)\"")
            .findAll(File("src/main/res/$dir/strings.xml").readText()).map { it.groupValues[2] }.toSet()
        // The set difference is one-sided. Only names missing from the Russian file fail; names
        // that exist only in Russian are allowed.
        assertEquals(emptySet<String>(), names("values") - names("values-ru"))
    }
}
