/*
 * Adds chainable helpers to the adapter library's view holder. Each helper finds a child view by
 * id, changes one property or listener, and returns the same holder so calls can be strung
 * together.
 */
package com.garlanix.tg.teacher.common

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyBaseViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    fun setVisibleOld(viewId: Int, visible: Boolean): MyBaseViewHolder {

        val view = getView(viewId) as View
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setActivated(viewId: Int, activated: Boolean): MyBaseViewHolder {
        val view = getView(viewId) as View
        view.isActivated = activated
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener): MyBaseViewHolder {
        val view = getView(viewId) as View
        view.setOnClickListener(listener)
        return this
    }
}
