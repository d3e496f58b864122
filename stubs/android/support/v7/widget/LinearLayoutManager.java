package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: a RecyclerView given it shows one
 * column.
 */
public class LinearLayoutManager {
    final int spanCount;

    /**
     * This stub keeps only a column count, but the library's manager lays out the rows itself.
     */
    public LinearLayoutManager(Context context) {
        this(context, 1);
    }

    LinearLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
