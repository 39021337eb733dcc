/*
 * Supplies chips for a tag flow layout from a list of StatusSelectBean items. Each chip is styled
 * by its name and its select flag, and a tap reports its position to the registered listener.
 * setData replaces the list and triggers a refresh. The listener must be set before any chip is
 * tapped.
 */
package com.solvanix.workbench.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvanix.workbench.R;
import com.solvanix.workbench.home.entity.StatusSelectBean;

import java.util.ArrayList;
import java.util.List;

public class MyTagAdapter extends TagFlowAdapter {

    private Context mContext;
    /**
     * Holds the adapter's own copy: setData clears and refills it rather than keeping the caller's
     * list.
     */
    private List<StatusSelectBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public MyTagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position) {
        // A fresh view is inflated on every call, and no view is reused.
        View view = View.inflate(mContext, R.layout.item_home_select_content, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(mList.get(position).getName());
        // The item named "重置" always gets the blue outline style, whatever its select flag.
        if (mList.get(position).getName().equals("重置")) {
            tv_content.setBackgroundResource(R.drawable.shape_deep_blue_fram);
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
        } else {
            tv_content.setBackgroundResource(R.drawable.shape_gray_home_bg);
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_64));
            // A selected item overrides the gray defaults applied just above, so it ends with the
            // blue circle background and white text.
            if (mList.get(position).isSelect()) {
                tv_content.setBackgroundResource(R.drawable.shape_blue_circle_bg);
                tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            }
        }
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this chip was built, so a tap after
                // setData without a relayout reports the old index.
                mListener.onItemClick(position);
            }
        });
        return view;
    }

    /**
     * The caller's list is copied. Changing it afterwards has no effect here until setData is
     * called again.
     */
    public void setData(List<StatusSelectBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
