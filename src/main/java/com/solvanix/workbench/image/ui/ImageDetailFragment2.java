/*
 * Full-screen single image page for a RepairsImg passed as a Parcelable argument. Glide loads its
 * original url, and a tap on the image finishes the hosting activity.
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
import com.solvanix.workbench.maintenancedispatch.entity.RepairsImg;

/**
 * 单张大图（图片地址）：Glide 加载原图；点击关闭。
 */
public class ImageDetailFragment2 extends Fragment {
    private static final String IMAGE = "image";

    /**
     * RepairsImg is stored as a Parcelable so the framework can restore it with the fragment.
     * requireArguments throws for instances not made here.
     */
    public static ImageDetailFragment2 newInstance(RepairsImg image) {
        ImageDetailFragment2 f = new ImageDetailFragment2();
        Bundle args = new Bundle();
        args.putParcelable(IMAGE, image);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentImagepagerBinding binding = FragmentImagepagerBinding.inflate(inflater, container, false);
        RepairsImg image = requireArguments().getParcelable(IMAGE);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(image.getOriginalUrl()).into(binding.image);
        binding.image.setOnClickListener(new MultiClickListener(this));
        return binding.getRoot();
    }

    public static void handleClick(ImageDetailFragment2 f, View view) {
        f.requireActivity().finish();
    }
}
