/*
 * Shows RepairsImg thumbnails in a grid. Each thumbnail URL is loaded through GlideEngine into a
 * square-ish cell, and a tap opens ImagePage2Activity with the tapped index and the full list. The
 * list is held by reference, so the adapter always reads the caller's current contents.
 */
package com.solvanix.workbench.image.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatia.baselibrary.oss.GlideEngine;
import com.tordatia.baselibrary.utils.ScreenUtil;
import com.solvanix.workbench.R;
import com.solvanix.workbench.image.ui.ImagePage2Activity;
import com.solvanix.workbench.maintenancedispatch.entity.RepairsImg;

import java.util.ArrayList;
import java.util.List;

public class GridImage2Adapter extends RecyclerView.Adapter<GridImage2Adapter.ViewHolder> {

    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * This is the same list object the caller passed in, not a copy, and it is also sent whole to
     * the viewer on tap.
     */
    private List<RepairsImg> mList;

    public GridImage2Adapter(Activity context, List<RepairsImg> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //设置item的高度自适应
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) holder.mImg.getLayoutParams();
        // The cell height is one third of the screen width. For example, on a 1080 px wide screen
        // each image is 360 px tall.
        para.height = (ScreenUtil.getScreenWidth(mContext) / 3);
        holder.mImg.setLayoutParams(para);

        // The image loads on every bind, with no check for whether the holder already shows this
        // URL.
        GlideEngine.createGlideEngine().loadImage(mContext, mList.get(position).getThumbnailUrl(), holder.mImg);

        holder.mImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ImagePage2Activity.class);
                // The index is the bind-time position and is used together with the full list so
                // the viewer can open at the tapped image.
                intent.putExtra("image_index", position);
                // Precondition: mList must actually be an ArrayList, or this cast throws; its
                // RepairsImg items are sent as Parcelables.
                intent.putParcelableArrayListExtra("image_urls", (ArrayList<? extends Parcelable>) mList);
                mContext.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_epair_report_image, null);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;
        public LinearLayout ly_image;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_imag);
            ly_image = (LinearLayout) view.findViewById(R.id.ly_image);
        }
    }
}
