// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout, written
// for this app (SmartRefreshLayout 1.x is not served by any Maven repository). Not the library's
// code: a plain layout with pull-to-refresh and pull-to-load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view (its first child that is not the header), with an optional header
 * above, given by setRefreshHeader. A refresh starts on autoRefresh() or on a pull down past the header's height while the
 * content is at its top; the refresh listener runs at once, and the refresh lasts until a
 * finishRefresh call. Load-more works the same way from the bottom (autoLoadMore(),
 * finishLoadMore()) once a load-more listener is set. While one runs, the content is shifted by
 * the header's height (60dp for load-more) so it shows.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    /** How far the content is shifted: positive shows the header, negative the space below. */
    private int spinner;
    private final int touchSlop;
    private final int defaultTrigger;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setClipToPadding(true);
        setClipChildren(true);
    }

    // ---- content and layout ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        int wantW = padH;
        int wantH = padV;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            wantW += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            wantH += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(wantW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(wantH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + spinner;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            int hb = top + spinner;
            v.layout(left, hb - v.getMeasuredHeight(), left + v.getMeasuredWidth(), hb);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : defaultTrigger;
    }

    /**
     * Jumps straight to the new offset and lays out again; the library's SmartRefreshLayout
     * animates the content to the new offset instead.
     */
    private void moveSpinner(int value) {
        if (spinner != value) {
            spinner = value;
            requestLayout();
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && loadMoreListener != null
                        && (content == null || !content.canScrollVertically(1))) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (refreshing || loading) {
                    return true;
                }
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    if (dy > touchSlop) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && loadMoreListener != null) {
                        dragDirection = -1;
                    }
                }
                if (dragDirection > 0) {
                    moveSpinner((int) Math.max(0, Math.min(dy / 2, headerHeight() * 2)));
                } else if (dragDirection < 0) {
                    moveSpinner((int) Math.min(0, Math.max(dy / 2, -defaultTrigger * 2)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pulled = spinner;
                int direction = dragDirection;
                dragDirection = 0;
                if (refreshing || loading) {
                    return true;
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && direction > 0 && pulled >= headerHeight()) {
                    autoRefresh();
                } else if (released && direction < 0 && -pulled >= defaultTrigger) {
                    autoLoadMore();
                } else {
                    moveSpinner(0);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---- RefreshLayout ----

    /** The app sets one header per layout, once. */
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        header = newHeader;
        addView(newHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting both listeners also turns load-more on. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        int height = headerHeight();
        // The header shows at full height at once, where the library animates it open.
        moveSpinner(height);
        if (header != null) {
            header.onStartAnimator(this, height, height * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more when a load-more listener is set. */
    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        moveSpinner(-defaultTrigger);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onFinish(this, success);
            }
        }
        // Closes at once and ignores the delay the header's onFinish returns; the library keeps
        // the finished header shown for that long before closing it.
        if (spinner > 0) {
            moveSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (spinner < 0) {
            moveSpinner(0);
        }
        return this;
    }
}
