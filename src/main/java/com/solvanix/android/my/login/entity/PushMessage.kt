/*
 * A list of push message items, each carrying a warning id.
 */
package com.solvanix.android.my.login.entity

class PushMessage : ArrayList<PushMessageItem>()
