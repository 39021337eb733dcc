/*
 * Shows a list of image paths as tiles whose height is a third of the screen width, plus a
 * trailing add tile when allowed, and turns taps into callbacks. Binding picks the tile kind from
 * getItemViewType, and the static handle methods act on the adapter passed in rather than on an
 * enclosing instance. Deletion edits the list given to the constructor in place, updates the
 * RecyclerView and posts a Message to the Handler from setmHandler, so that Handler must be set
 * before any delete.
 */
package com.solvanix.workbench.image.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tordatia.baselibrary.utils.ScreenUtil;
import com.solvanix.workbench.R;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.List;

/**
 * Grid of locally picked images for one item (ImageList2Adapter without stored keys), with an add
 * tile after the last image while showAdd is set and fewer than selectMax images are held.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    /**
     * Returned for the one position equal to the list size, the add tile; every image index gets
     * TYPE_PICTURE.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<String> mList;
    private Activity mContext;
    private Handler mHandler;
    private onAddPicClickListener mOnAddPicClickListener;//添加图片监听
    /**
     * Image count at which the add tile disappears: with 3, a list of 2 shows 3 rows and a list of
     * 3 also shows 3.
     */
    private int selectMax = 3;
    private boolean showAdd = true;
    private OnItemClickListener mItemClickListener;// 单击监听
    /**
     * Position of the owning item in an outer list, passed back unchanged as arg1 of delete
     * messages.
     */
    private int itemPostion;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public ImageListAdapter(Activity context, List<String> list, int itemPostion, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
        mContext = context;
        this.itemPostion = itemPostion;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 3 with showAdd true, 1 image gives 2 rows, while 3 images give 3 rows
        // with no add tile.
        return showAdd && mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Correct only because the add tile, when present, is always the last row, at index
        // mList.size().
        return position == mList.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {  //显示添加按钮
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new MultiClickListener(ImageListAdapter.this));
            // INVISIBLE keeps the icon's space so the add tile lays out like an image tile, and it
            // clears the icon a recycled image holder had shown.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(new ImageListClickListener(this, holder, 0));
            // 设置图片高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mImg.getLayoutParams();
            // Only the height is set here; the width comes from the inflated layout.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 3;
            holder.mImg.setLayoutParams(layoutParams);
            //加载图片
            Glide.with(holder.itemView.getContext())
                    .load(mList.get(position))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImg);
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new ImageListClickListener(this, holder, 1));
            }
        }
    }

    static void handleAddPicClick(ImageListAdapter adapter, View view) {
        // Assumes the constructor was given a non-null add listener.
        adapter.mOnAddPicClickListener.onAddPicClick();
    }

    /**
     * Removes the image at the holder's position and reports it through mHandler (what = iv_del,
     * arg1 = owner's item position, arg2 = removed index, obj = removed path).
     */
    static void handleDeleteClick(ImageListAdapter adapter, ViewHolder holder, View v) {
        // Read at click time, since earlier removals may have shifted this holder away from the
        // index it was bound at.
        int adapterPosition = holder.getAdapterPosition();
        // Ignores clicks on a holder being removed, or one whose index is already past the list
        // end.
        if (adapterPosition != RecyclerView.NO_POSITION && adapter.mList.size() > adapterPosition) {
            String url = adapter.mList.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
            // Rebinds rows from the removed index on, since each of them now shows the following
            // image.
            adapter.notifyItemRangeChanged(adapterPosition, adapter.mList.size());
            // A full list that drops below selectMax gets its add tile back: with selectMax 3,
            // going from 3 images to 2 inserts a row at index 2.
            if (adapter.showAdd && adapter.mList.size() == adapter.selectMax - 1) adapter.notifyItemInserted(adapter.mList.size());
            Message message = adapter.mHandler.obtainMessage();
            message.what = holder.mIvDel.getId();
            message.arg1 = adapter.itemPostion;
            message.obj = url;
            message.arg2 = adapterPosition;
            adapter.mHandler.sendMessage(message);
        }
    }

    static void handleItemClick(ImageListAdapter adapter, ViewHolder holder, View v) {
        // Can pass NO_POSITION if the row is in the middle of a removal.
        adapter.mItemClickListener.onItemClick(v, holder.getAdapterPosition());
    }

    /** This list has no long-click action: the long click is not consumed. */
    static boolean handleItemLongClick(ImageListAdapter adapter, ViewHolder holder, View v) {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder alone decides how a tile looks.
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg, mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public void setShowAdd(boolean showAdd) {
        // Takes effect on the next count query; this setter issues no notify call, so callers
        // refresh the list themselves.
        this.showAdd = showAdd;
    }
}
