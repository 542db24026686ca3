/*
 * Drives the dropdown list under the search box, which shows either history or results depending
 * on a mode. setHistory and setResults store the adapters, wrapping them so each row gets
 * mode-specific icons and, for history, a click handler; setMode switches which stored adapter is
 * displayed. Every refresh goes through updateData, which clears the list and then shows the
 * adapter for the current mode, making the separator visible only when that adapter has rows.
 */
package me.garleza.searchview;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.garleza.searchview.SearchView.DropdownAdapter;
import me.garleza.searchview.SearchView.DropdownHolder;
import me.garleza.searchview.SearchView.TextListener;

class DropdownView {

    public enum Mode { HIDDEN, HISTORY, RESULTS };

    private final RecyclerView resultList;
    private final View separator;

    private DropdownListAdapter listAdapter;
    private Mode mode;
    private SearchView.TextListener historyListener;

    private SearchView.DropdownAdapter historyAdapter;
    private SearchView.DropdownAdapter resultsAdapter;

    {
        mode = Mode.HIDDEN;
    }

    public DropdownView(View parentView) {
        resultList = (RecyclerView) parentView.findViewById(R.id.result_list);
        separator = parentView.findViewById(R.id.separator);

        initList();
    }

    public void setHistory(DropdownAdapter adapter) {
        historyAdapter = wrapHistoryAdapter(adapter);
        // A new adapter is shown at once only if its mode is current; otherwise it is kept until
        // setMode switches to it.
        if (mode == Mode.HISTORY) updateData();
    }

    public void setResults(DropdownAdapter adapter) {
        resultsAdapter = wrapResultsAdapter(adapter);
        if (mode == Mode.RESULTS) updateData();
    }

    public void setMode(Mode mode) {
        // Calls with the same mode do nothing, so they cannot refresh the list; new data for the
        // active mode has to go through setHistory or setResults.
        if (this.mode == mode) return;

        this.mode = mode;
        updateData();
    }

    public void onHistoryClick(TextListener listener) {
        this.historyListener = listener;
    }


    private void initList() {
        listAdapter = new DropdownListAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(resultList.getContext());
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();

        resultList.setLayoutManager(layoutManager);
        resultList.setItemAnimator(itemAnimator);
        resultList.setAdapter(listAdapter);
        resultList.setNestedScrollingEnabled(false);
    }

    private void updateData() {
        // Clearing first hides the separator and removes the old rows; HIDDEN mode stops here with
        // an empty list.
        clear();

        if (mode == Mode.HISTORY) showFromAdapter(historyAdapter);
        if (mode == Mode.RESULTS) showFromAdapter(resultsAdapter);
    }

    private void clear() {
        listAdapter.showData(null);
        separator.setVisibility(View.INVISIBLE);
    }

    private void showFromAdapter(DropdownAdapter adapter) {
        listAdapter.showData(adapter);

        if (adapter == null || adapter.itemCount() == 0)
            separator.setVisibility(View.INVISIBLE);
        else
            separator.setVisibility(View.VISIBLE);
    }

    private DropdownAdapter wrapHistoryAdapter(final DropdownAdapter adapter) {
        return adapter == null ? null : new DropdownAdapter() {

            @Override
            public int itemCount() {
                return adapter.itemCount();
            }

            @Override
            public void fillHolder(int pos, final DropdownHolder holder) {
                // The click reads the label text after the wrapped adapter has filled it, so the
                // history text sent is whatever that adapter displayed.
                holder.itemView().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        String historyText = holder.textLabel().getText().toString();
                        historyListener.onText(historyText);
                    }
                });

                holder.leftIcon().setImageResource(R.drawable.ic_search);
                holder.leftIcon().setAlpha(0.54f);

                holder.rightIcon().setVisibility(View.GONE);

                // The wrapped adapter is called last, so it can override these default icon
                // settings.
                adapter.fillHolder(pos, holder);
            }

        };
    }

    private DropdownAdapter wrapResultsAdapter(final DropdownAdapter adapter) {
        return adapter == null ? null : new DropdownAdapter() {

            @Override
            public int itemCount() {
                return adapter.itemCount();
            }

            @Override
            public void fillHolder(int pos, DropdownHolder holder) {
                // Holders are recycled across modes, so result rows undo the history styling by
                // restoring full icon alpha and a visible right icon.
                holder.leftIcon().setAlpha(1.00f);
                holder.rightIcon().setVisibility(View.VISIBLE);
                adapter.fillHolder(pos, holder);
            }

        };
    }

}
