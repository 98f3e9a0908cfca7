/*
 * Queries the device's external image store on a single background thread and hands the results
 * back to the OnPhotoSelectorListener through a Handler. Each load method submits one task that
 * builds a photo or album list, wraps it in a Bundle under KEY_DATA and sends a message whose what
 * code selects the listener callback. Because the executor has one thread, tasks run one at a time
 * in submission order. onDestroy drops pending messages and stops the executor.
 */
package com.valtefen.zztx.photo.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.photo.presenter.OnPhotoSelectorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoSelectorModel implements IPhotoSelectorModel {

    /**
     * Message codes: 0 delivers an album list, 1 delivers a photo list.
     */
    private static final int WHAT_ALBUM_LIST = 0;
    private static final int WHAT_PHOTO_LIST = 1;

    private static final String KEY_DATA = "data";

    private ContentResolver mResolver;
    private OnPhotoSelectorListener mListener;

    private ExecutorService executor;
    private Handler mHandler;

    public PhotoSelectorModel(Context context, OnPhotoSelectorListener onPhotoSelectorListener) {
        executor = Executors.newSingleThreadExecutor();
        // Created without an explicit Looper, so it binds to the looper of the thread that
        // constructs the model and delivers listener callbacks there, not on the executor thread.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case WHAT_ALBUM_LIST:
                        Bundle bundle = msg.getData();
                        // Lists travel in the message Bundle as parcelable lists, which is why
                        // Album and Photo must be Parcelable.
                        ArrayList<Album> data = bundle.getParcelableArrayList(KEY_DATA);
                        mListener.onLoadAlbumList(data);
                        break;
                    case WHAT_PHOTO_LIST:
                        Bundle bundle2 = msg.getData();
                        ArrayList<Photo> data2 = bundle2.getParcelableArrayList(KEY_DATA);
                        // Photo lists from both loadAllPhotoList and loadAlbumPhoto arrive here
                        // under the same code.
                        mListener.onLoadAllPhotoList(data2);
                    default:
                }
                return true;
            }
        });
        mResolver = context.getContentResolver();
        mListener = onPhotoSelectorListener;
    }

    @Override
    public void loadAllPhotoList() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                queryAlbum();
                ArrayList<Photo> photos = queryAllPhoto();

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(KEY_DATA, photos);
                // obtainMessage takes a pooled Message that is already targeted at this handler.
                Message msg = mHandler.obtainMessage(WHAT_PHOTO_LIST);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void loadAlbumList() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                queryAlbum();
                ArrayList<Album> data = queryAlbum();

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(KEY_DATA, data);
                Message msg = mHandler.obtainMessage(WHAT_ALBUM_LIST);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void loadAlbumPhoto(final String query) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<Photo> data;
                // "all" is the query key given to the combined album in queryAlbum, so choosing
                // that album loads every image; any other value is treated as a bucket display
                // name.
                if ("all".equals(query)) {
                    data = queryAllPhoto();
                } else {
                    data = queryByAlbum(query);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(KEY_DATA, data);
                Message msg = mHandler.obtainMessage(WHAT_PHOTO_LIST);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Returns every external image as a Photo, newest first. The cursor is sorted by DATE_ADDED
     * ascending, so the loop starts at the last row and walks backwards. Only the path and the
     * bucket name are read from the projection.
     */
    public ArrayList<Photo> queryAllPhoto() {
        String[] projection = new String[]{
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.MediaColumns.DATE_ADDED);
        // On a fresh cursor, moveToNext lands on the first row and returns false for an empty
        // result, so it also serves as the empty check; in that case an empty list is returned.
        if (cursor != null && cursor.moveToNext()) {
            ArrayList<Photo> data = new ArrayList<>(cursor.getCount());
            cursor.moveToLast();
            do {
                Photo photo = new Photo();
                photo.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                photo.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                data.add(photo);
            } while (cursor.moveToPrevious());
            cursor.close();
            return data;
        }
        return new ArrayList<>(0);
    }

    /**
     * Groups all external images into one Album per bucket display name, plus a combined album
     * appended at the end. Rows are walked newest first, so the first row seen for a bucket sets
     * its recent path and later rows only raise its count. For rows A (oldest, bucket X), B
     * (bucket Y) and C (newest, bucket X), the walk C, B, A gives X with recent C and count 2, Y
     * with recent B and count 1, then the combined album with count 3 and recent C.
     */
    public ArrayList<Album> queryAlbum() {

        String[] projection = new String[]{
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Images.Media.SIZE
        };

        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.MediaColumns.DATE_ADDED);
        ArrayList<Album> data = new ArrayList<>();
        HashMap<String, Album> albums = new HashMap<>();
        // The combined album is checked by default and gets its count and recent path only when
        // the cursor has rows. With no images, the list holds only this album and its recent path
        // is not set here.
        Album allAlbum = new Album();
        allAlbum.setName("所有照片");
        allAlbum.setQuery("all");
        allAlbum.setChecked(true);
        if (cursor != null && cursor.moveToNext()) {
            cursor.moveToLast();
            allAlbum.setCount(cursor.getCount());
            allAlbum.setRecent(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
            do {
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // The HashMap finds an existing bucket by name, while data keeps the buckets in
                // first-seen, newest-first order.
                if (!albums.containsKey(name)) {
                    Album album = new Album();
                    album.setName(name);
                    album.setQuery(name);
                    album.setCount(1);
                    data.add(album);
                    albums.put(name, album);
                    album.setRecent(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                } else {
                    Album album = albums.get(name);
                    album.setCount(album.getCount() + 1);
                }
            } while (cursor.moveToPrevious());
            cursor.close();
        }
        data.add(allAlbum);
        data.trimToSize();
        return data;
    }

    public ArrayList<Photo> queryByAlbum(String query) {
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Images.Media.SIZE
        };
        // The bucket name is passed as a selection argument rather than joined into the SQL, so
        // names containing quotes match literally.
        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{query},
                MediaStore.MediaColumns.DATE_ADDED);
        if (cursor != null && cursor.moveToNext()) {
            ArrayList<Photo> data = new ArrayList<>(cursor.getCount());
            cursor.moveToLast();
            do {
                Photo photo = new Photo();
                photo.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                photo.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                data.add(photo);
            } while (cursor.moveToPrevious());
            cursor.close();
            return data;
        }
        return new ArrayList<>(0);
    }

    @Override
    public void onDestroy() {
        // Pending result messages are removed before the handler is cleared, so none of them
        // reaches the listener after teardown.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mResolver = null;
        // shutdownNow interrupts the running task and discards queued ones. The executor is then
        // set to null, so no load method may be called after onDestroy.
        executor.shutdownNow();
        executor = null;
    }
}
