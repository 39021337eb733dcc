/*
 * Bottom bar with three tappable items inflated from main_bottom_navigation. A tap is debounced in
 * onClick, mapped from its view id to MENU_FIRST, MENU_SECOND or MENU_THIRD, and handed to
 * updatePosition, which restyles the items through setSelect and then reports the change through
 * setShow. setShow compares against the stored position and tells the listener about a
 * reselection, or about selection of the new tab followed by unselection of the old one.
 * setDefaultMenu takes the same path for the initial tab.
 */
package com.tordatia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatia.baselibrary.R;

/**
 * 主页底部菜单切换
 *
 */
public class MainBottomNavigation extends FrameLayout implements View.OnClickListener{

    /**
     * 首页
     */
    public static final int MENU_FIRST = 0;

    /**
     * 工作台
     */
    public static final int MENU_SECOND = 1;

    /**
     * 我的
     */
    public static final int MENU_THIRD = 2;

    /**
     * 默认
     */
    public static final int MENU_DEF = -1;

    private Context mContext;

    private MainBottomNacigationListener mListener;

    //home
    private LinearLayout mLLMenuHome;

    private ImageView mIVHome;

    private TextView mTVHome;

    //工作台
    private LinearLayout mLLMenueGzt;

    private ImageView mIVGzt;

    private TextView mTVGzt;

    //我的
    private LinearLayout mLLMenuMy;

    private ImageView mIVMy;

    private TextView mTVMy;

    /**
     * -1 means no tab has been recorded yet; setShow skips callbacks while it holds this value.
     */
    private int position = -1;

    //快速点击标志
    private long clickTime = 0;

    public MainBottomNavigation(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MainBottomNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainBottomNavigation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = inflate(context, R.layout.main_bottom_navigation, null);
        initView(view);
        addView(view);
    }

    private void initMenu() {

        // Resets all three items to unselected with the black text colour, so setSelect can then
        // highlight a single one.
        mIVHome.setSelected(false);
        mIVGzt.setSelected(false);
        mIVMy.setSelected(false);

        mTVHome.setTextColor(mContext.getResources().getColor(R.color.color_tv_black));
        mTVGzt.setTextColor(mContext.getResources().getColor(R.color.color_tv_black));
        mTVMy.setTextColor(mContext.getResources().getColor(R.color.color_tv_black));
    }

    private void initView(View view) {


        // All nine ids must exist in main_bottom_navigation, or the calls made on these views
        // later fail on null.
        mLLMenuHome = (LinearLayout) view.findViewById(R.id.mall_ll_menu_home);
        mLLMenueGzt = (LinearLayout) view.findViewById(R.id.mall_ll_menu_gzt);
        mLLMenuMy = (LinearLayout) view.findViewById(R.id.mall_ll_menu_my);

        mIVHome = (ImageView) view.findViewById(R.id.mall_iv_menu_home);
        mIVGzt = (ImageView) view.findViewById(R.id.mall_iv_menu_gzt);
        mIVMy = (ImageView) view.findViewById(R.id.mall_iv_menu_my);

        mTVHome = (TextView) view.findViewById(R.id.mall_tv_menu_home);
        mTVGzt = (TextView) view.findViewById(R.id.mall_tv_menu_gzt);
        mTVMy = (TextView) view.findViewById(R.id.mall_tv_menu_my);

        mLLMenuHome.setOnClickListener(this);
        mLLMenueGzt.setOnClickListener(this);
        mLLMenuMy.setOnClickListener(this);
    }

    private void setShow(int i) {

        // The first recorded position, and any change while no listener is set, is stored without
        // callbacks, so setDefaultMenu at startup does not fire onTabSelected.
        if (mListener == null || position == -1) {
            position = i;
            return;
        }
        if (position == i) {
            mListener.onTabReselected(position);
        } else {
            // The new tab is reported before the old one is unselected: going from 0 to 2 calls
            // onTabSelected(2) then onTabUnselected(0), and tapping 2 again calls
            // onTabReselected(2).
            mListener.onTabSelected(i);
            mListener.onTabUnselected(position);
        }
        position = i;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks within 200 ms of the last accepted click are dropped; clickTime only moves on
        // accepted clicks, so rapid taps cannot keep extending the window.
        if (currentTime - clickTime < 200L) {
            //两次点击小于200毫秒
            return;
        }
        clickTime = currentTime;
        // This local shadows the field; an unknown view id leaves MENU_DEF, which updatePosition
        // ignores.
        int position = MENU_DEF;
        if (view.getId() == R.id.mall_ll_menu_home) {
            position = MENU_FIRST;
        } else if (view.getId() == R.id.mall_ll_menu_gzt) {
            position = MENU_SECOND;
        } else if (view.getId() == R.id.mall_ll_menu_my) {
            position = MENU_THIRD;
        }
        updatePosition(position);
    }

    public void setDefaultMenu(int position){
        // Any negative position falls back to MENU_FIRST.
        if(position > -1){
            setSelect(position);
            setShow(position);
        }else{
            setSelect(MENU_FIRST);
            setShow(MENU_FIRST);
        }
    }

    public void setMyBottomNavigationListener(MainBottomNacigationListener mListener) {
        // Setting the listener does not replay the current position; only later changes are
        // reported.
        this.mListener = mListener;
    }

    public void setSelect(int position) {
        initMenu();
        // Positions outside 0 to 2 leave all three items in the reset state.
        switch (position) {
            case MENU_FIRST:
                mIVHome.setSelected(true);
                mTVHome.setTextColor(mContext.getResources().getColor(R.color.color_blue));
                break;
            case MENU_SECOND:
                mIVGzt.setSelected(true);
                mTVGzt.setTextColor(mContext.getResources().getColor(R.color.color_blue));

                break;
            case MENU_THIRD:
                mIVMy.setSelected(true);
                mTVMy.setTextColor(mContext.getResources().getColor(R.color.color_blue));

                break;
            default:
                break;
        }
    }

    public void updatePosition(int i){
        // Negative positions change neither the appearance nor the stored position.
        if(i > -1){
            setSelect(i);
            setShow(i);
        }
    }

}
