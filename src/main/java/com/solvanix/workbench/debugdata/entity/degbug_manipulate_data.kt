/*
 * Plain ArrayList subclass for ManipulateDataBean entries; it declares nothing new.
 */
package com.solvanix.workbench.debugdata.entity

import java.util.ArrayList

class degbug_manipulate_data : ArrayList<ManipulateDataBean>()
