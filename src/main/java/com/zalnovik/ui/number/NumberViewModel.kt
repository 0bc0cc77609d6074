/*
 * Supplies the four numbers of the number screen on top of the header data from HeaderViewModel.
 * fetchData runs once in init and draws four random candidates from 1 to 9. For each number it
 * checks the stored value and timestamp in prefs. It either reuses the stored value or saves the
 * candidate with the current time. The result is published as one NumbersInfoData through
 * _liveData, which the fragment observes.
 */
package com.zalnovik.ui.number

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.models.NumbersInfoData

import java.time.Instant
import java.time.temporal.ChronoUnit

class NumberViewModel(context: Application) : HeaderViewModel(context) {
    private val _liveData = MutableLiveData<NumbersInfoData>()
    /**
     * Exposed as read-only LiveData so only this class sets the value.
     */
    fun observeData(): LiveData<NumbersInfoData> = _liveData

    init {
        fetchData()
    }

    // Each stored number is kept for a day before a new random one replaces it.
    private fun fetchData() {
        val numbers = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
        // All four candidates are drawn on every call, but each is used only when its stored value
        // is missing or expired.
        var dayNumber = numbers.random()
        var personalNumber = numbers.random()
        var expressionNumber = numbers.random()
        var lifestyleNumber = numbers.random()

        // A stored value of -1 means no number has been saved; for the day number, a timestamp of
        // 0 or less also causes a fresh value to be saved.
        if (prefs.dayNum != -1) {
            if (prefs.dayNumDate > 0) {
                val expiresAt = Instant.ofEpochMilli(prefs.dayNumDate).plus(1, ChronoUnit.DAYS)
                // Example: a value stored 25 hours ago has an expiry 1 hour in the past and is
                // replaced; one stored 23 hours ago is reused.
                if (expiresAt.isBefore(Instant.now())) {
                    prefs.dayNum = dayNumber
                    prefs.dayNumDate = Instant.now().toEpochMilli()
                } else {
                    dayNumber = prefs.dayNum
                }
            } else {
                prefs.dayNum = dayNumber
                prefs.dayNumDate = Instant.now().toEpochMilli()
            }
        } else {
            prefs.dayNum = dayNumber
            prefs.dayNumDate = Instant.now().toEpochMilli()
        }

        if (prefs.personalNum != -1) {
            // Unlike the day number, a stored value whose timestamp is 0 or less is reused here,
            // because only a positive timestamp older than a day leads to replacement.
            if (prefs.personalNumDate > 0 &&
                Instant.ofEpochMilli(prefs.personalNumDate).plus(1, ChronoUnit.DAYS).isBefore(Instant.now())
            ) {
                prefs.personalNum = personalNumber
                prefs.personalNumDate = Instant.now().toEpochMilli()
            } else {
                personalNumber = prefs.personalNum
            }
        } else {
            prefs.personalNum = personalNumber
            prefs.personalNumDate = Instant.now().toEpochMilli()
        }

        if (prefs.expressionNum != -1) {
            // Same rule as the personal number: only a positive timestamp older than a day
            // replaces the stored value.
            if (prefs.expressionNumDate > 0 &&
                Instant.ofEpochMilli(prefs.expressionNumDate).plus(1, ChronoUnit.DAYS).isBefore(Instant.now())
            ) {
                prefs.expressionNum = expressionNumber
                prefs.expressionNumDate = Instant.now().toEpochMilli()
            } else {
                expressionNumber = prefs.expressionNum
            }
        } else {
            prefs.expressionNum = expressionNumber
            prefs.expressionNumDate = Instant.now().toEpochMilli()
        }

        if (prefs.lifeNum != -1) {
            // Same rule as the personal and expression numbers.
            if (prefs.lifeNumDate > 0 &&
                Instant.ofEpochMilli(prefs.lifeNumDate).plus(1, ChronoUnit.DAYS).isBefore(Instant.now())
            ) {
                prefs.lifeNum = lifestyleNumber
                prefs.lifeNumDate = Instant.now().toEpochMilli()
            } else {
                lifestyleNumber = prefs.lifeNum
            }
        } else {
            prefs.lifeNum = lifestyleNumber
            prefs.lifeNumDate = Instant.now().toEpochMilli()
        }

        // Set synchronously during init, so an observer receives the numbers as soon as it
        // subscribes.
        _liveData.value =
            NumbersInfoData(dayNumber, personalNumber, expressionNumber, lifestyleNumber)
    }
}
