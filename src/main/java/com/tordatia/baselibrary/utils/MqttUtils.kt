/*
 * Holds one lazily created shared instance that builds an MQTT helper and a repeating timer, and
 * tears both down together. creatMqtt keeps the helper it builds so closeConnect can disconnect it
 * later. timeLoop reuses one Timer, so each call adds another task on the same timer thread.
 * closeTask ends the connection first, then the timer.
 */
package com.tordatia.baselibrary.utils

import android.content.Context
import com.jinyx.mqtt.IMqtt
import com.tordatia.baselibrary.BuildConfig
import com.jinyx.mqtt.MqttHelper
import com.jinyx.mqtt.MqttOptions
import java.util.Timer
import java.util.TimerTask

class MqttUtils private constructor() {

    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    private var mqttHelper: IMqtt? = null

    companion object {
        val instacne: MqttUtils by lazy {
            MqttUtils()
        }
    }

    private var TOPIC = "UPDATA/"

    private val PERIOD: Int = 10000//轮询时长
    private val DELAY: Int = 100//延迟轮询时长

    fun creatMqtt(mContext: Context):MqttHelper{
        // The client id ends with the millisecond clock, so calls made in different milliseconds
        // get different ids.
        val mqttOptions=MqttOptions(BuildConfig.MQTT_URL, "<mqtt-username>", "<mqtt-password>", "android-" + System.currentTimeMillis(), TOPIC)
        val helper = MqttHelper(mContext, mqttOptions)
        mqttHelper = helper
        return helper
    }

    /**
     * 轮询方法
     */
    fun timeLoop(timerTask: TimerTask):Timer {
        if (mTimer == null) {
            mTimer = Timer()
        }
        this.mTimerTask=timerTask
        // The first run comes 100 ms after the call, then it repeats every 10000 ms.
        mTimer!!.schedule(timerTask, DELAY.toLong(), PERIOD.toLong())
        return mTimer!!
    }

    /**
     * 关闭mqtt连接
     */
    fun closeConnect(){
        if (mqttHelper != null) {
            mqttHelper?.disConnect()
            mqttHelper = null
        }
    }

    fun closeTask(){
        closeConnect()
        closeTime()
    }

    /**
     * 关闭定时器
     */
    fun closeTime() {
        if (mTimer != null) {
            // Cancelling the Timer drops every task scheduled on it, and the next timeLoop call
            // makes a new Timer.
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
    }

}
