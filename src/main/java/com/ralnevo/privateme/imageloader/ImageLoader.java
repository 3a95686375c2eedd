package com.ralnevo.privateme.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralnevo.privateme.PrivateApp;
import com.ralnevo.privateme.imageloader.core.SimpleImageLoadingListener;

/**
 * The app's image loader over Universal Image Loader, set up with the app context on first use.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
            instance.loader.init(ImageLoaderConfiguration.createDefault(PrivateApp.getAppContext()));
        }
        return instance;
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options,
            SimpleImageLoadingListener listener) {
        loader.displayImage(uri, view, options.options, listener);
    }

    public void loadImage(String uri, SimpleImageLoadingListener listener) {
        loader.loadImage(uri, listener);
    }

    public void cancelDisplayTask(ImageView view) {
        loader.cancelDisplayTask(view);
    }
}
