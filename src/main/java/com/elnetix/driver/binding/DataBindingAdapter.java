package com.elnetix.driver.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.BindingAdapter;

import com.elnetix.driver.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static setters the binding classes call: fonts from the assets, images from a URL and dates
 * from epoch seconds.
 */
public class DataBindingAdapter {

    private static final String TAG = "DataBindingAdapter";

    /**
     * At most three downloads run at once. Further requests wait in the queue.
     */
    private static final ExecutorService IMAGE_LOADER = Executors.newFixedThreadPool(3);

    /**
     * Sets the typeface read from the asset path fontName (for example "fonts/x.ttf") on a
     * TextView (buttons and edit texts included) or a TextInputLayout.
     */
    @BindingAdapter("font")
    public static void setFont(View view, String fontName) {
        // Throws if no asset exists at that path. fontName must not be null.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), fontName);
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setTypeface(typeface);
        }
    }

    @BindingAdapter("srcUrl")
    public static void setSrcUrl(ImageView view, String url) {
        setSrcUrl(view, url, false);
    }

    /**
     * Shows the placeholder, then the image at url once it has been downloaded off the main
     * thread; circle crops it to a circle (profile photos). An empty url keeps the placeholder.
     * A row reused for another url before the download ends ignores the late image.
     */
    @BindingAdapter({"srcUrl", "circle"})
    public static void setSrcUrl(final ImageView view, final String url, final boolean circle) {
        // Records the latest url for this view, which the download checks before showing its
        // image.
        view.setTag(R.id.image_url, url);
        // The placeholder goes in first, so a reused row never keeps the previous url's image.
        view.setImageResource(R.drawable.image_placeholder);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        IMAGE_LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // A failed download keeps the placeholder and is not retried.
                if (bitmap == null) {
                    return;
                }
                // The view may only be changed on the main thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // A row since bound to another url ignores this late image.
                        if (url.equals(view.getTag(R.id.image_url))) {
                            showBitmap(view, bitmap, circle);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 keeps the placeholder.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not an image, and the placeholder
                // then stays.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "Image not loaded: " + url + " (" + e + ")");
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void showBitmap(ImageView view, Bitmap bitmap, boolean circle) {
        if (circle) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            drawable.setCircular(true);
            view.setImageDrawable(drawable);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Formats an epoch time in seconds with the pattern, in the device's zone; 0 (no time) shows
     * nothing.
     */
    @BindingAdapter({"date", "pattern"})
    public static void setDate(TextView view, long seconds, String pattern) {
        // Zero or negative counts as no time.
        if (seconds <= 0) {
            view.setText("");
            return;
        }
        // seconds is a long, so the product cannot overflow int: 90 s gives 90000 ms.
        view.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000)));
    }
}
