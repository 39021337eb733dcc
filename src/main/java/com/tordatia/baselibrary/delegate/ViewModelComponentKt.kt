/*
 * Builds a new ContextViewModelComponent for the given view model type on each call.
 */
package com.tordatia.baselibrary.delegate

import com.tordatia.baselibrary.common.aac.BaseViewModel

fun <VM : BaseViewModel> viewModelComponent(): ContextViewModelComponent<VM> {
    return ContextViewModelComponent()
}
