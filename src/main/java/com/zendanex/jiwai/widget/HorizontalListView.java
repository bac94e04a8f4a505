/*
 * A horizontal AdapterView that rebuilds all its children on every layout pass. onLayout asks the
 * adapter for each item, places the items side by side from x = 0, then shifts them all left by
 * scrollOffset. A GestureDetector handles touches: its scroll callback changes scrollOffset and
 * requests layout, and its tap callback finds the child under the finger and calls
 * performItemClick. The DataSetObserver also just requests layout, so data changes and drags both
 * end in onLayout.
 */
package com.zendanex.jiwai.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向列表：适配器的条目从左到右排开，可左右拖动，点击条目回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;

    /**
     * 已向左滚动的像素，布局时限制在 0 与内容超出宽度之间
     */
    private int scrollOffset = 0;

    private final GestureDetector gestureDetector;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the view keeps
                // getting the move and up events of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging the finger left
                // grows the offset and moves the content left; onLayout clamps it.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 子view与适配器位置一一对应
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The children are already shifted by the offset, so their left and right
                    // edges share the event's coordinates.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its data changes from re-laying out this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // A new adapter starts scrolled fully to the left.
        scrollOffset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, and setSelection below ignores its position.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<View> oldViews = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            oldViews.add(getChildAt(i));
        }
        // The InLayout variants change the children without requesting another layout, which would
        // otherwise loop back into onLayout.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Old child i is offered back as the convert view for item i, so an adapter such as
            // CategoryAdapter can reuse it.
            View child = adapter.getView(i, i < oldViews.size() ? oldViews.get(i) : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            // The child chooses its own width; its height is forced to this view's full height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // Keeps the offset between 0 and the content width minus the view width. With 900 px of
        // items in a 600 px view, a drag to 450 becomes 300. Content narrower than the view gives
        // a negative upper bound, so the offset ends at 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, x - (right - left)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(-scrollOffset);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
