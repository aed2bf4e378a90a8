/*
 * Gives a RecyclerView gaps between items and fills them with one colour. getItemOffsets reserves
 * mSize pixels on one side of each item, and onDraw paints a rectangle of the same size in that
 * gap. The two methods must agree on side and size, or the colour lands outside the gap.
 */
package screen.movie.cast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given size and colour between items: a horizontal line under each row
 * for HORIZONTAL, a vertical line right of each item for VERTICAL. The last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value takes the right-edge
     * branch.
     */
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // state.getItemCount() counts the whole adapter, so this finds the true last item even
        // when it is scrolled off. For example, with 5 items position 4 gets no gap.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildCount covers only attached views, so only the items on screen get painted.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Spans the parent's width inside its padding and starts at the child's bottom,
                // which is the gap reserved above.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
