package com.tordatia.baselibrary.widget;

/**
 * 主页底部菜单监听
 *
 */
public interface MainBottomNacigationListener {

    /**
     * 已选中的菜单项被再次点击。
     *
     * @param position
     */
    void onTabReselected(int position);

    /**
     * 当前的父项正在被选中。
     *
     * @param position
     */
    void onTabSelected(int position);

    /**
     * 当前的父项正在被取消选择。
     *
     * @param position
     */
    void onTabUnselected(int position);
}
