/*
 * Shows a grid of images named by strings. Each string is passed to OssService.upLoadByteImage
 * with its ImageView, and a tap opens ImagePageActivity with the tapped index and the whole list.
 * The list is held by reference and its cells are one third of the screen width tall.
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

public class GridImage3Adapter extends RecyclerView.Adapter<GridImage3Adapter.ViewHolder> {

    private Activity mContext;
    private LayoutInflater mInflater;
    private OssService mOssService;
    /**
     * This is the caller's list itself, not a copy; it is indexed on bind and sent whole to the
     * viewer.
     */
    private List<String> mList;

    public GridImage3Adapter(Activity context, List<String> list, OssService oss) {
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
    public void onBindViewHolder(@NonNull GridImage3Adapter.ViewHolder holder, final int position) {
        //设置item的高度自适应
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) holder.mImg.getLayoutParams();
        // The cell height is one third of the screen width. For example, a 720 px wide screen
        // gives 240 px tall cells.
        para.height = (ScreenUtil.getScreenWidth(mContext) / 3);
        holder.mImg.setLayoutParams(para);

        // This runs on every bind, so rebinding the same position, for example after a scroll,
        // calls upLoadByteImage again for the same string.
        mOssService.upLoadByteImage(mList.get(position), holder.mImg, false);

        holder.mImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ImagePageActivity.class);
                // The bind-time position lets ImagePageActivity start at the tapped image within
                // the full list.
                intent.putExtra("image_index", position);
                // Precondition: mList must be an ArrayList, or the cast throws; it is sent as a
                // Serializable extra.
                intent.putExtra("image_urls", (ArrayList<String>) mList);
                mContext.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public GridImage3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout.
        View view = mInflater.inflate(R.layout.item_epair_report_image, null);
        return new GridImage3Adapter.ViewHolder(view);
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
