// Stand-in for the camera SDK's UI kit player view (not served): only the view the layouts inflate.
package com.ezvizuikit.open;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bare frame here: unlike the kit's player, it plays nothing.
 */
public class EZUIPlayer extends FrameLayout {
    public EZUIPlayer(Context context) { super(context); }

    public EZUIPlayer(Context context, AttributeSet attrs) { super(context, attrs); }
}
