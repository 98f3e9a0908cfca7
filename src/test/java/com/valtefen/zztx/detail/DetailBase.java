package com.valtefen.zztx.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.customer.CustomerTrackActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The customer-detail jobs' entry points as the program reaches them, and what their screens show. */
abstract class DetailBase extends AppTest {

    /** 客户跟踪 as admin. */
    static CustomerTrackActivity track() {
        return start(CustomerTrackActivity.class, mainItem("admin", "客户跟踪"));
    }

    /** The customer list of a tab (0 草稿箱 .. 4 售后跟单), shown and loaded. */
    static ListView tab(CustomerTrackActivity a, int tab) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(tab);
        ListView l = a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.list);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > l.getFooterViewsCount());
        return l;
    }

    /** The customer names of a list's rows. */
    static List<String> names(ListView l) {
        List<String> n = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++) n.add(((Customer) l.getAdapter().getItem(i)).getCustomerName());
        return n;
    }

    /** Presses a row's detail button and opens the detail screen it starts, its basic info loaded. */
    static CustomerDetailActivity detail(Activity host, ListView l, String name) {
        l.getAdapter().getView(names(l).indexOf(name), null, l).findViewById(R.id.btn_customer_detail).performClick();
        return loaded(start(CustomerDetailActivity.class, nextStarted(host)));
    }

    static CustomerDetailActivity loaded(CustomerDetailActivity d) {
        SwipeRefreshLayout r = d.findViewById(R.id.refresh_layout);
        waitFor(() -> text(d, R.id.tv_customer_name).length() > 0 || text(d, R.id.tv_response_message).length() > 0);
        waitFor(() -> !r.isRefreshing());
        return d;
    }

    /** The detail page at that tab, shown and loaded. */
    static View page(CustomerDetailActivity d, int tab) {
        ((ViewPager) d.findViewById(R.id.view_pager)).setCurrentItem(tab);
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(new String[]{"CustomerBasicInfoFragment", "ContractContainerFragment",
                    "ReceiptBillInfoFragment", "PaymentBillInfoFragment"}[tab])) return f.getView();
        throw new AssertionError("no page " + tab);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every shown text under a view, in order. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Waits until the view shows the text. */
    static void shows(View v, String text) {
        try {
            waitFor(() -> texts(v).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(v));
        }
    }

    /** The shown texts of a list row, scrolled to. */
    static String row(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return texts(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** A small JPEG picture in the app's cache. */
    static File jpeg(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** A GET on the stand-in server in the logged-in user's session. */
    String http(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + ":" + server.getAddress().getPort() + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", AppPreference.getAppPreference().getToken());
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
