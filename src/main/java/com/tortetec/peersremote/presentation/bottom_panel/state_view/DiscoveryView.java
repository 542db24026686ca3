/*
 * Shows the discovery state of the bottom panel: a sorted list of found TVs, a placeholder with a
 * manual-address button when the list is empty, a network subtitle, and a per-TV edit dialog. The
 * tvs list is kept apart from the views, so its methods may be called before the layout is
 * inflated. onInflate later binds the views and replays tvs and any pending placeholder text.
 * Every user action goes through onApi, which acts only while the presenter's current state is a
 * DiscoveryPresenter. destroy stops the connecting animation and dismisses an open dialog.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.Ref;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvAdjustment;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvItem;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.DiscoveryPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.common.AnimationUtil;
import com.tortetec.peersremote.presentation.components.list.TvItemAdapter;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import java.util.List;
import java.util.Vector;

import rx.functions.Action1;

public class DiscoveryView extends PanelView {
	/**
	 * Holds the TVs to show, in insertPos order, and lives on before inflation so onInflate can
	 * fill the adapter from it.
	 */
	private List<TvItem>	tvs = new Vector<>();

	private Handler			handler = new Handler();
	private Runnable		stopAnimationAction = null;
	private AlertDialog		adjustDialog = null;
	/**
	 * Placeholder text resource requested before inflation and applied by onInflate; null means
	 * the default empty-discovery text.
	 */
	private Integer			predefinedPlaceholderText = null;

	@Bind(R.id.empty_placeholder) View		 placeholder;
	@Bind(R.id.empty_placeholder_icon) ImageView placeholderIcon;
	@Bind(R.id.empty_placeholder_text) TextView  placeholderText;
	@Bind(R.id.b_manual_input) View			manualInputButton;
	@Bind(R.id.tv_list) RecyclerView		tvList;

	public DiscoveryView(final BottomViewPresenter presenter, final BottomView view, final boolean animated) {
		super(presenter, view);

		// A hidden panel is raised to its mini state so discovery is visible.
		if (view.getState() == BottomPanelLayout.State.HIDDEN) {
			view.setState(BottomPanelLayout.State.MINI, true);
		}

		view.content().setTitle(DiscoveryView.getTitle(), animated);
		view.content().setButton(
				R.drawable.ic_refresh_blue_36dp,
				animated,
				v -> this.onApi(api -> api.onRefreshDiscovery()));
		view.content().setLogoListener(null);

		int layoutRes = R.layout.sheet_content_discovery;

		// When animated, views are bound in a callback after the content swap, so bound fields
		// stay null until then; other methods check for that.
		if (animated)
			view.content().setContentAnimated(layoutRes, this::onInflate);
		else
			this.onInflate(view.content().setContent(layoutRes));

		// The returned action stops the connecting animation and is run in destroy.
		this.stopAnimationAction = AnimationUtil.connectingAnimation(this.handler, view, animated);
	}

	@Override
	public void destroy() {
		if (this.stopAnimationAction != null)
			this.stopAnimationAction.run();
		this.stopAnimationAction = null;

		if (this.adjustDialog != null)
			this.adjustDialog.dismiss();
	}

	public void addOrReplaceTv(final TvItem tv) {
		// TVs are matched by name; a match replaces the entry in place and keeps its position even
		// if its label or favorite flag changed.
		TvItem existingItem = Stream.of(this.tvs).filter(it -> TextUtils.equals(it.name, tv.name)).findFirst().orElse(null);
		if (existingItem != null) {
			int pos = this.tvs.indexOf(existingItem);
			this.tvs.set(pos, tv);

			if (this.tvList != null)
				((TvItemAdapter) this.tvList.getAdapter()).updateTv(tv, pos);
		} else {
			int pos = DiscoveryView.insertPos(this.tvs, tv);
			this.tvs.add(pos, tv);

			if (this.tvList != null)
				((TvItemAdapter) this.tvList.getAdapter()).addTv(tv, pos);

			// Placeholder visibility changes only when an item is added, since a replacement
			// leaves the list size unchanged.
			this.checkPlaceholderVisibility();
		}
	}

	public void clearTvs() {
		this.tvs.clear();

		if (this.tvList != null)
			((TvItemAdapter) this.tvList.getAdapter()).clear();

		this.checkPlaceholderVisibility();
	}

	public void showMobileNetworkType() {
		String mobileSubtitle = this.getView().getActivity().getString(R.string.sheet_network_mobile);
		int alertColor = ContextCompat.getColor(this.getView().getActivity(), R.color.app_red);
		this.getView().content().setSubtitle(mobileSubtitle, alertColor, true);

		this.updatePlaceholder(R.string.sheet_holder_mobile_network);
	}

	public void showUnknownNetworkType() {
		String unknownSubtitle = this.getView().getActivity().getString(R.string.sheet_network_unknown);
		int alertColor = ContextCompat.getColor(this.getView().getActivity(), R.color.app_red);
		this.getView().content().setSubtitle(unknownSubtitle, alertColor, true);

		this.updatePlaceholder(R.string.sheet_holder_unknown_network);
	}

	public void showWiFiNetworkType(final String wifiName) {
		String wifiSubtitle = this.getView().getActivity().getString(R.string.sheet_network_wifi, wifiName);
		this.getView().content().setSubtitle(wifiSubtitle, true);

		this.updatePlaceholder(R.string.sheet_holder_discovery_empty);
	}

	public void callTvAdjustmentDialog(final TvItem tv, final TvAdjustment currentAdjustment) {
		Ref<EditText> nameInputRef = new Ref<>();

		this.adjustDialog = new AlertDialog
				.Builder(this.getView().getActivity(), R.style.AppAlertDialog)
				.setTitle(tv.name)
				.setCancelable(true)
				.setView(R.layout.dialog_adjust_tv)
				.setPositiveButton(R.string.sheet_button_save_tv, (dialog, which) -> {
					// An empty alias means the saved TV is forgotten
					String name = nameInputRef.get().getText().toString();
					if (!TextUtils.isEmpty(name)) {
						TvAdjustment newAdjustment = new TvAdjustment(name);
						this.onApi(api -> api.onSaveTv(tv, newAdjustment));
					} else {
						this.onApi(api -> api.onRemoveTv(tv));
					}
				})
				.setNegativeButton(R.string.sheet_button_forget_tv, (dialog, which) -> {
					this.onApi(api -> api.onRemoveTv(tv));
				})
				.show();

		// The EditText exists only after show() builds the dialog, so the reference is filled
		// afterwards; the button handlers read it through the Ref when clicked.
		nameInputRef.set((EditText) this.adjustDialog.findViewById(R.id.tv_name));
		nameInputRef.get().setText(currentAdjustment.alias);
		// Puts the cursor after the current alias.
		nameInputRef.get().setSelection(currentAdjustment.alias.length());
	}

	private static String getTitle() {
		return PeersApp.instance().getString(R.string.sheet_title_discovery);
	}

	// Favorites come first, each group sorted by label
	private static int insertPos(final List<TvItem> tvs, final TvItem tv) {
		int insertPos = 0;
		if (tv.isFavorite) {
			for (TvItem item : tvs) {
				// For a favorite, the scan stops at the first non-favorite or at the first
				// favorite with a greater label; with favorites A and C and a non-favorite B, a
				// new favorite B gets position 1.
				if (!item.isFavorite || tv.label.compareTo(item.label) < 0)
					break;
				insertPos += 1;
			}
		} else {
			for (TvItem item : tvs) {
				// A non-favorite skips past all favorites and stops before the first non-favorite
				// with a greater label; equal labels go after the existing ones.
				if (!item.isFavorite && tv.label.compareTo(item.label) < 0)
					break;
				insertPos += 1;
			}
		}
		return insertPos;
	}

	private void updatePlaceholder(int textResource) {
		// Before inflation the text is stored for onInflate instead of being set.
		if (this.placeholderText == null) {
			this.predefinedPlaceholderText = textResource;
		} else {
			this.placeholderText.setText(textResource);
			this.checkPlaceholderVisibility();
		}
	}

	private void checkPlaceholderVisibility() {
		// Placeholder and manual button show only when no TV is listed; INVISIBLE keeps their
		// layout space.
		int visibility = this.tvs.isEmpty()
				? View.VISIBLE
				: View.INVISIBLE;

		if (this.placeholder != null)
			this.placeholder.setVisibility(visibility);
		if (this.manualInputButton != null)
			this.manualInputButton.setVisibility(visibility);
	}

	final void onInflate(final View view) {
		// The view must contain every bound id; the lines below use the fields without null
		// checks.
		ButterKnife.bind(this, view);

		this.placeholderIcon.setImageResource(R.drawable.ic_report_white_48dp);
		this.placeholderText.setText(this.predefinedPlaceholderText == null
				? R.string.sheet_holder_discovery_empty
				: this.predefinedPlaceholderText);
		this.checkPlaceholderVisibility();

		this.tvList.setItemAnimator(new DefaultItemAnimator());
		this.tvList.setLayoutManager(new LinearLayoutManager(view.getContext()));

		TvItemAdapter adapter = new TvItemAdapter(
				item -> this.onApi(api -> api.onSelectTv(item)),
				item -> this.onApi(api -> api.onAdjustTv(item)),
				() -> this.onApi(api -> api.onAddressInput()));
		this.tvList.setAdapter(adapter);
		// Replays TVs collected before inflation, already in insertPos order.
		for (TvItem tv : this.tvs) {
			adapter.addTv(tv);
		}

		this.manualInputButton.setOnClickListener(v -> this.onApi(api -> api.onAddressInput()));
	}

	private void onApi(final Action1<DiscoveryPresenter> action) {
		// Callbacks may fire after the panel has moved to another state; the action is then
		// dropped.
		PanelPresenter api = this.getPresenter().getStatePresenter();
		if (api instanceof DiscoveryPresenter)
			action.call((DiscoveryPresenter) api);
	}
}
