// Stand-in for the camera SDK's start-up (a video cloud and devices that can't be had here): it
// records the app key, the debug flag and the access tokens that the app hands it.
package ezviz

import android.app.Application
import com.videogo.openapi.bean.EZOpenToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object EzvizInitializer {
    var debug = false
        private set
    var appKey: String? = null
        private set
    var application: Application? = null
        private set

    var accessToken: String? = null
    var tokenA: EZOpenToken? = null
    var tokenB: EZOpenToken? = null
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    fun executor(): ExecutorService = executor

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun init(application: Application, appKey: String) {
        this.application = application
        this.appKey = appKey
    }
}
