/*
 * Reports a list item click with its view, position, an extra integer type and model.
 */
package com.ixmemex.ui.base.recycler

import android.view.View

interface ItemClicksListener<M> {

    fun onItemClick(v: View, pos: Int, type: Int, item: M)
}
