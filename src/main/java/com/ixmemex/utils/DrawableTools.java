/*
 * Loads drawables by resource id through a chain of loaders, each tried when the one before it
 * returned null or threw. It also tints drawables and turns drawables into bitmaps. Failures are
 * reported to Crashlytics instead of being thrown, so callers must handle a null result. The
 * shared bitmap format is used both for decoding resources and for rendering drawables into new
 * bitmaps.
 */
package com.ixmemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixmemex.R;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class DrawableTools {
    /**
     * ARGB_4444 below Android O uses half the memory per pixel, at lower colour precision.
     */
    static public Bitmap.Config format =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444;

    /**
     * Returns null for null input. Otherwise it tints a separate copy: any existing colour filter
     * is replaced with SRC_IN, which keeps the source's alpha shape and paints every visible pixel
     * in the single given colour.
     */
    public static Drawable createTintedDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // Drawables from the same resource share their state. Mutating the new instance keeps the
        // colour filter from spreading to every other use of that resource.
        Drawable tintDrawable = drawable.getConstantState().newDrawable().mutate();
        DrawableCompat.clearColorFilter(tintDrawable);
        tintDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tintDrawable;
    }

    public static Drawable getTintedDrawable(Context ctx, @DrawableRes int iconResourceId,
                                             @ColorRes int colorResourceId) {
        // The colour resource is resolved to an ARGB value here; if the icon cannot be loaded, the
        // result is null.
        return createTintedDrawable(getDrawable(ctx, iconResourceId),
                ContextCompat.getColor(ctx, colorResourceId));
    }

    public static Drawable getDrawable(Context ctx, int resourceId) {
        // Tries the support library first, then ContextCompat, then VectorDrawableCompat with the
        // context theme, then ImageDecoder on Android P and finally plain bitmap decoding.
        // If all of them fail null is returned.
        Drawable drawable = null;
        try {
            drawable = AppCompatResources.getDrawable(ctx, resourceId);
        } catch (Exception ignore) {
            FirebaseCrashlytics.getInstance().recordException(ignore);
        }
        if (drawable == null) {
            try {
                drawable = ContextCompat.getDrawable(ctx, resourceId);
            } catch (Exception ignore) {
                FirebaseCrashlytics.getInstance().recordException(ignore);
            }
        }

        if (drawable == null) {
            try {
                int theme = 0;
                // Looks up the context's theme id by reflection. If the lookup fails or yields 0,
                // the app theme is used instead, so theme attributes inside a vector can still
                // resolve.
                try {
                    Method method = Context.class.getMethod("getThemeResId");
                    method.setAccessible(true);
                    theme = (Integer) method.invoke(ctx);
                } catch (Exception te) {
                    FirebaseCrashlytics.getInstance().recordException(te);
                }

                if (theme == 0) {
                    theme = R.style.AppTheme;
                }

                drawable = VectorDrawableCompat.create(ctx.getResources(), resourceId,
                        new ContextThemeWrapper(ctx, theme).getTheme());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // ImageDecoder only exists from Android P on, so this step is skipped on older devices.
        if (drawable == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            drawable = getDrawableAndroidP(ctx, resourceId);

        Drawable result = null;
        if (drawable == null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = format;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    options.outConfig = format;
                }
                Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), resourceId, options);
                result = new BitmapDrawable(bmp);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } else {
            result = drawable;
        }

        return result;
    }

    /**
     * For a bitmap drawable that has a bitmap, returns that bitmap itself rather than a copy. Any
     * other drawable is rendered into a new bitmap at its intrinsic size. The drawable must not be
     * null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain colour drawables, report -1, and
        // createBitmap rejects sizes below 1. A 1x1 bitmap is used instead, and the drawable is
        // stretched over that single pixel.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, format);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), format);
        }

        Canvas canvas = new Canvas(bitmap);
        // The new bounds stay set on the drawable after this call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    protected static Bitmap getBitmapAndroidP(byte[] file) {
        Bitmap result = null;
        try {
            ImageDecoder.Source src = ImageDecoder.createSource(ByteBuffer.wrap(file));
            result = ImageDecoder.decodeBitmap(src, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                    // The software allocator keeps pixels in ordinary memory. By default
                    // ImageDecoder may return hardware bitmaps, which cannot be drawn into a
                    // software Canvas or have their pixels read.
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
            });

            if (result != null) {
                int height = result.getHeight();
                int width = result.getWidth();
                if (height <= 0 || width <= 0) {
                    throw new RuntimeException("Wrong icons sizes ");
                }
            }
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
            result = null;
        }

        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    protected static Drawable getDrawableAndroidP(Context ctx, int resourceId) {
        Drawable result = null;
        try {
            ImageDecoder.Source src = ImageDecoder.createSource(ctx.getResources(), resourceId);
            result = ImageDecoder.decodeDrawable(src, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
            });
        } catch (Throwable ignore) {
            FirebaseCrashlytics.getInstance().recordException(ignore);
        }

        return result;
    }
}
