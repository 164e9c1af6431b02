// Stand-in for the SwipeRevealLayout library (not served): first child is the secondary view behind, second the main view on top; a left swipe slides the main view aside.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private boolean opened;
    private float downX;
    ViewBinderHelper helper;
    String id;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setOpened(boolean open) {
        opened = open;
        if (helper != null) helper.remember(id, open);
        place();
    }

    private void place() {
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        // In this stub the layout jumps straight open or closed by the secondary view's width. The
        // library drags and animates through ViewDragHelper and honours its dragEdge setting.
        getChildAt(1).setTranslationX(opened ? -secondary.getWidth() : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            setOpened(event.getX() < downX);
        }
        return true;
    }
}
