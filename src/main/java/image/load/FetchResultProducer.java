/*
 * Produces an image fetch result straight from an in-memory object, with DataSource.MEMORY on
 * every path. A Bitmap is wrapped in a BitmapDrawable. A ByteBuffer is copied into a BufferSink
 * and offered as a stream source. A Drawable is passed on, and is rasterized first when it is a
 * vector or callback drawable. Every path returns directly without suspending.
 */
package image.load;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.context.DrawableUtils;
import app.image.ImageOptions;
import app.ui.DataSource;
import app.ui.StreamSource;
import app.ui.ViewFactory;
import app.util.Bitmaps;
import buffer.BufferSink;
import coroutine.Continuation2;
import ui.drawable.callback.CallbackDrawable;

import java.nio.ByteBuffer;

public final class FetchResultProducer implements Fetcher {
    public final Object data;
    public final ImageOptions options;
    public final int type;

    public FetchResultProducer(Object data, ImageOptions options, int type) {
        this.type = type;
        this.data = data;
        this.options = options;
    }

    // type 0: Bitmap, type 1: ByteBuffer, otherwise: Drawable
    @Override
    public final Object fetch(Continuation2 continuation) {
        boolean converted = true;
        ImageOptions imageOptions = this.options;
        Object source = this.data;
        // The data cast follows type, so a mismatched object throws ClassCastException.
        switch (this.type) {
            case 0: {
                Resources resources = imageOptions.context.getResources();
                return new DrawableResult(new BitmapDrawable(resources, (Bitmap) source), false, DataSource.MEMORY);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                BufferSink bufferSink;
                try {
                    bufferSink = new BufferSink();
                    bufferSink.write(byteBuffer);
                } finally {
                    // The position is reset even when the write fails, so the caller's buffer
                    // reads from the start again.
                    byteBuffer.position(0);
                }
                StreamSource streamSource = new StreamSource(bufferSink, new ViewFactory(imageOptions.context, 1), null);
                return new StreamResult(streamSource, null, DataSource.MEMORY);
            }
            default: {
                Bitmap.Config[] configs = Bitmaps.CONFIGS;
                Drawable drawable = (Drawable) source;
                // Only VectorDrawable and CallbackDrawable are rasterized, using the options'
                // config, size, scale and inexact setting. A BitmapDrawable, for example, is
                // returned unchanged with the flag false.
                if (!(drawable instanceof VectorDrawable) && !(drawable instanceof CallbackDrawable)) {
                    converted = false;
                }
                if (converted) {
                    Bitmap bitmap = DrawableUtils.drawableToBitmap(drawable, imageOptions.config, imageOptions.size, imageOptions.scale, imageOptions.allowInexact);
                    Resources resources = imageOptions.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                // converted tells the result whether the drawable was rebuilt from a bitmap here.
                return new DrawableResult(drawable, converted, DataSource.MEMORY);
            }
        }
    }
}
