/*
 * Data-binding attributes that attach text watchers and editor-action listeners to an EditText and
 * place its cursor. Each watcher attribute adds a listener instead of replacing one, while
 * actionListener sets the single editor-action listener.
 */
package com.mivatix.lib.base.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindingEditText {

    @JvmStatic
    @BindingAdapter("addTextChangedListener")
    fun addTextChangedListener(view: EditText, textWatcher: TextWatcher) {
        view.addTextChangedListener(textWatcher)
    }

    @JvmStatic
    @BindingAdapter("actionListener")
    fun addActionListener(view: EditText, actionListener: TextView.OnEditorActionListener) {
        view.setOnEditorActionListener(actionListener)
    }

    @JvmStatic
    @BindingAdapter("selectPosition")
    fun setSelectPosition(view: EditText, position: Int) {
        // Clamps the cursor to the end of the text; for example, selectPosition 10 on 4-character
        // text puts the cursor at 4.
        if (position <= view.text.length) {
            view.setSelection(position)
        } else {
            view.setSelection(view.text.length)
        }
    }

    @JvmStatic
    @BindingAdapter("afterTextChanged")
    fun afterTextChanged(view: EditText, action: (s: String) -> Unit) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every change and passes the full current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
