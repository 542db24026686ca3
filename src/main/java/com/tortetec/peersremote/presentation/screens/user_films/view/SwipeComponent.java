/*
 * Connects the user films screen to a refresh view and a loading indicator. onCreate makes the
 * refresh view's action call the presenter's reload. It also maps each UserFilms snapshot pushed
 * through render to a loading flag and forwards that flag to the activity. onDestroy clears the
 * subscriptions.
 */
package com.tortetec.peersremote.presentation.screens.user_films.view;

import android.os.Bundle;

import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.domain.films.data.UserFilmsState;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.user_films.UserFilmsActivity;

import rx.subjects.BehaviorSubject;

public class SwipeComponent extends ActivityComponent<UserFilmsActivity> {
  private final BehaviorSubject<UserFilms> dataSubject = BehaviorSubject.create();

  public SwipeComponent(UserFilmsActivity activity) {
    super(activity);
  }

  @Override public void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    this.activity.components().refreshView().setRefreshAction(
        () -> this.activity.getPresenter().reload()
    );

    // distinctUntilChanged forwards only changes, so snapshots with states LOADING, LOADING,
    // COMPLETED call showLoading(true) and then showLoading(false), just twice.
    subscriptions.add(
        dataSubject
            .map($data -> $data.state() == UserFilmsState.LOADING)
            .distinctUntilChanged()
            .subscribe(activity::showLoading)
    );
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.subscriptions.clear();
  }

  public void render(UserFilms $data) {
    dataSubject.onNext($data);
  }
}
