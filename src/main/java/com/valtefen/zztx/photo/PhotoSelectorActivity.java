/*
 * Lets the user pick up to `maxNumber` photos (default 9) from a 3-column grid and returns them as
 * a parcelable list under RESULT_PHOTOS. `initData` asks the presenter for albums.
 * `handlerLoadAlbumList` checks one album and then requests the photo list, which arrives in
 * `handlerLoadAllPhotoList` and fills the grid. Tapping an album in the slide-up panel reloads the
 * grid through `getAlbumPhoto`. `mSelectedPhotos` survives these reloads, and the options-menu
 * item shows its count and finishes with the result.
 */
package com.valtefen.zztx.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.valtefen.zztx.photo.adapter.AlbumListAdapter;
import com.valtefen.zztx.photo.adapter.PhotoSelectorAdapter;
import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.photo.presenter.IPhotoSelectorPresenter;
import com.valtefen.zztx.photo.presenter.PhotoSelectorPresenter;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

public class PhotoSelectorActivity extends AppBaseActivity implements IPhotoSelectorView,
        RecyclerItemClickListener.OnRecyclerItemClickListener, View.OnClickListener {
    /**
     * Used both when the caller passes no limit and when it passes zero or a negative limit.
     */
    private static final int DEFAULT_MAX_NUMBER = 9;
    private static final String EXTRA_MAX_NUMBER = "maxNumber";
    private static final String EXTRA_SELECTED_ALBUM_POSITION = "selectedAlbumPosition";
    private static final String TAG = "PhotoSelectorActivity";
    public static final String RESULT_PHOTOS = "photos";

    private RecyclerView mListPhoto;
    private RecyclerView mListAlbum;

    private PhotoSelectorAdapter mPhotoSelectorAdapter;
    private AlbumListAdapter mAlbumListAdapter;
    private IPhotoSelectorPresenter mPresenter;

    private ProgressDialog mProgressDialog;
    private TextView tvAlbum;
    private View flAlbum;
    /**
     * Index of the checked album in the album adapter. It is -1 until the first album list
     * arrives, after which it defaults to the last index.
     */
    private int mSelectedAlbumPosition = -1;

    /**
     * Shared by the grid click handler, the photo reload and the result; membership checks rely on
     * Photo equality, not identity.
     */
    private ArrayList<Photo> mSelectedPhotos;
    private int maxNumber;

    public static Intent newIntent(Context context, int maxNumber) {
        Intent intent = new Intent(context, PhotoSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_NUMBER, maxNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_photo_selector);
        initViews();
        initData();
    }

    private void initViews() {
        mListPhoto = (RecyclerView) findViewById(R.id.list_photo);
        mListAlbum = (RecyclerView) findViewById(R.id.list_album);
        tvAlbum = (TextView) findViewById(R.id.tv_album);
        flAlbum = findViewById(R.id.fl_album);

        mListAlbum.setHasFixedSize(true);
        // With reverse layout, the last adapter item is drawn at the far end from item 0, which is
        // why setAlbumListAdapter scrolls to the last index.
        mListAlbum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        // With the default spanCount of 1 every row counts as full width: each row gets 1 left,
        // right and bottom, and only position 0 gets a top gap.
        mListAlbum.addItemDecoration(new DividerItemDecoration(1));
        mListAlbum.addOnItemTouchListener(new RecyclerItemClickListener(this, albumItemClickListener));

        mListPhoto.setHasFixedSize(true);
        mListPhoto.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mListPhoto.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        mListPhoto.setItemAnimator(new DefaultItemAnimator());

        tvAlbum.setOnClickListener(this);
        flAlbum.setOnClickListener(this);
        findViewById(R.id.layout_toolbar_ar).setOnClickListener(this);
    }

    private void initData() {
        maxNumber = getIntent().getIntExtra(EXTRA_MAX_NUMBER, DEFAULT_MAX_NUMBER);
        // Clamp so a zero or negative limit cannot block every selection.
        if (maxNumber <= 0) {
            maxNumber = DEFAULT_MAX_NUMBER;
        }
        mSelectedPhotos = new ArrayList<>(maxNumber);
        mPresenter = new PhotoSelectorPresenter(this, this);
        // Starts the load chain; the photo list is only requested after albums arrive.
        mPresenter.getAlbumList();
    }

    /**
     * The first call creates and attaches the adapter; later calls replace its contents in place
     * so the RecyclerView keeps the same adapter.
     */
    private void setAdapter(ArrayList<Photo> photos) {
        if (mPhotoSelectorAdapter == null) {
            mPhotoSelectorAdapter = new PhotoSelectorAdapter(this, photos);
            mListPhoto.setAdapter(mPhotoSelectorAdapter);
        } else {
            mPhotoSelectorAdapter.rangeRemoveAll();
            mPhotoSelectorAdapter.addAll(photos);
        }
    }

    private void setAlbumListAdapter(ArrayList<Album> data) {
        if (mAlbumListAdapter == null) {
            mAlbumListAdapter = new AlbumListAdapter(this, data);
            mListAlbum.setAdapter(mAlbumListAdapter);
        } else {
            mAlbumListAdapter.rangeRemoveAll();
            mAlbumListAdapter.addAll(data);
        }
        // Scrolls to the last album, the one checked by default, and skips an empty list where
        // index -1 would be invalid.
        if (mAlbumListAdapter.getItemCount() > 0)
            mListAlbum.scrollToPosition(mAlbumListAdapter.getItemCount() - 1);
    }

    private MenuItem menuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        menuItem = menu.findItem(R.id.menu_ok);
        // The menu can be created after selections were made, so enabled state and the "count/max"
        // title are computed from current state; onItemClick repeats the same format and must stay
        // in sync.
        menuItem.setEnabled(!mSelectedPhotos.isEmpty());
        menuItem.setTitle(String.format("确定(%s/%s)", mSelectedPhotos.size(), maxNumber));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the OK item returns the selection as RESULT_OK and finishes; other items fall
        // through to the base handling.
        if (item.getItemId() != R.id.menu_ok) return super.onOptionsItemSelected(item);
        Intent result = new Intent();
        result.putParcelableArrayListExtra(RESULT_PHOTOS, mSelectedPhotos);
        setResult(RESULT_OK, result);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handlerLoadAllPhotoList(ArrayList<Photo> photos) {
        // Results delivered while the activity is closing are dropped so views are not updated.
        if (isFinishing()) return;
        if (photos != null && !photos.isEmpty()) {
            // Reloaded Photo objects are new instances, so previously chosen photos are found by
            // equality and re-marked so their checkboxes show as checked.
            for (Photo selectedPhoto : mSelectedPhotos) {
                int index = photos.indexOf(selectedPhoto);
                if (index >= 0) {
                    photos.get(index).setIsChecked(true);
                }
            }
        }
        setAdapter(photos);
    }

    @Override
    public void handlerLoadAlbumList(ArrayList<Album> data) {
        if (isFinishing()) return;
        setAlbumListAdapter(data);
        if (data != null && !data.isEmpty()) {
            // The first load checks the last album; later reloads keep the position the user
            // chose.
            if (mSelectedAlbumPosition == -1) {
                mSelectedAlbumPosition = data.size() - 1;
            }
            Album album = data.get(mSelectedAlbumPosition);
            album.setChecked(true);
            tvAlbum.setText(album.getName());
            // The grid is filled only after an album is checked, and only when the album list is
            // non-empty.
            mPresenter.getAllPhotoList();
        }
        if (data != null)
            Log.d(TAG, "data size" + data.size());
    }

    @Override
    public void showProgress(boolean show) {
        // Reuses one dialog instance across show/hide calls instead of creating a new one each
        // time.
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "请稍后...");
            } else {
                mProgressDialog.show();
            }
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        CheckBox cbtn = (CheckBox) view.findViewById(R.id.cbtn_picture);
        Photo photo = mPhotoSelectorAdapter.getItem(position);
        // Toggles selection. Example with maxNumber 9: tapping a selected photo removes it, a
        // tenth unselected photo only shows the limit toast, and the model flag and visible
        // checkbox are updated together.
        if (mSelectedPhotos.contains(photo)) {
            mSelectedPhotos.remove(photo);
            photo.setIsChecked(false);
            cbtn.setChecked(false);
        } else {
            if (mSelectedPhotos.size() < maxNumber) {
                mSelectedPhotos.add(photo);
                photo.setIsChecked(true);
                cbtn.setChecked(true);
            } else {
                showShortToast(String.format("你最多只能选择%d张照片", maxNumber));
            }
        }
        // menuItem is null until onCreateOptionsMenu has run, so the menu is refreshed only once
        // it exists.
        if (menuItem != null) {
            menuItem.setEnabled(!mSelectedPhotos.isEmpty());
            menuItem.setTitle(String.format("确定(%s/%s)", mSelectedPhotos.size(), maxNumber));
        }
    }

    private RecyclerItemClickListener.OnRecyclerItemClickListener
            albumItemClickListener = new RecyclerItemClickListener.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            Album album = mAlbumListAdapter.getItem(position);
            // Only a different album moves the check mark and updates the title; re-tapping the
            // current album still hides the panel and reloads its photos.
            if (mSelectedAlbumPosition != position) {
                if (mSelectedAlbumPosition >= 0) {
                    mAlbumListAdapter.getItem(mSelectedAlbumPosition).setChecked(false);
                    mAlbumListAdapter.notifyItemChanged(mSelectedAlbumPosition);
                }
                album.setChecked(true);
                mAlbumListAdapter.notifyItemChanged(position);
                tvAlbum.setText(album.getName());
            }
            hideAlbumView();
            mPresenter.getAlbumPhoto(album.getQuery());
            // Updated after the old position has been used to clear the previous check mark.
            mSelectedAlbumPosition = position;
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The album title toggles the panel with animation, while tapping the backdrop hides it at
        // once without animating.
        if (id == R.id.tv_album) {
            if (flAlbum.getVisibility() != View.VISIBLE) {
                showAlbumView();
            } else {
                hideAlbumView();
            }
        } else if (id == R.id.fl_album) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open album panel first and leaves the screen only when the panel is
        // hidden.
        if (flAlbum.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            flAlbum.setVisibility(View.GONE);
        }
    }

    private void showAlbumView() {
        animateAlbumViewIn();
        // Before the first layout the list height is 0, so the slide-in waits for the first
        // pre-draw, when the height is known; the listener removes itself so it runs once.
        if (ViewCompat.isLaidOut(mListAlbum)) {
            animateAlbumListViewIn();
        } else {
            mListAlbum.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mListAlbum.getViewTreeObserver().removeOnPreDrawListener(this);
                            animateAlbumListViewIn();
                            return true;
                        }
                    });
        }
        // Making the views visible is what triggers the layout and pre-draw that the deferred
        // animation waits for.
        flAlbum.setVisibility(View.VISIBLE);
        mListAlbum.setVisibility(View.VISIBLE);
    }

    private void hideAlbumView() {
        animateAlbumViewOut();
        animateAlbumListViewOut();
    }

    private void animateAlbumListViewIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Starts one full list height below its resting place and slides up to 0 in 250 ms.
            ViewCompat.setTranslationY(mListAlbum, mListAlbum.getHeight());
            ViewCompat.animate(mListAlbum)
                    .translationY(0)
                    .setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(250L)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        } else {
            Animation animation = new TranslateAnimation(100, 100, 0, 100);
            animation.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            animation.setDuration(250L);
            mListAlbum.startAnimation(animation);
        }
    }

    private void animateAlbumListViewOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Slides down by the list height; only when the slide ends are both the list and the
            // backdrop set GONE, so the backdrop stays until then.
            ViewCompat.animate(mListAlbum)
                    .translationY(mListAlbum.getHeight())
                    .setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(250L)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(View.GONE);
                            flAlbum.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // Pre-ICS path using a view animation, which changes only the drawing, not the view's
            // actual position; hiding happens in the end listener.
            Animation animation = new TranslateAnimation(100, 100, 100, 0);
            animation.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            animation.setDuration(250L);
            animation.setAnimationListener(new AnimationUtils.AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mListAlbum.setVisibility(View.GONE);
                    flAlbum.setVisibility(View.GONE);
                }
            });
            mListAlbum.startAnimation(animation);
        }
    }

    void animateAlbumViewIn() {
        // Resets alpha to 0 before fading to 1, so the fade restarts from transparent even if the
        // panel was already showing.
        ViewCompat.setAlpha(flAlbum, 0f);
        ViewCompat.animate(flAlbum)
                .alpha(1f)
                .setDuration(250L)
                .start();
    }

    void animateAlbumViewOut() {
        ViewCompat.setAlpha(flAlbum, 1f);
        ViewCompat.animate(flAlbum)
                .alpha(0f)
                .setDuration(250L)
                .start();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing dialog so it is not left attached to the window of a destroyed
        // activity.
        showProgress(false);
        super.onDestroy();
    }
}
