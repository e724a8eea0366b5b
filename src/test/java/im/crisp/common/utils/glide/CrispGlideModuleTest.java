/*
 * Robolectric tests for CrispGlideModule's static checks and for the app's Glide setup. The shared
 * 2x2 ARGB_8888 bitmap is the accepted baseline, and its config is reused to build the thin cases.
 */
package im.crisp.common.utils.glide;

import static im.crisp.common.utils.glide.CrispGlideModule.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CrispGlideModuleTest extends Assert {

    Bitmap two = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

    @Test
    public void loadsUrlsThroughOkHttp() {
        // Only index 0 is checked, so the OkHttp loader must be the first loader registered for
        // GlideUrl models.
        assertTrue(Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getModelLoaders(new GlideUrl("http://x")).get(0) instanceof OkHttpUrlLoader);
    }

    @Test
    public void rejectsThinBitmaps() {
        assertTrue(isUsableBitmap(two));
        // Dimensions of 2x1 and 1x2 are tested separately, so a width of 1 and a height of 1 are
        // each rejected alone.
        assertFalse(isUsableBitmap(Bitmap.createBitmap(2, 1, two.getConfig())));
        assertFalse(isUsableBitmap(Bitmap.createBitmap(1, 2, two.getConfig())));
    }

    @Test
    public void rejectsUnsizedDrawables() {
        assertTrue(isUsableDrawable(new BitmapDrawable(null, two)));
        // A ColorDrawable reports an intrinsic size of -1.
        assertFalse(isUsableDrawable(new ColorDrawable()));
    }

    @Test
    public void rejectsGifs() {
        Context context = RuntimeEnvironment.getApplication();
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(Glide.get(context).getBitmapPool()));
        // The GIF has a 2x2 size and a 2x2 first frame, so it is rejected for being a GIF, not for
        // its size.
        assertFalse(isUsableDrawable(new GifDrawable(context, decoder, UnitTransformation.get(), 2, 2, two)));
    }
}
