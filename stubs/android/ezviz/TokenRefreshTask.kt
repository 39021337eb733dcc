// Stand-in for the camera SDK's token refresh (a video cloud that can't be had here): takes the
// token as both the current and the next token and hands it to the open API client.
package ezviz

import com.videogo.openapi.EzvizAPI
import com.videogo.openapi.bean.EZOpenToken

class TokenRefreshTask(private val accessToken: String) : Runnable {
    override fun run() {
        EzvizInitializer.tokenA = EZOpenToken(accessToken)
        EzvizInitializer.tokenB = EzvizInitializer.tokenA
        EzvizAPI.getInstance()?.setAccessToken(accessToken)
    }
}
