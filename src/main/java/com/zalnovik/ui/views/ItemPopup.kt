/*
 * An inflated item_popup row that fills itself from SignInfo once, at construction, using the key
 * found in its own view id. The id is read in init, so only an id set before the Kotlin init block
 * runs takes effect, as when inflated from XML. A later setId does not refill the row.
 */
package com.zalnovik.ui.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalnovik.constants.SignInfo
import com.zalnovik.databinding.ItemPopupBinding

/**
 * One entry of the sign popup (sign_dialog_popup): the sign's small icon, name and dates, from
 * layout item_popup. It has no attributes of its own; its sign comes from its id, e.g. the view
 * with id sign_aries shows Aries. Clicks go to the listener the popup sets on this view.
 */
class ItemPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's root is added inside this FrameLayout.
     */
    private val binding = ItemPopupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A view with no id, or an id without the sign_ prefix, keeps whatever item_popup itself
        // declares.
        signKey()?.let { key ->
            val sign = SignInfo.getSignByKey(context, key)
            binding.text.text = sign.title
            binding.subText.text = sign.dates
            binding.icon.setImageResource(sign.smallIcon)
        }
    }

    /** The entry name of this view's id when it names a sign ("sign_aries"), else null. */
    private fun signKey(): String? {
        if (id == View.NO_ID) return null
        val name = try {
            resources.getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
            // Ids with no resource entry, such as generated ones, make the lookup throw; such
            // views are treated as having no sign.
            return null
        }
        // The full entry name, prefix included, is the key passed to SignInfo.getSignByKey, e.g.
        // sign_leo rather than leo.
        return name.takeIf { it.startsWith("sign_") }
    }
}
