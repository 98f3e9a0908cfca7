/*
 * Static helpers: launch the camera to write a photo into a file named by the current time, find
 * the Activity behind a Context, build round text avatars 42dp wide, join an address from a Baidu
 * location, convert integers to Chinese numerals and copy an object's declared fields into a map.
 * numberToChinese splits the number into four-digit sections from the lowest up and converts each
 * with sectionTOChinese, taking characters from Tool's digit and unit tables.
 */
package com.valtefen.zztx.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.drawable.CustomerAvatarDrawable;
import com.android.common.util.AppDataFile;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 工具类
 */
public final class AppUtil {

    private static final String TAG = "AppUtils";

    /**
     * Formats a millisecond count into a file name, for example 1000 becomes "1000.jpg".
     */
    private static final String FORMAT_IMAGE_NAME = "%1$d.jpg";

    private static Intent newCameraIntent(Context context, File imageFile) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = FileProvider.getUriForFile(context,
                    context.getString(R.string.authorities_file_provider),
                    imageFile);
        } else {
            fileUri = Uri.fromFile(imageFile);
        }
        // EXTRA_OUTPUT makes the camera write the full-size photo to this URI instead of returning
        // a thumbnail.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        return captureIntent;
    }

    /**
     * 启动系统相机进行拍照
     *
     * @param activity    承载当前Activity
     * @param requestCode 响应码
     * @return 成功返回对应文件的保存路径, 失败返回{@code null}
     */
    @Nullable
    public static String startCameraActivity(@NonNull Activity activity, int requestCode) {
        try {
            File file = new File(AppDataFile.getPatrolPictureFile(),
                    String.format(Locale.getDefault(), FORMAT_IMAGE_NAME, System.currentTimeMillis()));
            Intent cameraIntent = newCameraIntent(activity, file);
            activity.startActivityForResult(cameraIntent, requestCode);
            // The path is returned as soon as the camera is launched, before any photo exists, so
            // the caller keeps it to read the file in its result callback.
            return file.getAbsolutePath();
        } catch (Exception e) {
            ToastUtil.showShortToast(activity.getApplicationContext(), "没有合适的相机应用程序");
            Log.w(TAG, "没有合适的相机应用程序", e);
            return null;
        }
    }

    /**
     * 启动系统相机进行拍照
     *
     * @param fragment    承载当前Fragment
     * @param requestCode 响应码
     * @return 成功返回对应文件的保存路径, 失败返回{@code null}
     */
    @Nullable
    public static String startCameraActivity(@NonNull Fragment fragment, int requestCode) {
        try {
            File file = new File(AppDataFile.getPatrolPictureFile(),
                    String.format(Locale.getDefault(), FORMAT_IMAGE_NAME, System.currentTimeMillis()));
            Intent cameraIntent = newCameraIntent(fragment.getContext(), file);
            fragment.startActivityForResult(cameraIntent, requestCode);
            // Same flow as the Activity version, but the result comes back to the fragment's
            // onActivityResult.
            return file.getAbsolutePath();
        } catch (Exception e) {
            ToastUtil.showShortToast(fragment.getContext(), "没有合适的相机应用程序");
            Log.w(TAG, "没有合适的相机应用程序", e);
            return null;
        }
    }

    @Nullable
    public static <T extends Activity> T getActivity(Context context) {
        if (context instanceof Activity) {
            return (T) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (T) baseContext;
            }
        }
        return null;
    }

    // 根据客户阶段生成带文字的圆形头像
    public static Drawable getCustomerAvatar(Context context, int customerState) {
        CustomerAvatarDrawable customerAvatarDrawable = new CustomerAvatarDrawable(context);
        // Converts 42dp to pixels, truncated to an int; at a density of 3.0 this gives 126 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
        customerAvatarDrawable.setBounds(0, 0, size, size);
        // States 0 to 4 map to the labelled stages. Any other value gets the "资源" label.
        switch (customerState) {
            case 0:
                // 意向
                customerAvatarDrawable.setText("意向");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#99ccb2"));
                break;
            case 1:
                // 设计
                customerAvatarDrawable.setText("设计");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#d498af"));
                break;
            case 2:
                // 施工
                customerAvatarDrawable.setText("施工");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#e0b070"));
                break;
            case 3:
                // 完工
                customerAvatarDrawable.setText("完工");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#99b2cc"));
                break;
            case 4:
                // 公海
                customerAvatarDrawable.setText("公海");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#999999"));
                break;
            default:
                // 资源
                customerAvatarDrawable.setText("资源");
                customerAvatarDrawable.setBackgroundColor(Color.parseColor("#999999"));
                break;
        }
        return customerAvatarDrawable;
    }


    // 圆形头像
    public static Drawable getCycleColorfulAvatarWithText(Context context, int bgColor, String text) {
        CustomerAvatarDrawable customerAvatarDrawable = new CustomerAvatarDrawable(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
        customerAvatarDrawable.setBounds(0, 0, size, size);
        customerAvatarDrawable.setText(text);
        customerAvatarDrawable.setBackgroundColor(bgColor);
        return customerAvatarDrawable;
    }

    /**
     * 判断 {@link Adapter} 是否为 null 或者 中无数据
     *
     * @param adapter Adapter
     * @return 如果 adapter == null 或者 {@link Adapter#isEmpty()}==true 则返回true, 否则返回false
     */
    public static boolean isAdapterNullOrEmpty(Adapter adapter) {
        return adapter == null || adapter.isEmpty();
    }


    /**
     * 根据 {@link BDLocation} 对象获取完整地址
     *
     * @param location {@link BDLocation} 对象
     * @return 如果可以获取到POI信息则拼接完整地址(包括省市区以及POI信息),否则返回详细地址字符串
     */
    public static String getFullAddress(BDLocation location) {
        // 位置信息处理
        List<Poi> poi = location.getPoiList();
        // A null or empty POI list falls back to the location's plain address string.
        if (poi == null || poi.size() == 0) {
            return location.getAddrStr();
        }
        // Uses only the first POI, joining province, city, district and POI name with no
        // separators.
        return location.getProvince() + location.getCity() + location.getDistrict() + poi.get(0).getName();
    }


    /**
     * 阿拉伯数字转换成中文数字
     *
     * @param number 需要转换的数字
     * @return 数字的中文表示
     */
    public static String numberToChinese(int number) {
        // Zero is handled up front because the loop below would not run and would return an empty
        // string; negative numbers skip the loop and do return an empty string.
        if (number == 0)
            return "零";
        StringBuilder result = new StringBuilder();
        boolean needZero = false;
        int unitPos = 0;
        while (number > 0) {
            // Example 10005: the first section 5 becomes chnNumChar[5] + chnUnitChar[0] +
            // chnUnitSection[0] and sets needZero; the next section 1 becomes chnNumChar[1] +
            // chnUnitChar[0] + chnUnitSection[1], and chnNumChar[0] sits between the two sections.
            int section = number % 10000;
            // 上一段小于一千时需要补零
            if (needZero) {
                // The zero goes at the front of what is built so far, so it lands between the
                // lower section and the higher one inserted next.
                result.insert(0, Tool.chnNumChar[0]);
            }
            String sectionToChinese = sectionTOChinese(section, "");
            // 如果这一段不是4个零,则加上相对应的单位
            sectionToChinese += section != 0 ? Tool.chnUnitSection[unitPos]
                    : Tool.chnUnitSection[0];
            // 加在上一次循环的字符串之前
            result.insert(0, sectionToChinese);
            // 当这一段大于零且小于一千时,在下一个循环插入一个‘零’
            needZero = section < 1000 && section > 0;
            number /= 10000;
            // unitPos indexes chnUnitSection, one step per four-digit section.
            unitPos++;
        }
        return result.toString();
    }

    /**
     * Walks the digits from lowest to highest and puts each nonzero digit with
     * chnUnitChar[unitPos] in front; a run of zeros adds one chnNumChar[0], and trailing zeros add
     * nothing because zero starts true. Example 1020: chnNumChar[1] chnUnitChar[3], chnNumChar[0],
     * chnNumChar[2] chnUnitChar[1].
     */
    public static String sectionTOChinese(int number, String result) {
        int unitPos = 0;
        boolean zero = true;
        while (number > 0) {
            int v = number % 10;
            if (v == 0) {
                if (!zero) {
                    zero = true;
                    result = Tool.chnNumChar[0] + result;
                }
            } else {
                zero = false;
                String sectionToChinese = Tool.chnNumChar[v];
                sectionToChinese += Tool.chnUnitChar[unitPos];
                result = sectionToChinese + result;
            }
            unitPos++;
            number /= 10;
        }
        return result;
    }

    /**
     * Reads only fields declared on the object's own class, static ones included but not inherited
     * ones; each field's accessible flag is put back afterwards, and a field that fails is printed
     * and left out of the map.
     */
    public static Map<String, Object> entityToMap(Object object) {
        Map map = new HashMap();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field f : fields) {
            try {
                boolean keyAccess = f.isAccessible();
                f.setAccessible(true);

                Object o = f.get(object);
                map.put(f.getName(), o);

                f.setAccessible(keyAccess);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return map;
    }
}
