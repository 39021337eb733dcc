/*
 * Callback that passes an activity result's request code and data Intent back.
 */
package com.tordatia.baselibrary.version.installapk;

import android.content.Intent;

/**
 * 回调，传递intent。这样能拿到返回的data。
 */
public interface ActForResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
