/*
 * Glide module that sends image URL loading through an OkHttp client and offers two static checks
 * for whether a loaded bitmap or drawable is bigger than one pixel on each side; the checks are
 * separate from registration.
 */
package im.crisp.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;

@GlideModule
public class CrispGlideModule extends AppGlideModule {

    /**
     * Needs both sides above one pixel, so a 1x200 bitmap returns false.
     */
    public static boolean isUsableBitmap(Bitmap bitmap) {
        return bitmap.getHeight() > 1 && bitmap.getWidth() > 1;
    }

    public static boolean isUsableDrawable(Drawable drawable) {

        // Any GifDrawable counts as unusable whatever its size; other drawables need both
        // intrinsic sides above one pixel.
        final boolean isNotGif = !(drawable instanceof GifDrawable);
        // Drawables with no intrinsic size report -1 and so also fail.
        return isNotGif && drawable.getIntrinsicHeight() > 1 && drawable.getIntrinsicWidth() > 1;

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load image URLs through an HTTP client with a shared connection pool
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Keeps at most 100 idle connections, each evicted after 3 idle seconds.
        builder.connectionPool(new ConnectionPool(100, 3, TimeUnit.SECONDS));
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(builder.build());
        // Replacing rather than appending removes Glide's earlier GlideUrl-to-InputStream loaders,
        // so URL loads go through this client.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
