/*
 * Base subscriber that shows each error's display message as a toast, leaving success handling to
 * subclasses.
 */
package com.norvarix.candy.diary.http.subscriber

import com.norvarix.candy.diary.utils.showToast
import com.xuexiang.xhttp2.exception.ApiException
import com.xuexiang.xhttp2.subsciber.BaseSubscriber

abstract class TipRequestSubscriber<T> : BaseSubscriber<T>() {
    override fun onError(e: ApiException) {
        val error = e.getDisplayMessage()
        showToast(error)

    }
}
