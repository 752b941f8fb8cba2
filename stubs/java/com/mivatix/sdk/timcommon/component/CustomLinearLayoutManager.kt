/* Stand-in for the chat UI kit's CustomLinearLayoutManager (outside code, not in this project): a plain LinearLayoutManager. */
package com.mivatix.sdk.timcommon.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
