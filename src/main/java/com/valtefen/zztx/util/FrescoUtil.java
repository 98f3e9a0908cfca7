/*
 * Wraps Fresco to load images into Drawee views through controllers built from an ImageRequest.
 * Variants cover a plain URI, a URI with decode-size limits, a resource id, a load that skips the
 * cache, and a zoomable view. Most variants pass the view's current controller to setOldController
 * so Fresco can reuse it. Every variant ends by setting the new controller on the view, which
 * starts the load.
 */
package com.valtefen.zztx.util;

import android.net.Uri;

import com.valtefen.zztx.widget.CircleProgressBarDrawable;
import com.valtefen.zztx.zoomable.DoubleTapZoomableController;
import com.valtefen.zztx.zoomable.ZoomableDraweeView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {


    public static void loadImage(Uri uri, DraweeView simpleDraweeView) {
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 不缓存的 传递监听
     */
    public static void loadNotCacheImage(Uri uri, DraweeView simpleDraweeView, ControllerListener<? super ImageInfo> controllerListener) {
        // Evicting the URI from the pipeline's caches first makes this load fetch the image again.
        // This variant does not reuse the old controller.
        ImagePipelineFactory.getInstance().getImagePipeline().evictFromCache(uri);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request);

        builder.setControllerListener(controllerListener);

        simpleDraweeView.setController(builder.build());
    }

    public static void loadImage(Uri uri, DraweeView simpleDraweeView, int maxWidth, int maxHeight) {
        // ResizeOptions downsamples the decode to at most maxWidth by maxHeight. FULL_FETCH as the
        // lowest level lets the request go all the way to the source when caches miss.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(maxWidth, maxHeight))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    public static void loadImageResourceId(int resourceId, DraweeView simpleDraweeView) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithResourceId(resourceId)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Same as the sized load above, plus a listener for load events.
     */
    public static void loadImage(Uri uri, DraweeView simpleDraweeView, ControllerListener<? super ImageInfo> controllerListener, int maxWidth, int maxHeight) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(maxWidth, maxHeight))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request);

        builder.setControllerListener(controllerListener);

        builder.setOldController(simpleDraweeView.getController());

        simpleDraweeView.setController(builder.build());
    }

    public static void loadLocalImage(Uri uri, DraweeView simpleDraweeView, int maxWidth, int maxHeight) {
        // No lowest request level is set here, so Fresco's default applies.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(maxWidth, maxHeight))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    public static void loadZoomableImage(Uri uri, ZoomableDraweeView simpleDraweeView, ControllerListener<ImageInfo> controllerListener) {
        // Decoding is capped at 1920 by 1920 for every zoomable image.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(1920, 1920))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        // A new double-tap controller, allowing up to 6x zoom, is attached on each call before the
        // image controller is set.
        DoubleTapZoomableController zoomableController = DoubleTapZoomableController.newInstance(simpleDraweeView.getContext());
        //设置双击时可以缩放到的最大倍数
        zoomableController.setMaxScaleFactor(6f);
        //启用双击缩放
        zoomableController.setEnabled(true);
        simpleDraweeView.setZoomableController(zoomableController);

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener);
        builder.setImageRequest(request);

        AbstractDraweeController draweeController = builder.build();

        //图片未缓存时显示加载进度
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
        if (resource == null || !resource.getFile().exists()) {
            simpleDraweeView.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
        }
        simpleDraweeView.setController(draweeController);
    }
}
