/*
 * Supplies SignViewHolder cells for a list of signs and hands each one the current userSign and
 * userSelected keys at bind time. setList and updateSelected both change state and then redraw
 * every row, since any row's badge or overlay may depend on the change.
 */
package com.zalnovik.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.databinding.ItemGridSignBinding
import com.zalnovik.models.Sign

class SignsAdapter(
    private val context: Context?,
    private val onClickListener: (Sign) -> Unit
) : RecyclerView.Adapter<SignViewHolder>() {
    private var list: List<Sign> = emptyList()
    /**
     * Read only while binding, so assigning this directly changes nothing on screen until a later
     * notify redraws the rows.
     */
    var userSign: String = ""
    var userSelected: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemGridSignBinding.inflate(LayoutInflater.from(context), parent, false)
        return SignViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) =
        holder.bind(list[position], userSign, userSelected)

    fun setList(list: List<Sign>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * The full refresh clears the overlay left on the previously selected row.
     */
    fun updateSelected(selectedKey: String) {
        this.userSelected = selectedKey
        notifyDataSetChanged()
    }
}
