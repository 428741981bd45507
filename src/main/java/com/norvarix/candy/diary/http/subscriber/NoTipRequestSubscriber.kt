package com.norvarix.candy.diary.http.subscriber

import com.xuexiang.xhttp2.subsciber.BaseSubscriber

/**
 * Like TipRequestSubscriber, but errors show no toast; they only reach onError (which logs them
 * unless overridden).
 */
abstract class NoTipRequestSubscriber<T> : BaseSubscriber<T>()
