/*
 * Fills GongdiNearbyActivity's five annotated view fields by id under a root view and sets them to
 * null again on unbind.
 */
package com.valtefen.zztx.ui.gongdi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtefen.zztx.R;
import com.valtefen.zztx.widget.LoadingView;
import com.baidu.mapapi.map.TextureMapView;

public class GongdiNearbyActivity_ViewBinding implements Unbinder {
    private GongdiNearbyActivity target;

    public GongdiNearbyActivity_ViewBinding(GongdiNearbyActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    public GongdiNearbyActivity_ViewBinding(GongdiNearbyActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the view is missing or has
        // another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.bd_map_view, "field 'mapView'", TextureMapView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        GongdiNearbyActivity target = this.target;
        // A second unbind throws; target is cleared before the fields, so bindings are released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapView = null;
        target.loadingView = null;
        target.recyclerView = null;
        target.etSearch = null;
        target.btnSearch = null;
    }
}
