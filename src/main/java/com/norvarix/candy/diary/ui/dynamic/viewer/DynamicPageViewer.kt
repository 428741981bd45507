/*
 * Contract through which a presenter passes a nullable list of DynamicListDto items, tagged with
 * an integer type, to a view.
 */
package com.norvarix.candy.diary.ui.dynamic.viewer

import com.norvarix.candy.diary.base.mvp.Viewer
import com.norvarix.candy.diary.model.domain.DynamicListDto
import java.util.ArrayList

interface DynamicPageViewer : Viewer {
    fun setDynamicListData(list: ArrayList<DynamicListDto>?, type: Int)
}
