/*
 * Screen-side contract that receives loaded home list pages with their type and reports a
 * position.
 */
package com.norvarix.candy.diary.ui.home.presenter

import com.norvarix.candy.diary.base.mvp.Viewer
import com.norvarix.candy.diary.model.domain.HomeCandyDto

interface HomeViewer : Viewer {
    fun setHomeListData(data: ArrayList<HomeCandyDto>?, type: Int)

    fun getPosition(): Int
}
