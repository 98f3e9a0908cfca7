/*
 * Shows one picture in a zoomable view and lets a long press or the save button pass its image
 * file to FileUtil.saveImageToGallery. The picture and an optional title come from arguments built
 * by createArguments. onCreateView sets up the views and zoom, then initData picks a display
 * address by picture type (a server storage path, an existing local file or a full URL) and starts
 * the load. Saving uses getUrl, which resolves its own address per type, and saveImage, which
 * turns that address into a file, falling back to Fresco's disk cache. showBtnSave, set by
 * initData, gates long-press saving and the save button shown once the final image arrives.
 */
package com.valtefen.zztx.ui.picture;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.entity.MaterialConfirmPic;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.valtefen.zztx.zoomable.DoubleTapZoomableController;
import com.valtefen.zztx.zoomable.ZoomableDraweeView;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.util.URLUtil;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.File;

public class PicturePreviewItemFragment extends BaseFragment {

    private static final String TAG = "PicturePreviewItemFrag";

    public static final String ARG_PICTURE = "picture";

    private View mContentView, btnSave;

    private BasePicture mPicture;

    private ZoomableDraweeView imageView;

    private DisplayMetrics metrics;

    private TextView tvTitle;

    /**
     * False only for a change-order picture shown through its server value; in that case a long
     * press does not save and the save button is hidden.
     */
    private boolean showBtnSave;

