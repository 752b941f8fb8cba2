/* Stand-in for the adapter library's BaseViewHolder (com.xschad fork of BRVAH, not served): a plain RecyclerView holder. */
package com.xschad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
