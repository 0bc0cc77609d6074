/*
 * Exposes header data through a MediatorLiveData that mirrors the provider's LiveData. The source
 * is attached before the first fetchInfo so the initial value reaches observers. updateMySign
 * saves the new sign key and then refetches so the header refreshes.
 */
package com.zalnovik.domain

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zalnovik.models.HeaderInfo
import com.zalnovik.models.Sign
import com.zalnovik.utils.SharedPrefs

open class HeaderViewModel(private val context: Application) : BaseViewModel(context) {

    private var provider = HeaderInfoProvider(context)

    private val _headerLiveData = MediatorLiveData<HeaderInfo>()

    val prefs: SharedPrefs by lazy { SharedPrefs.getInstance(context) }

    init {
        _headerLiveData.addSource(provider.observeData(), { data -> _headerLiveData.value = data })
        provider.fetchInfo()
    }

    fun observeHeaderData(): LiveData<HeaderInfo> = _headerLiveData

    fun updateMySign(sign: Sign) {
        prefs.sign = sign.key
        provider.fetchInfo()
    }
}
