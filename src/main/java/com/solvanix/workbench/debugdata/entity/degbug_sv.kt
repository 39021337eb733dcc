/*
 * Names an ArrayList of DebugSvBean; it inherits everything and adds nothing.
 */
package com.solvanix.workbench.debugdata.entity

import java.util.ArrayList

class degbug_sv : ArrayList<DebugSvBean>()
