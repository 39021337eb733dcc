/*
 * Lets an activity offer key events to a fragment before handling them itself.
 */
package com.solvanix.workbench.sitedetails.utils

import android.view.KeyEvent

/** A fragment that gets the activity's key presses first; true = consumed. */
interface FragmentKeyDown {
    fun onFragmentKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
