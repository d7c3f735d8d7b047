/*
 * Reports a click on a list item with its view, position and model.
 */
package com.ixmemex.ui.base.recycler

import android.view.View

interface ItemClickListener<M> {

    fun onItemClick(v: View, pos: Int, item: M)
}
