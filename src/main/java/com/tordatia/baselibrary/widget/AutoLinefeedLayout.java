/*
 * Lays its children out in rows from left to right, starting a new row whenever the width left in
 * the current row is smaller than the next child. onMeasure measures every child against this
 * layout's width, and when the height mode is AT_MOST or UNSPECIFIED it sizes itself to the rows
 * that getDesiredHeight simulates; onLayout then places the children with the same row walk in
 * layoutHorizontal. Both walks skip GONE children and must break rows at the same children, or the
 * measured height and the placed rows disagree. Each row is as tall as its tallest child, with no
 * gaps between children.
 */
package com.tordatia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局，自动换行的情况下使用。
 * 不支持，某一项设置 setLayoutParams，
 * {@link LayoutParams#width}，LayoutParams.MATCH_PARENT
 * 或者固定值，这种情况下会出现bug。
 * 但，{@link LayoutParams}值为LayoutParams.WRAP_CONTENT则不会
 */
public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context) {
        this(context, null);

    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取孩子所需要的高度
     *
     * @return
     */
    private int getDesiredHeight(int maxWidth) {
        //减掉了padding
        int width = maxWidth - getPaddingLeft() - getPaddingRight();
        //初始化高度为Padding
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int height = top + bottom;
        // currentWidth is the space left in the row. Example with inner width 100 and children
        // 60x20, 50x30, 30x10: 60 fits leaving 40, 50 wraps and adds 20, 30 fits beside it, and
        // the last row adds 30, so the height is 50 plus padding.
        int currentWidth = width;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt == null
                    || childAt.getVisibility() == GONE) {
                continue;
            }
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();

            // A child wider than the whole inner width still gets a row of its own and extends
            // past it; if it is the first child, the wrap adds a zero-height line.
            if (currentWidth < childWidth) {
                //当摆放孩子的区域不够分配的时候，就另起一行
                height = height + lineHeight;
                currentWidth = width;//状态重置
                lineHeight = 0;
            }
            currentWidth = currentWidth - childWidth;
            lineHeight = Math.max(childHeight, lineHeight);
        }
        //高度累加,因为多次换行 lineHeight每次都不一样
        height = height + lineHeight;
        return height;
    }

    /**
     * Places children from the padding corner at their measured sizes, moving down by the tallest
     * child of the finished row when the next child does not fit; it reads measured sizes, so it
     * depends on onMeasure having run.
     */
    private void layoutHorizontal() {
        int count = getChildCount();
        //获取该viewGroup的宽度
        int layoutWidth = getMeasuredWidth();
        //reduce padding
        int width = layoutWidth - getPaddingLeft() - getPaddingRight();
        //topPadding 累加值，注意初始值引用累加
        int top = getPaddingTop();
        //leftPadding 累加值
        int left = getPaddingLeft();
        //currentWidth 代表所占区域的宽度
        int currentWidth = width;
        int lineHeight = 0;
        //上述可改成成员变量，减少开销
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (childAt == null
                    || childAt.getVisibility() == GONE) {
                continue;
            }
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();
            //当已经超过值的时候我们应该进行换行去摆放，并重置状态值
            if (currentWidth < childWidth) {
                //换行
                top = top + lineHeight;
                //重置leftPadding
                left = getPaddingLeft();
                //状态重置
                currentWidth = width;
                //从初始状态，因为已经进行了换行操作
                lineHeight = 0;

            }
            //摆放是基于 topPadding 和 leftPadding
            setChildFrame(childAt, left, top, childWidth, childHeight);
            //换行是因 已经没有空间进行摆放,所以换行后就不用减去当前的宽度，现在已经是该行的初始阶段
            //leftPadding累加值，摆放后进行累加,区分于上面状态，刚换行的阶段
            left = left + childWidth;
            //currentWidth被动减少
            currentWidth = currentWidth - childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private void setChildFrame(View childAt, int left, int top, int childWidth, int childHeight) {
        childAt.layout(left, top, childWidth + left, childHeight + top);
    }


    /**
     * The passed bounds are not used; positions come only from the measured width and the padding.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // measureChild derives each child's spec from this layout's specs minus its padding,
            // so a child is capped at the inner width.
            View childAt = getChildAt(i);
            //以widthMeasureSpec的宽作为最大宽进行测量
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
        }
        //当高度是wrap或unSpecify的时候 我们才进行高度的调整
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The computed row height replaces the height spec as EXACTLY, so the default measure
            // takes it as is; an EXACTLY height spec skips this and keeps the size the parent
            // gave.
            int desiredHeight = getDesiredHeight(width);//获取调整后的高度
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
