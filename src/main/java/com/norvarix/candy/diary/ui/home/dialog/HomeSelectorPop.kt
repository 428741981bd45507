/*
 * A small focusable popup with four buttons, each of which opens a filter popup (sex, city,
 * authentication or skill) and passes it the same view plus the builder's current value for that
 * filter. When an inner popup reports a choice, the builder gets a type string from "1" to "4" and
 * the chosen DTO, and the builder returned by that chain goes to result. The selector dismisses
 * itself right after it opens an inner popup.
 */
package com.norvarix.candy.diary.ui.home.dialog

import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View

import com.ray.common.ui.utils.DensityUtil
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.windown.AppBasePopupWindow
import com.norvarix.candy.diary.model.domain.FilterAuthenticationDto
import com.norvarix.candy.diary.model.domain.FilterCityDto
import com.norvarix.candy.diary.model.domain.FilterSexDto
import com.norvarix.candy.diary.model.domain.FilterSkillDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.pop.authenticate.PopAuthenticate
import com.norvarix.candy.diary.pop.city.PopProvince
import com.norvarix.candy.diary.pop.sex.PopSexFilter
import com.norvarix.candy.diary.pop.skill.PopSkill

/**
 * The layout is inflated with no parent, and two dp values, 67 and 141, are converted to pixels
 * before they reach AppBasePopupWindow.
 */
class HomeSelectorPop (context: FragmentActivity,view: View, paramsBuild: PageIndexBody.PageIndexBodyBuilder,  result: (PageIndexBody.PageIndexBodyBuilder)-> Unit): AppBasePopupWindow(context,
    LayoutInflater.from(context).inflate(R.layout.pop_home_selector_layout, null),
    DensityUtil.dip2px(context, 67f),
    DensityUtil.dip2px(context, 141f)) {


    init {
        // Focusable so the popup takes input focus while it is shown.
        isFocusable = true

        // The type string tags which filter produced the result: "1" here for sex, with
        // customerInfo as the starting value.
        bindView(R.id.btn_01, View.OnClickListener {
            PopSexFilter(context, view, 0, paramsBuild.customerInfo)
                .setOnDataListener(object : PopSexFilter.OnDataListener{
                    override fun onData(dto: FilterSexDto) {
                        val builder = paramsBuild.withType("1").withCustomerInfo(dto)
                        result.invoke(builder)
                    }

                })
            // The selector is dismissed as soon as the inner popup is built, so onData runs after
            // it is gone and relies only on the captured paramsBuild and result.
            dismiss()
        })

        bindView(R.id.btn_02, View.OnClickListener {
            // The city filter is the only one given 3 instead of 0, and it starts from the current
            // cityRange.
            PopProvince(context, view, 3, paramsBuild.cityRange)
                .setOnDataListener(object : PopProvince.OnDataListener{
                    override fun onData(dto: FilterCityDto) {
                        val builder = paramsBuild.withType("2").withCityRange(dto)
                        result.invoke(builder)
                    }
                })
            dismiss()
        })

        bindView(R.id.btn_03, View.OnClickListener {
            PopAuthenticate(context, view, 0, paramsBuild.authentication )
                .setOnDataListener(object : PopAuthenticate.OnDataListener{
                    override fun onData(dto: FilterAuthenticationDto) {
                        val builder = paramsBuild.withType("3").withAuthentication(dto)
                        result.invoke(builder)
                    }
                })
            dismiss()
        })

        bindView(R.id.btn_04, View.OnClickListener {
            PopSkill(context, view, 0, paramsBuild.skill)
                .setOnDataListener(object : PopSkill.OnDataListener{
                    override fun onData(dto: FilterSkillDto) {
                        val builder = paramsBuild.withType("4").withSkill(dto)
                        result.invoke(builder)
                    }
                })

            dismiss()
        })
    }

    /**
     * Both overrides return null, so no shadow view and no container view are given to the base
     * class.
     */
    override fun getBackgroundShadow(): View? {
        return null
    }

    override fun getContainer(): View? {
        return null
    }
}
