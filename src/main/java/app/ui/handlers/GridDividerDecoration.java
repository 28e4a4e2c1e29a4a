/*
 * RecyclerView decoration that reserves a fixed gap around items and paints it in a solid color.
 * The constructor turns a dp spacing into pixels and builds a fill Paint. getItemOffsets uses that
 * pixel value to inset items, and onDraw paints bands into those gaps. Both methods branch on the
 * layout manager: a plain LinearLayoutManager by orientation, and grids by span count. With no
 * layout manager set, neither method changes offsets or draws anything.
 */
package app.ui.handlers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels. Offsets and drawing share it, so painted bands line up with the reserved
     * space.
     */
    public final int spacing;
    public final Paint dividerPaint;

    public GridDividerDecoration(AppCompatActivity activity, int spacingDp, int color) {
        // Converts dp to pixels, rounding half up by adding 0.5 before truncating. For example,
        // density 2.625 and spacingDp 4 give 10.5 + 0.5 = 11 px.
        this.spacing = (int) ((activity.getResources().getDisplayMetrics().density * spacingDp) + 0.5f);
        // A FILL style makes each drawRect cover the whole band instead of only its outline.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint = paint;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getLayoutManager() != null) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here; otherwise
            // grids would take the single-axis branch.
            if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                // Horizontal lists get spacing left and right. Vertical lists get it
                // top and bottom.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
                    int space = this.spacing;
                    rect.set(space, 0, space, 0);
                } else {
                    int space = this.spacing;
                    rect.set(0, space, 0, space);
                }
            } else {
                int space = this.spacing;
                // Grids, staggered grids and any other manager get spacing on all four sides, so
                // two neighbouring items end up 2 * spacing apart.
                rect.set(space, space, space, space);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The base drawing runs first, even when no layout manager is set.
        super.onDraw(canvas, recyclerView, state);
        if (recyclerView.getLayoutManager() != null) {
            if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                // For vertical orientation, each child gets a band spacing tall below its bottom margin,
                // spanning the padded width.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() != RecyclerView.HORIZONTAL) {
                    int paddingLeft = recyclerView.getPaddingLeft();
                    // The right edge leaves out the right padding, so bands span only the padded
                    // content width.
                    int measuredWidth = recyclerView.getMeasuredWidth() - recyclerView.getPaddingRight();
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = recyclerView.getChildAt(i);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                        // The band starts at the child's bottom plus its margin, which covers the
                        // bottom offset that getItemOffsets reserved.
                        int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                        int dividerBottom = this.spacing + bottom;
                        Paint paint = this.dividerPaint;
                        if (paint != null) {
                            canvas.drawRect(paddingLeft, bottom, measuredWidth, dividerBottom, paint);
                        }
                    }
                    return;
                }
                // Horizontal lists: each child gets a band spacing wide to the right of its right
                // margin, spanning the padded height.
                int paddingTop = recyclerView.getPaddingTop();
                int measuredHeight = recyclerView.getMeasuredHeight() - recyclerView.getPaddingBottom();
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    int right = childAt.getRight() + layoutParams.rightMargin;
                    int dividerRight = this.spacing + right;
                    Paint paint = this.dividerPaint;
                    if (paint != null) {
                        canvas.drawRect(right, paddingTop, dividerRight, measuredHeight, paint);
                    }
                }
                return;
            }
            boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
            if (isGrid) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int childCount = recyclerView.getChildCount();
                // Example: 7 children with span 3 give 7 / 3 - 1 = 1 row, so bottomLimit is 3 and
                // only the first three children get a bottom band. The floor of 1 keeps the limit
                // at least one full row when there are few children.
                int rows = (recyclerView.getChildCount() / gridLayoutManager.getSpanCount()) - 1;
                if (rows < 1) {
                    rows = 1;
                }
                int bottomLimit = gridLayoutManager.getSpanCount() * rows;
                // With fewer children than spans, every child gets a bottom band. For example, 2
                // children with span 3 would give a limit of 3, which is cut to 2.
                if (recyclerView.getChildCount() < gridLayoutManager.getSpanCount()) {
                    bottomLimit = recyclerView.getChildCount();
                }
                // The child whose index equals lastColumn gets no right-hand band. lastColumn
                // starts at spanCount - 1 and grows by 4 each time it is reached, so with span 3
                // the skipped indices are 2, 6 and 10.
                int lastColumn = gridLayoutManager.getSpanCount() - 1;
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    if (i < bottomLimit) {
                        int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                        int dividerBottom = this.spacing + bottom;
                        // Horizontal placement comes from the index, not the child's position.
                        // Example: spacing 8, leftMargin 0, width 100 and i = 1 give left 16 and
                        // right 200 + 16 + 8 = 224.
                        int left = (this.spacing + layoutParams.leftMargin) * (i + 1);
                        int right = (childAt.getMeasuredWidth() * (i + 1)) + left + (this.spacing * i);
                        Paint paint = this.dividerPaint;
                        if (paint != null) {
                            canvas.drawRect(left, bottom, right, dividerBottom, paint);
                        }
                    }
                    if (i != lastColumn) {
                        int topStep = layoutParams.topMargin + this.spacing;
                        // The row is i / spanCount. Example: span 3, i = 4 (row 1), spacing 8,
                        // topMargin 0 and height 100 give top 16 and bottom 108 * 2 + 8 = 224.
                        int top = (i / gridLayoutManager.getSpanCount() + 1) * topStep;
                        int bottom = (childAt.getMeasuredHeight() + this.spacing) * (i / gridLayoutManager.getSpanCount() + 1) + this.spacing;
                        // The vertical band starts at the child's right edge plus its margin and
                        // is spacing wide.
                        int dividerLeft = childAt.getRight() + layoutParams.rightMargin;
                        int dividerRight = this.spacing + dividerLeft;
                        Paint paint = this.dividerPaint;
                        if (paint != null) {
                            canvas.drawRect(dividerLeft, top, dividerRight, bottom, paint);
                        }
                    } else {
                        lastColumn += 4;
                    }
                }
                return;
            }
            // Staggered grids repeat the grid arithmetic with their own span count. Any other
            // manager type gets no bands drawn.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int childCount = recyclerView.getChildCount();
                int rows = (recyclerView.getChildCount() / staggeredGridLayoutManager.getSpanCount()) - 1;
                if (rows < 1) {
                    rows = 1;
                }
                // As in the grid branch, children before this limit get a bottom band, and the
                // floor of one row applies.
                int bottomLimit = staggeredGridLayoutManager.getSpanCount() * rows;
                if (recyclerView.getChildCount() < staggeredGridLayoutManager.getSpanCount()) {
                    bottomLimit = recyclerView.getChildCount();
                }
                int lastColumn = staggeredGridLayoutManager.getSpanCount() - 1;
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    if (i < bottomLimit) {
                        int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                        int dividerBottom = this.spacing + bottom;
                        int left = (this.spacing + layoutParams.leftMargin) * (i + 1);
                        int right = (childAt.getMeasuredWidth() * (i + 1)) + left + (this.spacing * i);
                        Paint paint = this.dividerPaint;
                        if (paint != null) {
                            canvas.drawRect(left, bottom, right, dividerBottom, paint);
                        }
                    }
                    if (i != lastColumn) {
                        int topStep = layoutParams.topMargin + this.spacing;
                        int top = (i / staggeredGridLayoutManager.getSpanCount() + 1) * topStep;
                        int bottom = (childAt.getMeasuredHeight() + this.spacing) * (i / staggeredGridLayoutManager.getSpanCount() + 1) + this.spacing;
                        int dividerLeft = childAt.getRight() + layoutParams.rightMargin;
                        int dividerRight = this.spacing + dividerLeft;
                        Paint paint = this.dividerPaint;
                        if (paint != null) {
                            canvas.drawRect(dividerLeft, top, dividerRight, bottom, paint);
                        }
                    } else {
                        // As in the grid branch, the skipped index grows by 4 each time it is
                        // reached.
                        lastColumn += 4;
                    }
                }
            }
        }
    }
}
