/*
 * RecyclerView adapter for a single item layout. Each row is a data binding, and binding a row
 * sets the variable brId to that list item.
 */
package com.zenronix.commonlib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonAdapter<T>(
    val context: Context, private val itemLayout: Int, private val brId: Int,
    var list: MutableList<T>, val onItemClick: ((View, Int) -> Unit)?
) : RecyclerView.Adapter<CommonAdapter.MyViewHolder>() {

    open class MyViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(context), itemLayout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.dataBinding.setVariable(brId, list[position])
        // Runs the binding immediately, so the row shows this item before it is drawn rather than
        // after the next frame.
        holder.dataBinding.executePendingBindings()
    }
}
