package com.raldetor.luping.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the main CommonTabLayout: title with selected and unselected icons.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    /**
     * CommonTabLayout reads these getters. The icons are drawable resource ids that change when
     * the tab is selected.
     */
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
