/*
 * Shows a grid of image paths with an extra "add" tile at the end while the list holds fewer than
 * selectMax images. Each picture cell loads its image through OssService or Glide and shows a
 * delete button. Clicks go through ImageList2ClickListener, MultiClickListener and
 * MultiLongClickListener, which call back into the package-private handle methods here. The
 * caller's list is held by reference, so deletions here change that same list. A delete click also
 * posts a Message to the Handler from setmHandler, so setmHandler must be called before any delete
 * button is tapped.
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

import com.tordatia.baselibrary.oss.OssService;
import com.tordatia.baselibrary.utils.ScreenUtil;
import com.tordatia.baselibrary.widget.recyview.OnItemLongClickListener;
import com.solvanix.workbench.R;
import com.luck.picture.lib.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageList2Adapter extends RecyclerView.Adapter<ImageList2Adapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<String> mList;

    private Activity mContext;
    private Handler mHandler;
    private onAddPicClickListener mOnAddPicClickListener;//添加图片监听
    /**
     * Cap that decides whether the add tile is shown: with 2 images getItemCount returns 3 and
     * position 2 is the add tile, with 3 images it returns 3 and there is no add tile.
     */
    private int selectMax = 3;
    private OssService mOssService;

    /**
     * 回调监听
     */
    private OnItemClickListener mItemClickListener;// 单击监听
    private OnItemLongClickListener mItemLongClickListener;// 长按监听

    /**
     * Not used for layout; it is copied unchanged into arg1 of every delete message so the
     * receiver can tell which owner this list belongs to.
     */
    private int itemPostion;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public ImageList2Adapter(Activity context, List<String> list, int itemPostion, OssService mOssService, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
        mContext = context;
        this.mOssService = mOssService;
        this.itemPostion = itemPostion;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        if (mList.size() < selectMax) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    /**
     * The add tile always sits at the slot just past the last image, so a position equal to the
     * list size marks it; when the list is full that position is beyond getItemCount and never
     * occurs.
     */
    private boolean isShowAddItem(int position) {
        int size = mList.size() == 0 ? 0 : mList.size();
        return position == size ? true : false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {  //显示添加按钮
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            // Kind 0 of MultiClickListener routes the tap to handleAddPicClick, which forwards to
            // the listener given to the constructor.
            holder.mImg.setOnClickListener(new MultiClickListener(ImageList2Adapter.this));
            holder.mIvDel.setVisibility(View.INVISIBLE);

        } else {
            if (mList == null || mList.size() <= 0) {
                return;
            }
            holder.mIvDel.setVisibility(View.VISIBLE);
            // Kind 0 makes this a delete button; the holder is passed rather than the position so
            // the index is read when the tap happens.
            holder.mIvDel.setOnClickListener(new ImageList2ClickListener(this, holder, 0));

            // 设置图片高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mImg.getLayoutParams();
            // Height is one third of the screen width, for example 1080 px wide gives 360 px
            // cells.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 3;
            holder.mImg.setLayoutParams(layoutParams);

            //加载图片
            if (mList.get(position).contains("SDM_APPLET")) {
                // The tag stores the last path sent to OssService for this view, so a rebind of
                // the same path does not start the load again.
                if (!mList.get(position).equals(holder.mImg.getTag())) {
                    mOssService.upLoadByteImage(mList.get(position), holder.mImg, false);
                    holder.mImg.setTag(mList.get(position));
                }

            } else {
                // Other paths go through Glide, center-cropped, with DiskCacheStrategy.ALL caching
                // both the source and the transformed result on disk.
                Glide.with(holder.itemView.getContext())
                        .load(mList.get(position))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            // 监听处理
            if (mItemClickListener != null) {
                //注册点击事件
                holder.itemView.setOnClickListener(new ImageList2ClickListener(this, holder, 1));
            }
            // Click and long-click listeners are attached only when set before binding; rows bound
            // earlier get them on their next bind.
            if (mItemLongClickListener != null) {
                //注册长按事件
                holder.itemView.setOnLongClickListener(new MultiLongClickListener(this, holder));
            }
        }

    }

    void handleAddPicClick(View view) {
        mOnAddPicClickListener.onAddPicClick();
    }

    void handleDeleteClick(ViewHolder holder, View v) {
        // The position is read at tap time because earlier deletions shift indices; the checks
        // skip holders already detached or pointing past a shortened list.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && mList.size() > adapterPosition) {
            // The path is captured before removal so the message can still carry it.
            String url = mList.get(adapterPosition);
            mList.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Rebinds the following items so their stored positions shift down by one; a list that
            // was at the cap gets the add tile back.
            notifyItemRangeChanged(adapterPosition, mList.size());
            if (mList.size() == selectMax - 1) notifyItemInserted(mList.size());
            // The message carries the delete view's id as what, itemPostion as arg1, the removed
            // path as obj and its former index as arg2; mHandler must already be set.
            Message message = mHandler.obtainMessage();
            message.what = holder.mIvDel.getId();
            message.arg1 = itemPostion;
            message.obj = url;
            message.arg2 = adapterPosition;
            mHandler.sendMessage(message);
        }
    }

    void handleItemClick(ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        // The position is passed as is, so it can be RecyclerView.NO_POSITION if the holder is no
        // longer bound.
        mItemClickListener.onItemClick(v, position);
    }

    boolean handleItemLongClick(ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        mItemLongClickListener.onItemLongClick(holder, v, position);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder sets the add tile or the picture
        // on it.
        View itemView = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg, mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Same removal and notification steps as a delete tap, but no message is sent to the Handler,
     * and any exception is printed instead of thrown.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && mList.size() > position) {
                mList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size());
                if (mList.size() == selectMax - 1) notifyItemInserted(mList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public static final String TAG = "PictureSelector";

    /**
     * Only changes the list; no notify call is made, so the RecyclerView shows the change only
     * after a later notify.
     */
    public void remove(int i) {
        if (mList != null && i < mList.size()) {
            mList.remove(i);
        }
    }

    /**
     * Swaps the list reference without notifying; the caller has to refresh the adapter
     * afterwards.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }
}
