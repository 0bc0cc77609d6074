/*
 * Fills one grid cell with a Sign: title and dates as text, three images loaded asynchronously
 * through Coil, a badge only for the user's own sign, and a background that switches to the
 * selection overlay for the selected key. Tapping the main image passes the bound sign to the
 * adapter's listener.
 */
package com.zalnovik.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.zalnovik.R
import com.zalnovik.databinding.ItemGridSignBinding
import com.zalnovik.models.Sign

class SignViewHolder(
    private val binding: ItemGridSignBinding,
    private val onClickListener: (Sign) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(sign: Sign, userSign: String = "", userSelected: String) {
        binding.title.text = sign.title
        binding.dates.text = sign.dates
        binding.icon.loadIcon(sign.smallIcon)

        // Both branches set visibility because holders are reused, so a cell that once showed the
        // badge would otherwise keep it for another sign.
        if (sign.key == userSign) {
            binding.you.visibility = View.VISIBLE
        } else {
            binding.you.visibility = View.GONE
        }
        binding.iv.loadIcon(if (sign.key == userSelected) R.drawable.selected_sign_overlay else R.drawable.compat_sign_bg)
        binding.ivSmall.loadIcon(sign.smallestIcon)
        binding.iv.setOnClickListener {
            onClickListener(sign)
        }
    }

    // Loads a drawable resource into this view through Coil's image loader
    private fun ImageView.loadIcon(resId: Int) {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(resId).target(this).build()
        )
    }
}
