/*
 * Pairs a mutable count with an ArrayList of CityListDto, as a Serializable data class.
 */
package com.norvarix.candy.diary.ui.home.bean

import com.norvarix.candy.diary.model.domain.CityListDto

import java.io.Serializable
import java.util.ArrayList

data class CityListDataBean  (

    var count: Int,
    var list: ArrayList<CityListDto>

): Serializable
