/*
 * Handles a tap on a row of the category list. When the row differs from the current selection, it
 * moves the selection, resets paging and stores the category id (null for row 0, the "ALL" entry),
 * then clears the media list. In every case it slides the anchor panel up out of view.
 */
package app.deeplink;

import android.view.View;
import android.widget.AdapterView;

import app.ui.PageState;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final MovieListFragment fragment;
    public final View anchorView;

    public CategoryItemClickListener(MovieListFragment fragment, View view) {
        this.fragment = fragment;
        this.anchorView = view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MovieListFragment movieListFragment = this.fragment;
        // Tapping the row that is already selected skips the reset but still closes the panel.
        if (position != movieListFragment.selectedCategory) {
            movieListFragment.categoryAdapter.selectedIndex = position;
            movieListFragment.categoryLabel.setText(movieListFragment.categories.get(position).name);
            movieListFragment.selectedCategory = position;
            // Paging starts over so the next load fetches the first page of the new category.
            movieListFragment.page = movieListFragment.getStartPage();
            if (position > 0) {
                movieListFragment.categoryId = movieListFragment.categories.get(position).id;
            } else {
                movieListFragment.categoryId = null;
            }
            // The hook runs after categoryId and page are updated, so an override sees the new
            // values.
            movieListFragment.reportMissingOverride();
            MediaListAdapter mediaListAdapter = movieListFragment.adapter;
            mediaListAdapter.state = PageState.VISIBLE_FIRST_ANIME;
            mediaListAdapter.clearItemDataList();
            movieListFragment.adapter.notifyDataSetChanged();
            movieListFragment.categoryAdapter.notifyDataSetChanged();
        }
        // Moves the panel up by its own measured height over 400 ms, hiding it above its origin.
        this.anchorView.animate().translationY((float) (-this.anchorView.getMeasuredHeight())).setDuration(400).start();
    }
}
