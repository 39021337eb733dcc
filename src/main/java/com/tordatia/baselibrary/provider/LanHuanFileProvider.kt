/*
 * Subclasses androidx FileProvider without adding or overriding anything, so all its behavior is
 * inherited.
 */
package com.tordatia.baselibrary.provider

import androidx.core.content.FileProvider

class LanHuanFileProvider : FileProvider() {
}
