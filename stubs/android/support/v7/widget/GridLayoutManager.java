package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: a RecyclerView given it shows spanCount
 * columns.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // This stub accepts any spanCount, but the library rejects values below 1.
        super(context, spanCount);
    }
}
