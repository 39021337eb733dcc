/*
 * Shows a grid of images named by strings. Each string goes to OssService.upLoadByteImage only
 * when the ImageView's tag shows a different string, and a tap opens ImagePageActivity with the
 * tapped index and the full list. The ImageView tag records the last string requested for that
 * view. Cells are one third of the screen width tall.
 */
package com.solvanix.workbench.image.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatia.baselibrary.oss.OssService;
import com.tordatia.baselibrary.utils.ScreenUtil;
import com.solvanix.workbench.R;
import com.solvanix.workbench.image.ui.ImagePageActivity;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Activity mContext;
    private LayoutInflater mInflater;
    private OssService mOssService;
    /**
     * This is the caller's list itself, not a copy; it is read on each bind and click.
     */
    private List<String> mList;

    public GridImageAdapter(Activity context, List<String> list, OssService oss) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mOssService = oss;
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
        // The cell height is one third of the screen width. For example, a 1080 px wide screen
        // gives 360 px tall cells.
        para.height = (ScreenUtil.getScreenWidth(mContext) / 3);
        holder.mImg.setLayoutParams(para);

        // The tag holds the last string requested for this ImageView. Rebinding a holder that
        // already has "a" with "a" skips the call, while a recycled holder tagged "a" and bound to
        // "b" calls upLoadByteImage again. A null tag never equals the string, so the first bind
        // always calls it.
        if (!mList.get(position).equals(holder.mImg.getTag())) {
            mOssService.upLoadByteImage(mList.get(position), holder.mImg, false);
            // The tag is set only after the call returns, so if upLoadByteImage throws, the next
            // bind retries.
            holder.mImg.setTag(mList.get(position));
        }

        holder.mImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ImagePageActivity.class);
                intent.putExtra("image_index", position);
                // Precondition: mList must be an ArrayList, or the cast throws.
                intent.putExtra("image_urls", (ArrayList<String>) mList);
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
