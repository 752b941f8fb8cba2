/*
 * Adapts a list of tab types to a state-saving fragment pager, building each page fragment on
 * demand through the supplied factory.
 */
package com.mivatix.box.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SimpleStatePagerAdapter(
        fm: FragmentManager,

        private val tabTypes: List<String>?, //Tab类型
        behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,

        private val onCreateFg: (Int) -> Fragment,//创建Fragment
) : FragmentStatePagerAdapter(fm, behavior) {

    /**
     * A null tab list gives zero pages rather than failing.
     */
    override fun getCount(): Int = tabTypes?.size ?: 0

    override fun getItem(position: Int): Fragment = onCreateFg(position)
}
