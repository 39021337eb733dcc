// Stand-in for the MQTT wrapper library com.jinyx.mqtt, which no registry serves: the members the app
// calls, handing on to Eclipse Paho.
package com.jinyx.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

enum class MqttStatus { SUCCESS, FAILURE, LOST }

interface OnMqttMsgListener {
    fun onSubMessage(topic: String, payload: ByteArray)
    fun onPubMessage(payload: ByteArray)
}

interface OnMqttStatusChangeListener {
    fun onChange(state: MqttStatus, throwable: Throwable?)
}

class MqttOptions(
    val serviceUrl: String,
    val username: String,
    val password: String,
    val clientId: String,
    val topic: String
)

interface IMqtt {
    fun connect()
    fun subscribe(topic: String)
    fun pubMessage(topic: String, payload: ByteArray)
    fun addOnMsgListener(listener: OnMqttMsgListener)
    fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener)
    fun disConnect()
}

/** Connects with Paho and reports status and messages on the main thread. */
class MqttHelper(context: Context, private val options: MqttOptions) : IMqtt {
    private val main = Handler(Looper.getMainLooper())
    private val client = MqttAsyncClient(options.serviceUrl, options.clientId, MemoryPersistence())
    private val msgListeners = mutableListOf<OnMqttMsgListener>()
    private val statusListeners = mutableListOf<OnMqttStatusChangeListener>()

    init {
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                status(MqttStatus.LOST, cause)
            }
            override fun messageArrived(topic: String, message: MqttMessage) {
                main.post { msgListeners.forEach { it.onSubMessage(topic, message.payload) } }
            }
            override fun deliveryComplete(token: IMqttDeliveryToken) {}
        })
    }

    private fun status(state: MqttStatus, e: Throwable?) {
        main.post { statusListeners.forEach { it.onChange(state, e) } }
    }

    override fun connect() {
        val connect = MqttConnectOptions().apply {
            isCleanSession = true
            userName = options.username
            password = options.password.toCharArray()
        }
        client.connect(connect, null, object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken?) {
                status(MqttStatus.SUCCESS, null)
            }
            override fun onFailure(token: IMqttToken?, e: Throwable?) {
                status(MqttStatus.FAILURE, e)
            }
        })
    }

    override fun subscribe(topic: String) {
        if (client.isConnected) client.subscribe(topic, 1)
    }

    override fun pubMessage(topic: String, payload: ByteArray) {
        if (!client.isConnected) return
        client.publish(topic, payload, 1, false, null, object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken?) {
                main.post { msgListeners.forEach { it.onPubMessage(payload) } }
            }
            override fun onFailure(token: IMqttToken?, e: Throwable?) {}
        })
    }

    override fun addOnMsgListener(listener: OnMqttMsgListener) { msgListeners += listener }

    override fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener) { statusListeners += listener }

    override fun disConnect() {
        msgListeners.clear()
        statusListeners.clear()
        if (client.isConnected) client.disconnect()
    }
}
