/*
 * Pairs a count with a mutable list of DynamicListDto entries as a Serializable data class.
 */
package com.norvarix.candy.diary.ui.dynamic.bean

import com.norvarix.candy.diary.model.domain.DynamicListDto

import java.io.Serializable
import java.util.ArrayList

data class DynamicListInfo(var count: Int, var list: ArrayList<DynamicListDto>): Serializable
