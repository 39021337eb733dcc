/*
 * Holds one access token string as an immutable value.
 */
package com.solvanix.workbench.home.entity

data class AccessToken(val accessToken:String)
