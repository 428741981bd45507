/*
 * Pairs a mutable ArrayList of HomeCandyDto with a count, as a Serializable data class.
 */
package com.norvarix.candy.diary.ui.home.bean

import com.norvarix.candy.diary.model.domain.HomeCandyDto

import java.io.Serializable
import java.util.ArrayList

data class HomeListData  (

    var list: ArrayList<HomeCandyDto>,
    var count: Int

): Serializable
