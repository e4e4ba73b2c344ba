/*
 * Base RecyclerView adapter over a mutable list that leaves view binding to subclasses:
 * onBindViewHolder passes the item at each position to bindItem. Each mutator edits mDatas and
 * then sends a notify call that matches the change, except removeData, which sends none. Click and
 * load-more listeners sit in lateinit fields for subclasses to call, and reading one before its
 * setter runs throws.
 */
package com.sytevio.yydj.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseStaggeredRvAdapter<T, VH : BaseRvViewHolder>(
    val context: Context,
    protected var mDatas: MutableList<T>
) : RecyclerView.Adapter<VH>() {


    //自定义单击棍回调接口
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    //加载更多数据回调
    interface OnMoreDataLoadListener {
        fun onLoadMore()
    }

    protected lateinit var itemClickListener: OnItemClickListener
    protected lateinit var moreDataListener: OnMoreDataLoadListener


    fun addData(t: T) {
        this.mDatas.add(t)
        notifyDataSetChanged()
    }

    fun insertData(t: T, position: Int) {
        this.mDatas.add(position, t)
        notifyItemInserted(position)
    }

    fun addAllData(datas: List<T>) {
        val oldSize = this.mDatas.size
        this.mDatas.addAll(datas)
        // oldSize is read before addAll so the range starts at the first new index; 10 items plus
        // 5 notifies positions 10 to 14.
        notifyItemRangeInserted(oldSize, datas.size)
    }

    fun clearData() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns mDatas itself rather than a copy.
     */
    val data: List<T>?
        get() = this.mDatas

    fun removeData(position: Int) {
        mDatas.removeAt(position)
    }

    open fun setOnMoreDataLoadListener(onMoreDataLoadListener: OnMoreDataLoadListener) {
        moreDataListener = onMoreDataLoadListener
    }

    open fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return this.mDatas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, this.mDatas[position], position)
    }

    protected abstract fun bindItem(holder: VH, data: T, position: Int)

    fun removeItem(position: Int) {
        mDatas.removeAt(position)
        notifyDataSetChanged()
    }

    fun updateData(t: T, position: Int) {
        this.mDatas[position] = t
        notifyItemChanged(position)
    }
}
