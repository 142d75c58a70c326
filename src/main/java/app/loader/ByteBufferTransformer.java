/*
 * Transforms a resource according to mode. Mode 0 returns the resource unchanged, and IDENTITY is
 * a shared instance of that mode. Any other mode takes the byte buffer out of the resource's
 * Payload and returns its bytes as a ByteArrayResource. It reuses the buffer's backing array or
 * copies the bytes into a new array.
 */
package app.loader;

import app.cache.options.Options;

import app.media.Container;
import app.media.Payload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.bytes.ByteArrayResource;

import app.arrays.ArrayView;

import app.buffers.BufferPool;

import app.resource.Resource;

public final class ByteBufferTransformer implements ResourceTransformer {
    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);

    public final int mode;

    public ByteBufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (this.mode) {
            case 0:
                return resource;
        }
        // Requires the resource to hold a Container whose state source is a Payload; any other
        // type throws ClassCastException.
        ByteBuffer buf = ((Payload) ((Container) resource.get()).state.source).decoder.data.asReadOnlyBuffer();
        AtomicReference pool = BufferPool.bufferRef;
        ArrayView view;
        if (!buf.isReadOnly() && buf.hasArray()) {
            byte[] array = buf.array();
            int arrayOffset = buf.arrayOffset();
            int limit = buf.limit();
            view = new ArrayView(arrayOffset, limit, array);
        } else {
            view = null;
        }
        byte[] bytes;
        // The backing array is reused only when it covers the whole buffer
        if (view != null && view.offset == 0 && view.limit == view.data.length) {
            // Shares the backing array itself rather than a copy, so the result sees later writes
            // to that array.
            bytes = buf.array();
        } else {
            // Copies from position 0 up to the limit, whatever the current position was. For
            // example, a limit of 10 gives a 10-byte array, and an empty buffer gives a
            // zero-length array.
            ByteBuffer copy = buf.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }

        return new ByteArrayResource(bytes);
    }
}
