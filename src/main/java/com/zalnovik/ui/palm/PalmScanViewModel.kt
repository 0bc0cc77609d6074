/*
 * Backs the palm scan screen. On creation it loads one palmistry record for the user's sign from a
 * Firestore collection chosen by language. It saves that record's three line texts and generated
 * ratings into SharedPrefs. It also exposes camera crop percentages and picks the CameraX aspect
 * ratio closest to the preview size. The executor is lateinit, so it must be assigned before it is
 * read.
 */
package com.zalnovik.ui.palm

import android.app.Application
import android.content.Context
import androidx.camera.core.AspectRatio
import androidx.lifecycle.MutableLiveData
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.SignInfo
import com.zalnovik.domain.BaseViewModel
import com.zalnovik.domain.repo.KEY_SIGN
import com.zalnovik.models.FirebasePalmistry
import com.zalnovik.utils.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.ln
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class PalmScanViewModel(private val context: Application) : BaseViewModel(context) {

    /**
     * The pair starts with the height crop percent and then the width crop percent.
     */
    val imageCropPercentages = MutableLiveData<Pair<Int, Int>>().apply {
        value = DESIRED_HEIGHT_CROP_PERCENT to DESIRED_WIDTH_CROP_PERCENT
    }
    lateinit var executor : Executor
    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        const val DESIRED_HEIGHT_CROP_PERCENT = 74
        const val DESIRED_WIDTH_CROP_PERCENT = 8
    }
    val sourceLabelLiveData = MutableLiveData<String>()

    init {
        // The fetch runs once, when the view model is constructed.
        scope.launch {
            fetchPalmistryData(context)
        }
    }

    private suspend fun fetchPalmistryData(context: Context) {
        val prefs = SharedPrefs.getInstance(context)
        val signLabel = SignInfo.toSignLabel(context, prefs.sign)
        val collection = provideCollection(context)

        val firestore = FirebaseFirestore.getInstance()

        val query = firestore.collection(collection)
            .whereEqualTo(KEY_SIGN, signLabel)
            .limit(1)

        // Because of limit(1), the list holds at most one record. An empty result leaves every
        // stored pref unchanged.
        val list = query.get().await().toObjects(FirebasePalmistry::class.java)

        if (list.isNotEmpty()) {
            prefs.lifeLine = list[0].life_line
            prefs.headLine = list[0].main_line
            prefs.heartLine = list[0].heart_line

            // The upper bound is exclusive, so each value is 5 to 9. Prefixed with "9", this gives
            // ratings from "95%" to "99%".
            val lifePercent = Random.nextInt(5, 10)
            val headPercent = Random.nextInt(5, 10)
            val heartPercent = Random.nextInt(5, 10)

            prefs.lifeLineRating = "9$lifePercent%"
            prefs.headLineRating = "9$headPercent%"
            prefs.heartLineRating = "9$heartPercent%"
        }

    }

    private fun provideCollection(context: Context): String {
        // A null or blank language counts as "en". Any value other than "ru" selects the English
        // collection.
        val lang = SharedPrefs.getInstance(context).language.let {
            if (it.isNullOrBlank())
                "en"
            else it
        }
        return if (lang == "ru") FirebaseConstants.RU_PALMISTRY else FirebaseConstants.EN_PALMISTRY

    }
    fun aspectRatio(width: Int, height: Int): Int {
        // Dividing the longer side by the shorter makes orientation irrelevant. For example,
        // 1920x1080 gives ln(1.778), which matches ln(16/9), so the result is RATIO_16_9. A tie
        // resolves to 4:3.
        val previewRatio = ln(width.coerceAtLeast(height).toDouble() / width.coerceAtMost(height))
        if (abs(previewRatio - ln(RATIO_4_3_VALUE)) <= abs(previewRatio - ln(
                RATIO_16_9_VALUE
            ))
        ) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }
}
