/*
 * Subclass of ArrayList holding DebugDoBean items, with no extra behaviour.
 */
package com.solvanix.workbench.debugdata.entity

import java.util.ArrayList

class degbug_do : ArrayList<DebugDoBean>()
