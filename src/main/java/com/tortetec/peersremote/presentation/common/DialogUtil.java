package com.tortetec.peersremote.presentation.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.ItemClickListener;
import com.tortetec.peersremote.presentation.components.list.TextIconAdapter;
import com.tortetec.peersremote.presentation.components.list.TextIconHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action2;
import rx.functions.Func1;

/**
 * Utility class for creating dialogs.
 *
 * Note that all methods require a Activity Context, not an Application Context.
 */
public class DialogUtil {
  /**
   * Creates a dialog that allows user to select an item from a list via tapping on name.
   *
   * @param context         an Activity Context
   * @param title           the dialog's title
   * @param items           list of all items to display as options
   * @param itemNameGetter  a function that returns the displayed name given an item
   * @param itemClickListener  listener that gets notified when user selects an item
   * @return a dialog
   */
  public static <T> AlertDialog itemDialog(
      Context context,
      String title,
      List<T> items,
      Func1<T, String> itemNameGetter,
      ItemClickListener<T> itemClickListener) {

    // Names are built in list order, so the row index the dialog reports maps straight back to
    // items.get(i).
    String[] itemNames = Stream.of(items)
        .map(itemNameGetter::call)
        .toArray(String[]::new);

    return new AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(itemNames, (dialog, i) -> {
          // The dialog is dismissed before the listener runs, so the listener can open another
          // dialog without stacking on this one.
          dialog.dismiss();

          // An index outside items is reported to the listener as null rather than throwing.
          if (i >= 0 && i < items.size()) {
            T item = items.get(i);
            itemClickListener.onItemClicked(item);
          } else {
            itemClickListener.onItemClicked(null);
          }
        })
        .create();
  }

  /**
   * Creates a dialog showing the items in a list with text and icon, bound by the given binder.
   * The dialog is dismissed when an item is tapped and the listener is notified of that item.
   *
   * @param context         an Activity Context
   * @param title           the dialog's title
   * @param items           list of all items to display as options
   * @param binder          binds an item to its row
   * @param itemClickListener  listener that gets notified when user selects an item
   * @return a dialog
   */
  public static <T> AlertDialog iconItemDialog(
      Context context,
      String title,
      List<T> items,
      Action2<T, TextIconHolder> binder,
      ItemClickListener<T> itemClickListener) {

    // holds the dialog while it is shown, so that a click can dismiss it
    AtomicReference<AlertDialog> dialogHolder = new AtomicReference<>(null);

    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recycler_view, null);
    RecyclerView rv = contentView.findViewById(R.id.recycler);
    rv.setLayoutManager(new LinearLayoutManager(context));

    rv.setAdapter(new TextIconAdapter<>(items, item -> {
      // getAndSet(null) lets the first tap dismiss the dialog and makes later taps skip it, though
      // every tap still reaches the listener.
      AlertDialog dialog = dialogHolder.getAndSet(null);
      if (dialog != null) {
        dialog.dismiss();
      }

      itemClickListener.onItemClicked(item);
    }, binder));

    AlertDialog dialog = new AlertDialog.Builder(context)
        .setTitle(title)
        .setView(contentView)

        // so that user can tap outside the dialog to dismiss
        .setCancelable(true)
        .setOnDismissListener(d -> dialogHolder.set(null))

        .create();

    // The holder is filled only after create(), because the adapter's click lambda is built before
    // the dialog exists.
    dialogHolder.set(dialog);
    return dialog;
  }

  /**
   * Creates a dialog that allows user to select 1 or more items given a list of options
   * and notifies listener of the full list of selected items once user presses "OK".
   *
   * @param context         an Activity Context
   * @param title           the dialog's title
   * @param items           list of all items to display as options
   * @param itemNameGetter  a function that returns the displayed name given an item
   * @param defaultSelectedItems the items initially selected
   * @param itemClickListener  listener that gets notified when user closes dialog with the newly
   *                           set collection of selected items
   * @return a dialog
   */
  public static <T> AlertDialog checkboxDialog(
      Context context,
      String title,
      List<T> items,
      Func1<T, String> itemNameGetter,
      Set<T> defaultSelectedItems,
      ItemClickListener<Set<T>> itemClickListener) {

    String[] itemNames = Stream.of(items)
        .map(itemNameGetter::call)
        .toArray(String[]::new);

    // Each item's initial state comes from defaultSelectedItems, e.g. items [a, b, c] with
    // defaults {b} gives [false, true, false].
    Boolean[] isItemSelectedObj = Stream.of(items)
        .map(defaultSelectedItems::contains)
        .toArray(Boolean[]::new);

    // setMultiChoiceItems takes a primitive boolean[], so the boxed array is unboxed element by
    // element.
    boolean[] isItemSelected = new boolean[isItemSelectedObj.length];
    for (int i = 0; i < isItemSelectedObj.length; i++) {
      isItemSelected[i] = isItemSelectedObj[i];
    }

    // This is a copy, so toggling never changes defaultSelectedItems. Cancel does not roll it
    // back, and the listener receives this same set instance.
    final Set<T> ret = new HashSet<>(defaultSelectedItems);

    return new AlertDialog.Builder(context)
        .setTitle(title)
        .setMultiChoiceItems(itemNames, isItemSelected, (dialog, i, isChecked) -> {
          if (i >= 0 && i < items.size()) {
            T item = items.get(i);
            if (isChecked) {
              ret.add(item);
            } else {
              ret.remove(item);
            }
          }
        })
        .setPositiveButton(R.string.dialog_button_ok, (dialog, i) -> {
          dialog.dismiss();
          itemClickListener.onItemClicked(ret);
        })
        .setNegativeButton(R.string.dialog_button_cancel, (dialog, i) -> dialog.dismiss())
        .create();
  }


  /**
   * Creates a dialog that allows user to select a single item given a list of options
   * and notifies listener of the selected item once user presses "OK".
   *
   * @param context         an Activity Context
   * @param title           the dialog's title
   * @param items           list of all items to display as options
   * @param itemNameGetter  a function that returns the displayed name given an item
   * @param selectedItem    the item initially selected
   * @param itemClickListener  listener that gets notified when user closes dialog with the
   *                           selected item
   * @return a dialog
   */
  public static <T> AlertDialog radioDialog(
      Context context,
      String title,
      List<T> items,
      Func1<T, String> itemNameGetter,
      @Nullable T selectedItem,
      ItemClickListener<T> itemClickListener) {

    String[] itemNames = Stream.of(items)
        .map(itemNameGetter::call)
        .toArray(String[]::new);

    // -1 means no row is checked. indexOf also gives -1 when selectedItem is not in items.
    int defaultSelectedIdx = selectedItem == null ? -1 : items.indexOf(selectedItem);

    // Without a tap, OK reports selectedItem unchanged, even if it is not one of the items.
    AtomicReference<T> selectedItemRef = new AtomicReference<>(selectedItem);

    return new AlertDialog.Builder(context)
        .setTitle(title)

        .setSingleChoiceItems(itemNames, defaultSelectedIdx, (dialog, i) -> {
          if (i >= 0 && i < items.size()) {
            T item = items.get(i);

            selectedItemRef.set(item);
          } else {
            // An out-of-range index clears the choice, so OK then reports null.
            selectedItemRef.set(null);
          }
        })
        .setPositiveButton(R.string.dialog_button_ok, (dialog, i) -> {
          dialog.dismiss();
          itemClickListener.onItemClicked(selectedItemRef.get());
        })
        .setNegativeButton(R.string.dialog_button_cancel, (dialog, i) -> dialog.dismiss())
        .create();
  }
}
