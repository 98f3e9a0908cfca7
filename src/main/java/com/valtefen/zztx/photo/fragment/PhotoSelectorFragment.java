/*
 * Hosts the photo picker screen: it asks a presenter for all device photos, shows them in a
 * three-column staggered grid and lets the user toggle photos by tapping. Toggled photos collect
 * in selectedPhoto. The confirm menu item is enabled only while that list is non-empty, and it
 * returns the list to the calling activity as a parcelable list extra before finishing. The
 * presenter is created in onCreate, starts loading from onCreateView on the first inflate, and is
 * released in onDetach.
 */
package com.valtefen.zztx.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.valtefen.zztx.photo.IPhotoSelectorView;
import com.valtefen.zztx.photo.adapter.PhotoSelectorAdapter;
import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.photo.presenter.IPhotoSelectorPresenter;
import com.valtefen.zztx.photo.presenter.PhotoSelectorPresenter;
import com.android.common.fragment.BaseFragment;

import java.util.ArrayList;

public class PhotoSelectorFragment extends BaseFragment implements IPhotoSelectorView,
        RecyclerItemClickListener.OnRecyclerItemClickListener {

    /**
     * Extra key under which the selected photos are put in the result Intent.
     */
    public static final String RESULT_PHOTOS = "photos";

    private RecyclerView mRecyclerView;
    private PhotoSelectorAdapter mAdapter;
    private IPhotoSelectorPresenter mPresenter;
    private View mContentView;
    /**
     * Shared between onItemClick, which adds and removes photos, and onOptionsItemSelected, which
     * sends the list back; 9 is only the initial capacity.
     */
    private ArrayList<Photo> selectedPhoto = new ArrayList<>(9);
    /**
     * Null until the options menu is created, which is why onItemClick checks it before updating.
     */
    private MenuItem menuItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PhotoSelectorPresenter(getActivity(), this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The content view is inflated only once and kept when the view is re-created, so views
        // and the photo query are set up only the first time.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_photo_selector, container, false);
            initViews();
            initData();
        } else {
            // A kept view may still be attached to its old container. It is detached first because
            // a view that already has a parent cannot be added to another.
            ViewGroup viewGroup = (ViewGroup) mContentView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ok, menu);
        menuItem = menu.findItem(R.id.menu_ok);
        // Starts disabled because nothing is selected yet; onItemClick enables it.
        menuItem.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        // Any selected menu item returns the current selection with RESULT_OK and closes the
        // activity.
        intent.putParcelableArrayListExtra(RESULT_PHOTOS, selectedPhoto);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        mRecyclerView = mContentView.findViewById(R.id.list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
    }

    private void initData() {
        mPresenter.getAllPhotoList();
    }

    /**
     * The first load creates the adapter and attaches it; later loads reuse it and replace its
     * contents.
     */
    private void setAdapter(ArrayList<Photo> data) {
        if (mAdapter == null) {
            mAdapter = new PhotoSelectorAdapter(getActivity(), data);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
        }
    }

    @Override
    public void handlerLoadAlbumList(ArrayList<Album> photos) {
    }

    @Override
    public void handlerLoadAllPhotoList(ArrayList<Photo> photos) {
        // Results arrive asynchronously; if the fragment is no longer attached to an activity, the
        // list is dropped.
        if (getActivity() == null) {
            return;
        }
        setAdapter(photos);
    }

    @Override
    public void showProgress(boolean state) {

    }

    @Override
    public void onDetach() {
        // Lets the presenter release its model before the fragment loses its activity.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbtn_picture);
        Photo photo = mAdapter.getItem(position);
        // The Photo's flag, the selection list and the visible check box are updated together, so
        // the grid, the list and the returned result agree. Removal relies on Photo.equals, which
        // compares path and bucket name.
        if (photo.isChecked()) {
            selectedPhoto.remove(photo);
            photo.setIsChecked(false);
            checkBox.setChecked(false);
        } else {
            selectedPhoto.add(photo);
            photo.setIsChecked(true);
            checkBox.setChecked(true);
        }
        if (menuItem != null) {
            menuItem.setEnabled(!selectedPhoto.isEmpty());
            // The title shows the selection size: after taps on two different photos it reads
            // "确定(2)", and a second tap on one of them brings it back to one.
            menuItem.setTitle(String.format("确定(%s)", selectedPhoto.size()));
        }
    }
}
