// Stand-in for the cloud push SDK's message (see Push.kt).
package com.alibaba.sdk.android.push.notification

class CPushMessage(val messageId: String = "", val title: String = "", val content: String = "")
