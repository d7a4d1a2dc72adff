/*
 * Caps fling speed on a RecyclerView. Both axis velocities pass through a clamp before the
 * platform handles the fling, so a hard swipe travels no farther than a fling at the cap would.
 */
package com.dl.module_topic.card_gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX= clampVelocity(velocityX);
        velocityY=clampVelocity(velocityY);
        return super.fling(velocityX,velocityY);
    }

    /**
     * Clamps to the range -8000 to 8000 and keeps the sign: 12000 becomes 8000, -9500 becomes
     * -8000, and 300 or 0 pass unchanged.
     */
    public final int clampVelocity(int velocity){
        if (velocity>0){
            return Math.min(velocity,8000);
        }
        return Math.max(velocity,-8000);
    }
}
