/*
 * Draws its bitmap inside a circle: onMeasure records the view size and a radius of half the
 * shorter side, and onDraw paints a circle centred in the view with a BitmapShader that scales the
 * bitmap to cover the view. Only BitmapDrawable content is clipped this way; anything else is
 * drawn by the normal ImageView path.
 */
package com.tordatia.baselibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    private Paint paint = new Paint();
    private float radius;
    private float width;
    private float height;
    private Matrix matrix; //用于加载图片时对图片进行缩放操作

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    /**
     * Returns null unless the drawable is a BitmapDrawable, including
     * when no drawable is set.
     */
    private BitmapShader initBitmapShader() {
        //获取图片
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();//获取用setImageResource()设置的图片
        Bitmap bitmap = drawable.getBitmap();
        //生成缩放模式为CLAMP的BITmapShader（BitmapShader是图像渲染类，可以用来渲染Bitmap, 像颜色渐变一样设置给画笔）
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //对图片设置缩放
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        // The larger of the two ratios makes the bitmap cover the view in both directions,
        // anchored at the top-left rather than centred. Example: a 100x100 bitmap in a 200x100
        // view scales by 2 to 200x200, and the circle shows an upper-middle part of it.
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);

        return bitmapShader;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 创建一个BitmapShader对象，并作为paint的着色器
        BitmapShader shader = initBitmapShader();
        // Falls back to the normal ImageView drawing, without the circular clip.
        if (shader == null) {
            super.onDraw(canvas);
            return;
        }
        // The shader and matrix are rebuilt on every draw, so a new drawable or size shows on the
        // next frame.
        paint.setShader(shader);
        //在画布上画圆
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width, height and radius are only set here, so onDraw relies on a measure pass having
        // run first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();//获取控件宽
        height = getMeasuredHeight();//获取控件高
        radius = 1.0f * Math.min(width, height) / 2; //radius用于设置最终显示的是一个正圆
    }
}
