/*
 * Creates a fresh TordaTiaApplicationDelegateImpl on every call; instances share only companion
 * state.
 */
package com.tordatia.baselibrary.delegate

fun tordaTiaApplicationDelegate() = TordaTiaApplicationDelegateImpl()
