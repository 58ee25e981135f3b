package app.share.media;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page when the last visible rows come within
 * visibleThreshold items of the end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int currentPage = 1;
    public GridLayoutManager layoutManager;

    public boolean loading = true;
    public int previousTotal = 0;
    public int visibleThreshold = 5;
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    public int LAYOUT_MANAGER = 1;

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.layoutManager = gridLayoutManager;
        // Always 2 after construction, so the branch in onScrolled is never taken.
        LAYOUT_MANAGER = 2;
    }


    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {

        visibleItemCount = recycler.getChildCount();

        // only the grid layout manager is handled
        if(LAYOUT_MANAGER == 1) {
            throw null;
        }
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


        // No children means the list was cleared, so counting restarts as if loading from scratch.
        if (visibleItemCount == 0) {
            // reset the state
            previousTotal = 0;
            loading = true;
        }

        // If the loading has finished
        if (loading && (totalItemCount > previousTotal + 1)) {

            loading = false; // we aren't loading anymore
            previousTotal = totalItemCount;
        }

        // Example: 40 items, 10 visible, first visible 26: 30 <= 31 triggers the next page.
        if (!loading && (totalItemCount - visibleItemCount)<= (firstVisibleItem + visibleThreshold)) {
            // The call for loading more data
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }

        onPositionChanged(firstVisibleItem);
    }

    public abstract void onLoadMore(int page);
    public abstract void onPositionChanged(int firstVisibleItemPosition);
}
