package com.zalnovik.ui.characteristics

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.TabProfile
import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.domain.repo.KEY_SIGN
import com.zalnovik.models.CharacteristicTabUpdate
import com.zalnovik.models.FirebaseSign
import com.zalnovik.models.Sign
import com.zalnovik.models.SignDetails
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.toSignDetails
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * ViewModel for the Characteristics page in the horoscope application.
 */
class CharacteristicsViewModel(private val context: Application) : HeaderViewModel(context) {

    // LiveData for general tab updates (Character, Love, Work, Health)
    private val _mainTabLiveData = MutableLiveData<CharacteristicTabUpdate>()
    fun observeTabChanges(): LiveData<CharacteristicTabUpdate> = _mainTabLiveData

    // LiveData for loaded sign details
    private val _signDetailsLiveData = MutableLiveData<SignDetails>()
    fun observeSignDetails(): LiveData<SignDetails> = _signDetailsLiveData

    // Track the last selected tab
    private var lastSelectedTab: TabProfile = TabProfile.CHARACTERISTIC

    init {
        // Load data for the previously selected or default sign
        val savedSign = SharedPrefs.getInstance(context).sign
        // With no saved sign, Virgo is shown.
        if (savedSign.isBlank()) {
            fetchSignData(SignInfo.getSignByKey(context, "sign_virgo"))
        } else {
            fetchSignData(SignInfo.getSignByKey(context, savedSign))
        }
    }

    /**
     * Updates the content for a specific tab.
     */
    fun fetchData(tab: TabProfile) {
        // This tab is remembered so that a later sign load refreshes it.
        lastSelectedTab = tab
        val currentDetails = _signDetailsLiveData.value

        // Before any details load, every tab gets empty text instead of null.
        val content = when (tab) {
            TabProfile.CHARACTERISTIC -> currentDetails?.character.orEmpty()
            TabProfile.LOVE -> currentDetails?.love.orEmpty()
            TabProfile.WORK -> currentDetails?.career.orEmpty()
            TabProfile.HEALTH -> currentDetails?.health.orEmpty()
        }

        _mainTabLiveData.value = CharacteristicTabUpdate(tab, content)
    }

    /**
     * Retrieves sign data from SharedPrefs or cache, or fetches it on-demand from Firestore if missing.
     */
    fun fetchSignData(sign: Sign) {
        scope.launch {
            val signLabel = SignInfo.toSignLabel(context, sign.key)
            try {
                val cachedSignLabel = prefs.charSign

                // Only one sign is cached at a time. A different sign label, or an empty stored
                // value, forces a Firestore read that overwrites the cached sign.
                if (cachedSignLabel != signLabel || prefs.charSignValue.isBlank()) {
                    // Not in cache, fetch from Firestore
                    val snapshot = FirebaseFirestore.getInstance().collection(provideCollection())
                        .whereEqualTo(KEY_SIGN, signLabel)
                        .limit(1)
                        .get()
                        .await()

                    val firebaseSignList = snapshot.toObjects(FirebaseSign::class.java)
                    // With no matching document, the details LiveData keeps its previous value.
                    if (firebaseSignList.isNotEmpty()) {
                        val firebaseSign = firebaseSignList.first()
                        // Save to SharedPrefs for caching
                        prefs.charSign = signLabel
                        prefs.charSignValue = Json.encodeToString(firebaseSign)

                        withContext(Dispatchers.Main) {
                            _signDetailsLiveData.value = firebaseSign.toSignDetails()
                        }
                    }
                } else {
                    // Load from cache (SharedPrefs)
                    withContext(Dispatchers.Main) {
                        _signDetailsLiveData.value =
                            Json.decodeFromString<FirebaseSign>(prefs.charSignValue).toSignDetails()
                    }
                }

                // Refresh the currently viewed tab with the new data
                withContext(Dispatchers.Main) {
                    // The visible tab is re-emitted so it shows the new sign's text. This also
                    // runs when no document was found, and then it re-emits the previous details.
                    fetchData(lastSelectedTab)
                }
            } catch (e: Exception) {
                // Network errors and a corrupt cached JSON both end here. The details LiveData is
                // left unchanged.
                e.printStackTrace()
            }
        }
    }

    private fun provideCollection(): String {
        val prefs = SharedPrefs.getInstance(context)
        val lang = prefs.language.ifBlank { "en" }
        // A blank language counts as "en". Every language except "ru" reads the English
        // collection.
        return if (lang == "ru") FirebaseConstants.RU_SIGNS else FirebaseConstants.EN_SIGNS
    }
}
