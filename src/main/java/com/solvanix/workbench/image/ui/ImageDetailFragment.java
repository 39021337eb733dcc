/*
 * Full-screen single image page built from a url argument. A value containing SDM_APPLET goes
 * through OssService, and anything else, including null, is handed to Glide. Tapping the image
 * finishes the whole hosting activity.
 */
package com.solvanix.workbench.image.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.solvanix.workbench.databinding.FragmentImagepagerBinding;
import com.solvanix.workbench.image.adapter.MultiClickListener;
import com.tordatia.baselibrary.oss.OssService;

/**
 * 单张大图：存储 key（含 SDM_APPLET）经 OssService 显示，本地路径用 Glide；点击关闭。
 */
public class ImageDetailFragment extends Fragment {
    private static final String URL = "url";

    /**
     * The url travels in the arguments so it survives fragment recreation. requireArguments needs
     * them, so create this fragment through newInstance.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentImagepagerBinding binding = FragmentImagepagerBinding.inflate(inflater, container, false);
        String url = requireArguments().getString(URL);
        if (url != null && url.contains("SDM_APPLET")) {
            OssService ossService = new OssService(requireActivity());
            // A fresh OssService is created for each view, and initOSSClient runs before
            // upLoadByteImage uses it.
            ossService.initOSSClient();
            ossService.upLoadByteImage(url, binding.image, false);
        } else {
            Glide.with(this).load(url).into(binding.image);
        }
        binding.image.setOnClickListener(new MultiClickListener(this));
        return binding.getRoot();
    }

    public static void handleClick(ImageDetailFragment f, View view) {
        // Finishes the activity, not just this fragment.
        f.requireActivity().finish();
    }
}
