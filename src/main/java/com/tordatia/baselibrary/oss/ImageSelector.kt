/*
 * Lets the user pick images by camera or album through the picture selector library, with results
 * returned to the activity under the caller's requestCode. The first showDilogPic shows a two-item
 * bottom sheet. Either item goes through pick, which reports the chosen type to the caller and
 * then opens the selector through the second showDilogPic. That overload can also be called
 * directly with a known type.
 */
package com.tordatia.baselibrary.oss

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.tordatia.baselibrary.common.base.BottomDialog
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION

/**
 * 拍照或相册选图：结果以 requestCode 回到 Activity 的 onActivityResult。
 */
object ImageSelector {
    /**
     * Source codes passed to ClickTypeResult and to the second showDilogPic. They differ from the
     * TYPE_CAMERA value in ImageListAdapter.
     */
    const val TYPE_CAMERA = 0
    const val TYPE_ALBUM = 1

    interface ClickTypeResult {
        fun onClickTypeResult(response: Int)
    }

    @JvmStatic
    fun showDilogPic(
        activity: Activity, fragmentManager: FragmentManager, max: Int, crop: Boolean, compress: Boolean,
        gif: Boolean, selected: List<LocalMedia>, requestCode: Int, result: ClickTypeResult
    ) {
        BottomDialog()
            .addItem("拍照") { pick(activity, max, crop, compress, gif, selected, requestCode, TYPE_CAMERA, result) }
            .addItem("从相册选择") { pick(activity, max, crop, compress, gif, selected, requestCode, TYPE_ALBUM, result) }
            .show(fragmentManager, "ImageSelector")
    }

    private fun pick(
        activity: Activity, max: Int, crop: Boolean, compress: Boolean, gif: Boolean,
        selected: List<LocalMedia>, requestCode: Int, type: Int, result: ClickTypeResult
    ) {
        // The caller learns the chosen source before the selector opens.
        result.onClickTypeResult(type)
        showDilogPic(activity, max, crop, compress, gif, selected, requestCode, type)
    }

    @JvmStatic
    fun showDilogPic(
        activity: Activity, max: Int, crop: Boolean, compress: Boolean, gif: Boolean,
        selected: List<LocalMedia>, requestCode: Int, imageType: Int
    ) {
        val selector = PictureSelector.create(activity)
        // Only TYPE_CAMERA opens the camera. Any other value, not just TYPE_ALBUM, opens the
        // gallery.
        val model = if (imageType == TYPE_CAMERA) selector.openCamera(PictureMimeType.ofImage())
        else selector.openGallery(PictureMimeType.ofImage())
        // max caps how many images can be chosen, and selected is passed in as the already chosen
        // items.
        model.imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(max)
            .isEnableCrop(crop)
            .isCompress(compress)
            .isGif(gif)
            .selectionData(selected)
            .forResult(requestCode)
    }

    @JvmStatic
    fun clearCache() {
        // Clears the selector library's cached files using the application context.
        PictureFileUtils.deleteAllCacheDirFile(LAN_CHUANG_APPLICATION)
    }
}
