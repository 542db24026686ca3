/*
 * Feeds a RecyclerView from a swappable SearchView.DropdownAdapter, inflating one result-row
 * layout per holder and letting the data adapter fill each row.
 */
package me.garleza.searchview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class DropdownListAdapter extends RecyclerView.Adapter<SearchView.DropdownHolder> {

    private SearchView.DropdownAdapter dataAdapter;

    {
        dataAdapter = null;
    }

    /**
     * Swaps data as a full removal followed by a full insertion, so the list animates out and then
     * in; the field is nulled before the removal is notified so getItemCount already reports 0.
     * Passing null just clears the list.
     */
    public void showData(SearchView.DropdownAdapter adapter) {
        if (dataAdapter != null && dataAdapter.itemCount() > 0) {
            int prevCount = dataAdapter.itemCount();
            dataAdapter = null;
            notifyItemRangeRemoved(0, prevCount);
        }

        dataAdapter = adapter;

        if (dataAdapter != null && dataAdapter.itemCount() > 0) {
            int newCount = dataAdapter.itemCount();
            notifyItemRangeInserted(0, newCount);
        }
    }

    @Override public SearchView.DropdownHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.searchbox_result, parent, false);
        return new SearchView.DropdownHolder(view);
    }

    @Override public void onBindViewHolder(SearchView.DropdownHolder holder, int position) {
        // Rows are recycled, so the click handler, text and icons are reset before the data
        // adapter fills them.
        holder.itemView().setOnClickListener(null);
        holder.textLabel().setText("");
        holder.leftIcon().setImageBitmap(null);
        holder.rightIcon().setImageBitmap(null);

        dataAdapter.fillHolder(position, holder);
    }

    @Override public int getItemCount() {
        return dataAdapter == null ? 0 : dataAdapter.itemCount();
    }

}
