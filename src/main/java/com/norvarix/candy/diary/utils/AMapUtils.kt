/*
 * Wraps the AMap location client in a singleton. The init block runs on first access to AMapUtils:
 * it sets high-accuracy, address-returning, uncached locating with a 1000 ms interval, attaches
 * the listener and starts locating. init(call) then checks the location service and the
 * fine-location permission before requesting locating. Each successful fix updates latitude and
 * longitude, invokes the stored callback and saves both values through SPUtils. recycle() stops
 * locating and destroys the client.
 */
package com.norvarix.candy.diary.utils

import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.norvarix.candy.diary.application.App
import com.yanzhenjie.permission.AndPermission

/**
 * Describe: 定位
 */
object AMapUtils {

    var option: AMapLocationClientOption
    var mLocationClient: AMapLocationClient
    /**
     * Set by init(call) only when the location service is on; until then, fixes still update the
     * fields and preferences but nobody is called back.
     */
    private var callback: ((Double, Double) -> Unit)? = null
    /**
     * Stay null until the first successful fix, then hold the latest one.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    var mLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                latitude = location.latitude
                longitude = location.longitude
                // Runs on every successful fix, not just the first, so one init(call) can trigger
                // the callback many times.
                callback?.invoke(location.latitude,location.longitude)
                // Saved as strings built by templates, so readers must parse them back to numbers.
                SPUtils.setShareString("latitude", "$latitude")
                SPUtils.setShareString("longitude", "$longitude")
                Log.e("============>", "开始定位" + location.latitude + "===" + location.longitude + "===" + location.errorCode + "====" + location.errorInfo)
            } else {
                Log.e("============>", "开始定位")
                // A null or failed location just asks the client to start locating again.
                getLocation()

            }
        }
    }

    fun init(call:(Double, Double) -> Unit) {
        //GPS服务是否打开
        val gps: Boolean = GpsUtil.isLocServiceEnable(App.getInstace())
        if (gps) {
            // Stored before the permission request, so it also receives fixes from locating that
            // the init block already started.
            callback = call
            // A denied permission shows the same toast as a disabled location service.
            AndPermission.with(App.getInstace()).runtime().permission("android.permission.ACCESS_FINE_LOCATION").onGranted { getLocation()
            }.onDenied { showToast("未开启定位") }.start()
        } else {
            showToast("未开启定位")
        }
    }
    fun getLocation(){
        mLocationClient.startLocation()
    }

    fun recycle() {
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
    }

    /**
     * Runs once, on first access to the object, so locating begins even if init(call) is never
     * called.
     */
    init {
        option = AMapLocationClientOption()
        mLocationClient = AMapLocationClient(App.getInstace())
        mLocationClient.setLocationListener(mLocationListener)


        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //设置定位模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //interval设置发起连续定位请求的时间间隔，单位毫秒
        option.interval = (1000)

        //设置是否返回地址信息
        option.isNeedAddress = true
        //设置请求超时时间 单位毫秒
        option.httpTimeOut = 20000
        option.isLocationCacheEnable = false

        mLocationClient.setLocationOption(option)
        mLocationClient.stopLocation()
        mLocationClient.startLocation()
    }
}
