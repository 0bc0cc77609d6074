/*
 * Lets the user pair a chosen zodiac sign with the sign held in prefs, looks up that pair in a
 * Firestore compatibility collection picked by language, and publishes a score with two text
 * parts. initData loads the sign list with small icons; selectSign records the second pick, which
 * checkCompat requires before it queries. Results leave through LiveData, and the compatibility
 * result goes out as a single event.
 */
package com.zalnovik.ui.compatibility

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalnovik.R
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.CompatPosition
import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.models.CompatSign
import com.zalnovik.models.CompatUpdate
import com.zalnovik.models.FirebaseCompat
import com.zalnovik.models.Sign
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.SingleLiveEvent
import com.zalnovik.utils.extensions.getResourceByName

import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class CompatibilityViewModel(private val context: Application) : HeaderViewModel(context) {

    /**
     * Stays false until selectSign runs, so checkCompat refuses to query before a sign is picked.
     */
    private var selectedSecond = false
    private val _compatUpdateLiveData = SingleLiveEvent<CompatUpdate>()
    /**
     * Starts true and nothing here changes it, so only the second pick gates checkCompat.
     */
    private var selectedFirst = true
    var selected: CompatPosition = CompatPosition.LEFT
    private val _compatSignsLiveData = MutableLiveData<List<Sign>>()
    private val _compatSignSelectionLiveData = MutableLiveData<CompatSign>()

    fun selectSign(sign: Sign) {
        selectedSecond = true
        // Every pick is published as RIGHT, whatever position selected holds.
        _compatSignSelectionLiveData.value = CompatSign(sign, CompatPosition.RIGHT)
    }

    fun changePosition(position: CompatPosition) {
        selected = position
    }

    fun checkCompat() {
        scope.launch {
            if (!selectedFirst || !selectedSecond || _compatSignSelectionLiveData.value == null) {
                withContext(Dispatchers.Main) {
                    errorLiveData.value = context.getString(R.string.select_both_signs)
                }
                return@launch
            }
            val firstSignLabel = SignInfo.toSignLabel(context, prefs.sign)
            val secondSignLabel = SignInfo.toSignLabel(context, _compatSignSelectionLiveData.value!!.sign.key)
            // sign1 must be the stored sign and sign2 the picked one, so the reversed pair is not
            // matched. An empty result posts nothing, not even an error.
            val myCompatSigns =
                FirebaseFirestore.getInstance().collection(provideCollection())
                    .whereEqualTo("sign1", firstSignLabel).whereEqualTo("sign2", secondSignLabel).limit(1).get().await()
                    .toObjects(FirebaseCompat::class.java)
            if (myCompatSigns.isNotEmpty()) {
                myCompatSigns.first().apply {
                    // Each field is split on a slash: for "80% / text" and "60% / text", average
                    // is (80 + 60) / 2 = 70 with integer division. If either field lacks a slash,
                    // average stays 75 and the missing text becomes empty.
                    val marriage = this.marriage.split("/")
                    val luck = this.luck.split("/")
                    var average = 75
                    val marriageText = marriage.getOrElse(1) { "" }.trim()
                    val luckText = luck.getOrElse(1) { "" }.trim()
                    if (marriage.size > 1 && luck.size > 1) {
                        average = marriage[0].trim().replace("%", "").toInt()
                        average += luck[0].trim().replace("%", "").toInt()
                        average /= 2
                    }
                    withContext(Dispatchers.Main) {
                        _compatUpdateLiveData.value = CompatUpdate(average, mutableListOf(marriageText, luckText))
                    }
                }
            }
        }
    }

    private fun provideCollection(): String {
        val prefs: SharedPrefs = SharedPrefs.getInstance(context)
        val language = prefs.language
        // A blank language falls back to "en"; any value other than "ru" selects the English
        // collection.
        val languageSuffix = if (language.isNullOrBlank()) "en" else prefs.language
        return if (languageSuffix == "ru") FirebaseConstants.RU_COMPAT else FirebaseConstants.EN_COMPAT
    }

    fun observeSignSelection(): LiveData<CompatSign> {
        return _compatSignSelectionLiveData
    }

    fun observeData(): LiveData<List<Sign>> {
        return _compatSignsLiveData
    }

    fun observeCompatUpdate(): LiveData<CompatUpdate> {
        return _compatUpdateLiveData
    }

    fun initData() {
        scope.launch {
            val signs = SignInfo.getSignsList(context)
            signs.forEach {
                // The icon resource name is the sign key plus "_smallest".
                val image = context.getResourceByName("${it.key}_smallest")
                it.smallestIcon = image
            }
            // postValue works from any thread, so no switch to Main is needed here.
            _compatSignsLiveData.postValue(signs)
        }

    }
}
