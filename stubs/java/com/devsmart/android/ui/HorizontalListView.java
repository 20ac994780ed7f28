// Stand-in for com.devsmart.android.ui.HorizontalListView (a horizontally scrolling list view):
// an AdapterView<ListAdapter> that lays the adapter's views out left to right, scrolls by touch
// drag and fling, reports a tap on an item through the OnItemClickListener, and follows adapter
// changes through a DataSetObserver. Only the items on screen exist as children; views scrolled
// off are reused as convertView.
package com.devsmart.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /** Adapter position of the first child, and that child's left edge (0 or less). */
    private int firstPosition;
    private int firstLeft;
    private boolean dataChanged;
    private boolean dragging;
    private int lastFlingX;
    private final ArrayDeque<View> recycled = new ArrayDeque<>();
    private final Scroller scroller;
    private final GestureDetector gestures;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            firstPosition = 0;
            firstLeft = 0;
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                dragging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dragging = true;
                scrollByPixels(Math.round(distanceX));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastFlingX = 0;
                scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect r = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(r);
                    if (r.contains((int) e.getX(), (int) e.getY())) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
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
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        recycled.clear();
        firstPosition = 0;
        firstLeft = 0;
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        firstPosition = Math.max(0, position);
        firstLeft = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        return firstPosition + getChildCount() - 1;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && count() > 0) {
            // Without a fixed height the list is as tall as its first item.
            View first = getChildCount() > 0 ? getChildAt(0)
                    : adapter.getView(0, adapter.getViewTypeCount() == 1 ? recycled.poll() : null, this);
            if (first.getLayoutParams() == null) {
                first.setLayoutParams(generateDefaultLayoutParams());
            }
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (first.getParent() == null) {
                recycled.add(first);
            }
            int h = first.getMeasuredHeight();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            removeAllViewsInLayout();
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            while (getChildCount() > 0) {
                recycle(getChildCount() - 1);
            }
            if (firstPosition >= count()) {
                firstPosition = 0;
                firstLeft = 0;
            }
        }
        // Existing children are measured again and placed side by side from firstLeft.
        int x = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureItem(child);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        fill();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void measureItem(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int w = lp.width > 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        } else if (lp.height > 0) {
            h = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            h = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        }
        child.measure(w, h);
    }

    /** Gets the view for a position from the adapter, adds it at index and measures it. */
    private View obtain(int position, int index) {
        View convert = adapter.getViewTypeCount() == 1 ? recycled.poll() : null;
        View child = adapter.getView(position, convert, this);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        addViewInLayout(child, index, lp, true);
        measureItem(child);
        return child;
    }

    private void recycle(int index) {
        View child = getChildAt(index);
        removeViewInLayout(child);
        recycled.add(child);
    }

    /** Drops children scrolled off either side, adds the ones coming into view and keeps the ends in bounds. */
    private void fill() {
        int width = getWidth();
        int count = count();
        for (int pass = 0; pass < 4; pass++) {
            while (getChildCount() > 0 && getChildAt(0).getRight() <= 0) {
                firstLeft += getChildAt(0).getWidth();
                firstPosition++;
                recycle(0);
            }
            while (getChildCount() > 0 && getChildAt(getChildCount() - 1).getLeft() >= width) {
                recycle(getChildCount() - 1);
            }
            int right = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : firstLeft;
            while (right < width && firstPosition + getChildCount() < count) {
                View child = obtain(firstPosition + getChildCount(), -1);
                child.layout(right, 0, right + child.getMeasuredWidth(), child.getMeasuredHeight());
                right += child.getMeasuredWidth();
            }
            while (firstLeft > 0 && firstPosition > 0) {
                firstPosition--;
                View child = obtain(firstPosition, 0);
                firstLeft -= child.getMeasuredWidth();
                child.layout(firstLeft, 0, firstLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
            int shift = 0;
            if (firstPosition == 0 && firstLeft >= 0) {
                shift = -firstLeft;
            } else if (firstPosition + getChildCount() == count && right < width) {
                shift = width - right;
                if (firstPosition == 0) {
                    shift = Math.min(shift, -firstLeft);
                }
            }
            if (shift == 0) {
                return;
            }
            // An end was reached: a running fling stops there.
            scroller.forceFinished(true);
            offsetChildren(shift);
        }
    }

    private void offsetChildren(int dx) {
        firstLeft += dx;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    /** Scrolls the content by dx pixels (positive shows items further right). */
    private void scrollByPixels(int dx) {
        if (adapter == null || dx == 0) {
            return;
        }
        offsetChildren(-dx);
        fill();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            scrollByPixels(x - lastFlingX);
            lastFlingX = x;
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the finger drags, the children get a cancel and the list takes the gesture.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
