package com.tordatia.baselibrary.oss;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.tordatia.baselibrary.BuildConfig;
import com.tordatia.baselibrary.ktx.ToastExtKt;
import com.tordatia.baselibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 图片上传/显示（OSS）：本地图片上传后回调存储 key（逗号分隔），已上传的 key（含 SDM_APPLET）原样保留。
 */
public class OssService {
    private static final String BUCKET = "sdm-applet";
    private static final String KEY_PREFIX = "SDM_APPLET/";

    public interface ResultMutableCallBack {
        void onResultCallBack(String imgUrl, int pos);
    }

    private final Activity mActivity;
    private OSS oss;

    public OssService(Activity activity) {
        mActivity = activity;
    }

    public void initOSSClient() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        conf.setMaxErrorRetry(1);
        // 服务端签发凭证之前使用占位凭证
        oss = new OSSClient(mActivity.getApplicationContext(), BuildConfig.OSS_ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("placeholder", "placeholder"), conf);
    }

    /** 依次上传 paths 中的本地图片，全部完成后在主线程回调一次 key 列表（逗号分隔）与 pos；任一上传失败时回调 null 与 pos */
    public void beginMutableupload(List<String> paths, int pos, ResultMutableCallBack callBack) {
        final List<String> list = new ArrayList<>(paths);
        new Thread(() -> {
            List<String> keys = new ArrayList<>();
            for (String path : list) {
                if (TextUtils.isEmpty(path)) continue;
                if (path.contains("SDM_APPLET")) {
                    keys.add(path);
                    continue;
                }
                int dot = path.lastIndexOf('.');
                String key = KEY_PREFIX + UUID.randomUUID() + (dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg");
                try {
                    oss.putObject(new PutObjectRequest(BUCKET, key, path));
                    keys.add(key);
                } catch (Exception e) {
                    LogUtil.logE("oss upload failed: " + path + " " + e);
                    mActivity.runOnUiThread(() -> {
                        ToastExtKt.shortToast("图片上传失败");
                        callBack.onResultCallBack(null, pos);
                    });
                    return;
                }
            }
            String result = TextUtils.join(",", keys);
            mActivity.runOnUiThread(() -> callBack.onResultCallBack(result, pos));
        }).start();
    }

    /** 按存储 key 显示图片 */
    public void upLoadByteImage(String key, ImageView imageView, boolean flag) {
        if (mActivity.isDestroyed()) return;
        Glide.with(mActivity).load(oss.presignPublicObjectURL(BUCKET, key)).into(imageView);
    }
}