    public static PicturePreviewItemFragment instantiate(BasePicture picture) {
        PicturePreviewItemFragment fragment = new PicturePreviewItemFragment();
        Bundle bundle = createArguments(picture, null);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * instantiate passes a null title. A non-empty title is applied as the activity title, with up
     * navigation, in onCreate.
     */
    public static Bundle createArguments(BasePicture item, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PICTURE, item);
        bundle.putString("key_title", title);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Requires arguments from createArguments; getArguments() on a fragment created without
        // them returns null.
        mPicture = getArguments().getParcelable(ARG_PICTURE);
        String title = getArguments().getString("key_title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            getBaseActivity().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_picture_preview_item, container, false);
        initViews();
        initData();
        return mContentView;
    }

    /**
     * Runs after initViews, since it writes to tvTitle and imageView. A missing path returns
     * early, which also skips the long-press listener.
     */
    private void initData() {
        showBtnSave = true;
        Uri uri = null;
        if (mPicture instanceof DesignPicture) {
            DesignPicture picture = (DesignPicture) mPicture;
            StringBuilder sb = new StringBuilder(128);
            // The host prefix is optional: host H and picture P give H/StorageService/GetFile/P,
            // and without a host the string starts at the slash.
            if (!TextUtils.isEmpty(picture.getHostUrl())) {
                sb.append(picture.getHostUrl());
            }
            sb.append("/StorageService/GetFile/").append(picture.getPicture());
            uri = URLUtil.getUri(sb.toString());
            tvTitle.setText(picture.getPictureName());
            tvTitle.setVisibility(View.VISIBLE);
            FrescoUtil.loadZoomableImage(uri, imageView, controllerListener);
        } else {
            String path = null;
            // The first matching type wins, and each branch reads a different field for the path.
            if (mPicture instanceof MaterialConfirmPic) {
                path = mPicture.getPath();
                tvTitle.setText(mPicture.getPath());
                tvTitle.setVisibility(View.VISIBLE);
            } else if (mPicture instanceof PunchImages.FilesBean) {
                path = mPicture.getPath();
            } else if (mPicture instanceof MaterialPicture) {
                MaterialPicture picture = (MaterialPicture) mPicture;
                path = picture.getUrl();
            } else if (mPicture instanceof Picture) {
                // Uploaded or submitted pictures load from their picture value; all others load
                // from the local path.
                if (((Picture) mPicture).isUpload() || ((Picture) mPicture).isSubmit()) {
                    path = ((Picture) mPicture).getPicture();
                } else {
                    path = mPicture.getLocalPath();
                }
            } else if (mPicture != null) {
                path = mPicture.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = mPicture.getLocalPath();
                }
            }
            // For a change-order picture, an empty path or the literal "1" is replaced by its
            // server value, and saving is turned off.
            if (TextUtils.isEmpty(path) || path.equals("1")) {
                if (mPicture instanceof ChangeOrderPicture) {
                    path = ((ChangeOrderPicture) mPicture).getServer();
                    showBtnSave = false;
                }
            }
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Uri parse = Uri.parse(path);
            // No host means a bare path: an existing file loads from disk, and anything else is
            // taken as a server storage path. A path with a host is loaded unchanged.
            if (TextUtils.isEmpty(parse.getHost())) {
                File file = new File(path);
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = URLUtil.getUri("/StorageService/GetFile/" + path);
                }
                FrescoUtil.loadZoomableImage(uri, imageView, controllerListener);
            } else {
                FrescoUtil.loadZoomableImage(parse, imageView, controllerListener);
            }
        }
        // The save button's click listener is set in initViews regardless. This flag only controls
        // long press here and the button's visibility later.
        if (showBtnSave) {
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveImage();
                    return true;
                }
            });
        }

    }

    private void initViews() {
        btnSave = mContentView.findViewById(R.id.btn_save);
        imageView = (ZoomableDraweeView) mContentView.findViewById(R.id.picture);
        tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        DoubleTapZoomableController controller = DoubleTapZoomableController.newInstance(getActivity());
        controller.setMaxScaleFactor(6f);//设置图片最大放大倍数
        controller.setEnabled(true);
        imageView.setZoomableController(controller);

        // Images fade in over 300 ms and fit inside the view, and a failed load shows a centered
        // placeholder.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setFailureImage(getResources().getDrawable(R.drawable.ic_no_picture), ScalingUtils.ScaleType.CENTER)
                .build();
        imageView.setHierarchy(hierarchy);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Resolves the address to save, which can differ from the one displayed. A Picture uses its
     * picture value regardless of upload state, falling back to the local path, and a change-order
     * picture uses its local value. Returns null when no path is found.
     */
    private Uri getUrl() {
        Uri uri = null;
        if (mPicture instanceof DesignPicture) {
            DesignPicture picture = (DesignPicture) mPicture;
            StringBuilder sb = new StringBuilder(128);
            if (!TextUtils.isEmpty(picture.getHostUrl())) {
                sb.append(picture.getHostUrl());
            }
            sb.append("/StorageService/GetFile/").append(picture.getPicture());
            uri = URLUtil.getUri(sb.toString());
        } else {
            String path = "";
            if (mPicture instanceof Picture) {
                path = ((Picture) mPicture).getPicture();
                if (TextUtils.isEmpty(path)) {
                    path = mPicture.getLocalPath();
                }
            } else if (mPicture instanceof MaterialPicture) {
                MaterialPicture picture = (MaterialPicture) mPicture;
                path = picture.getUrl();
            } else if (mPicture instanceof ChangeOrderPicture) {
                ChangeOrderPicture picture = (ChangeOrderPicture) mPicture;
                path = picture.getLocal();
            } else if (mPicture != null) {
                // When the path is empty and the local path contains "http", Fresco's main disk
                // cache is searched under that string and any cached file found is returned
                // directly.
                if (TextUtils.isEmpty(mPicture.getPath())) {
                    path = mPicture.getLocalPath();
                    if (path.contains("http")) {
                        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(path));
                        if (resource != null) {
                            File file = ((FileBinaryResource) resource).getFile();
                            if (file.exists()) {
                                return Uri.fromFile(file);
                            }
                        }
                    }
                } else {
                    path = mPicture.getPath();
                }
            }
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            // Same choice as in initData: an existing file gives a file URI, and otherwise the
            // path is put under the server storage prefix.
            File file = new File(path);
            if (file.exists()) {
                uri = Uri.fromFile(file);
            } else {
                uri = URLUtil.getUri("/StorageService/GetFile/" + path);
            }
        }
        return uri;
    }

    /**
     * Each failed step shows the same failure toast. When no file exists at the URI's path, the
     * image is looked up in Fresco's main disk cache under the full URI string, so it is found
     * only if an entry is stored under that exact key.
     */
    private void saveImage() {
        Uri uri = getUrl();
        if (uri == null) {
            ToastUtil.showToast(getContext(), "图片保存失败");
            return;
        }
        File file = new File(uri.getPath());
        if (!file.exists()) {
            BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
            if (resource == null) {
                ToastUtil.showToast(getContext(), "图片保存失败");
                return;
            } else {
                file = ((FileBinaryResource) resource).getFile();
                if (file == null) {
                    ToastUtil.showToast(getContext(), "图片保存失败");
                    return;
                }
            }
        }
        // A file taken from the cache is also checked for existence before it is handed to the
        // gallery helper.
        if (file.exists()) {
            FileUtil.saveImageToGallery(getContext(), file, true);
        } else {
            ToastUtil.showToast(getContext(), "图片保存失败");
        }
    }

    /**
     * Reacts only to the final image. A null info returns before the save button is touched, so
     * the button's visibility is set only after a successful load. The size values are read, and
     * the quality is logged at debug level.
     */
    ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFinalImageSet(
                String id,
                ImageInfo imageInfo,
                Animatable anim) {
            if (imageInfo == null) {
                return;
            }
            if (showBtnSave) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            int imageWidth = imageInfo.getWidth();
            int imageHeight = imageInfo.getHeight();

            int viewWidthToImageWidth = viewWidth / imageWidth;
            int viewHeightToImageHeight = viewHeight / imageHeight;
            int viewWidthToImageHeight = viewWidth / imageHeight;
            int viewHeightToImageWidth = viewHeight / imageWidth;

            QualityInfo quality = imageInfo.getQualityInfo();
            Log.d(TAG, String.format("Final image received! " +
                            "Size %d x %d " +
                            "Quality level %d, good enough: %s, full quality: %s",
                    imageInfo.getWidth(),
                    imageInfo.getHeight(),
                    quality.getQuality(),
                    quality.isOfGoodEnoughQuality(),
                    quality.isOfFullQuality()));
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            Log.d(TAG, "Intermediate image received");
        }

        // A failed load is only logged; the hierarchy shows the failure placeholder and the save
        // button's visibility is left unchanged.
        @Override
        public void onFailure(String id, Throwable throwable) {
            Log.e(TAG, "Error loading " + id, throwable);
        }
    };
}
