package com.zalnovik.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.appsflyer.AppsFlyerLib
import com.zalnovik.R
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.TimeToWait
import com.zalnovik.models.Language
import com.zalnovik.models.Result
import com.zalnovik.models.Sign
import com.zalnovik.ui.views.ItemPopup
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import com.facebook.appevents.AppEventsLogger
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.firebase.analytics.FirebaseAnalytics

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import java.util.Date
import java.util.Locale

import timber.log.Timber

open class BaseFragment : Fragment() {
    val signUpdate = MutableLiveData<Sign>()
    val languageUpdate = MutableLiveData<Language>()
    val subscriptionUpdate = MutableLiveData<Int>()
    val whenSendNotification = MutableLiveData<Triple<Int, Int, LocalDateTime>>()
    private val logger by lazy { AppEventsLogger.newLogger(requireContext()) }
    val analytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    val lifecycleActivity: FragmentActivity? get() = activity
    fun showSignSelectionPopup(view: View, gravity: Int) = createSignPopUp(view, gravity)
    fun showLanguageSelectionPopup(view: View) = createLanguagePopUp(view)
    fun showSubSelectionPopup(view: View) = createSubscriptionPopUp(view)
    fun showTimerPopup(view: View) = createTimePopUp(view)


    private fun createSignPopUp(location: View, gravity: Int) {
        @SuppressLint("InflateParams") val customView = (requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.sign_dialog_popup, null)
        val changeSignPopUp = PopupWindow(requireContext()).apply {
            contentView = customView
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) elevation = resources.getDimension(R.dimen.dp2)
        }
        val xOffset = if (gravity == Gravity.END) resources.getDimension(R.dimen.dp20).toInt()
        else -1 * resources.getDimension(R.dimen.dp30).toInt()
        changeSignPopUp.setBackgroundDrawable(BitmapDrawable())
        changeSignPopUp.showAsDropDown(location, 0, xOffset, gravity)
        customView.findViewById<ItemPopup>(R.id.sign_aries).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_aries")
        }
        customView.findViewById<ItemPopup>(R.id.sign_taurus).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_taurus")
        }
        customView.findViewById<ItemPopup>(R.id.sign_gemini).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_gemini")
        }
        customView.findViewById<ItemPopup>(R.id.sign_cancer).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_cancer")
        }
        customView.findViewById<ItemPopup>(R.id.sign_leo).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_leo")
        }
        customView.findViewById<ItemPopup>(R.id.sign_virgo).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_virgo")
        }
        customView.findViewById<ItemPopup>(R.id.sign_libra).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_libra")
        }
        customView.findViewById<ItemPopup>(R.id.sign_scorpio).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_scorpio")
        }
        customView.findViewById<ItemPopup>(R.id.sign_sagittarius).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_sagittarius")
        }
        customView.findViewById<ItemPopup>(R.id.sign_capricorn).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_capricorn")
        }
        customView.findViewById<ItemPopup>(R.id.sign_aquarius).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_aquarius")
        }
        customView.findViewById<ItemPopup>(R.id.sign_pisces).setOnClickListener {
            changeSignPopUp.dismiss()
            signUpdate.value = SignInfo.getSignByKey(requireContext(), "sign_pisces")
        }
    }

    private fun createLanguagePopUp(location: View) {
        @SuppressLint("InflateParams") val customView = (requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.language_dialog_popup, null)
        val changePopUp = PopupWindow(requireContext()).apply {
            contentView = customView
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = resources.getDimension(R.dimen.dp110).toInt()
            isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) elevation = resources.getDimension(R.dimen.dp2)
        }
        val xOffset = -1 * resources.getDimension(R.dimen.dp20).toInt()
        changePopUp.setBackgroundDrawable(BitmapDrawable())
        changePopUp.showAsDropDown(location, 0, xOffset, Gravity.END)
        customView.findViewById<TextView>(R.id.enLang).setOnClickListener {
            changePopUp.dismiss()
            languageUpdate.value = Language("en")
        }
        customView.findViewById<TextView>(R.id.ruLang).setOnClickListener {
            changePopUp.dismiss()
            languageUpdate.value = Language("ru")
        }
    }

    private fun createSubscriptionPopUp(location: View) {
        @SuppressLint("InflateParams") val customView = (requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.subscription_dialog_popup, null)
        val changePopUp = PopupWindow(requireContext()).apply {
            contentView = customView
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = resources.getDimension(R.dimen.dp150).toInt()
            isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) elevation = resources.getDimension(R.dimen.dp2)
        }
        val xOffset = -1 * resources.getDimension(R.dimen.dp20).toInt()
        changePopUp.setBackgroundDrawable(BitmapDrawable())
        changePopUp.showAsDropDown(location, 0, xOffset, Gravity.END)
        customView.findViewById<TextView>(R.id.yes).setOnClickListener {
            changePopUp.dismiss()
            subscriptionUpdate.value = 1
        }
        customView.findViewById<TextView>(R.id.no).setOnClickListener {
            changePopUp.dismiss()
            subscriptionUpdate.value = 0
        }
    }

    private fun createTimePopUp(location: View) {
        @SuppressLint("InflateParams") val customView = (requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.time_dialog_popup, null)
        val changePopUp = PopupWindow(requireContext()).apply {
            contentView = customView
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = resources.getDimension(R.dimen.dp150).toInt()
            isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = resources.getDimension(R.dimen.dp2)
            }
        }
        val xOffset = -1 * resources.getDimension(R.dimen.dp20).toInt()
        changePopUp.setBackgroundDrawable(BitmapDrawable())
        changePopUp.showAsDropDown(location, 0, xOffset, Gravity.END)
        customView.findViewById<SingleDateAndTimePicker>(R.id.single_day_picker).apply {
            setIsAmPm(false)
            setTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_next_bold))
            addOnDateChangedListener { _, date ->
                val localDateTime = convertToLocalDateTimeViaMillisecond(date)
                whenSendNotification.value = Triple(localDateTime.hour, localDateTime.minute, localDateTime)
            }
        }
    }

    open fun convertToLocalDateTimeViaMillisecond(dateToConvert: Date): LocalDateTime {
        return Instant.ofEpochMilli(dateToConvert.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
    }

    fun animateScrollContainer(view: View) {
        view.translationY = 500f
        view.alpha = 0f
        view.animate()
                .translationY(1f)
                .alpha(1f)
                .setDuration(350L)
                .start()
        view.animate()
                .translationY(0f)
                .setDuration(350L)
                .start()
    }

    fun handleViewsVisibility(list: List<View>) {
        BillingRepo.observeActiveSubscriptions().value?.let { event ->
            when (event) {
                is Result.Success -> {
                    if (event.data.active) {
                        list.forEach { view ->
                            view.visibility = View.INVISIBLE
                        }
                    } else {
                        list.forEach { view ->
                            view.visibility = View.VISIBLE
                        }
                    }
                }
                is Result.Error -> {
                    list.forEach { view ->
                        view.visibility = View.VISIBLE
                    }
                }
            }
        } ?: Timber.i("subs null")
    }

    fun rateApp() {
        context?.let {
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun shareApp()  {
        context?.let {
            val packageName = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            val text = "${context?.getLocaleStringResource(Locale(SharedPrefs.getInstance(requireContext()).language), R.string.share_text)}\n$packageName"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun logEvent(eventName: String, bundle: Bundle?) {
        context?.let {
            AppsFlyerLib.getInstance().logEvent(it, eventName, mutableMapOf())
        }
        analytics.logEvent(eventName, bundle)
    }

    open fun logFBEvent(eventName: String) = logger.logEvent(eventName)

    fun setScreenName(activity: FragmentActivity, fragmentName: String) {
        analytics.setCurrentScreen(activity, fragmentName, null)
    }

    fun checkLastOpenedTime(lastTime: Long) : Boolean {
        val timeAtTheEndOfDelay = lastTime + TimeToWait.TIME_TO_WAIT
        val now = System.currentTimeMillis()
        return now > timeAtTheEndOfDelay
    }
}
