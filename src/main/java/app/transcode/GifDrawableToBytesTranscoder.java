/*
 * Extracts the encoded bytes behind an animated GIF drawable by taking the data buffer from its
 * loader's decoder and returning them as a byte array resource. The backing array is returned
 * directly only when it exactly spans the buffer; otherwise the bytes are copied into a new array.
 */
package app.transcode;

import app.buffer.BufferHelper;
import app.bytes.ByteArrayResource;
import app.gif.AnimatedGifDrawable;
import app.options.Options;

import com.bumptech.glide.load.engine.s_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class GifDrawableToBytesTranscoder implements ResourceTranscoder<AnimatedGifDrawable, byte[]> {
    @Override
    public s_2<byte[]> transcode(s_2<AnimatedGifDrawable> input, Options options) {
        AnimatedGifDrawable gifData = input.get();
        ByteBuffer buffer = gifData.state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = BufferHelper.bufferRef;
        BufferHelper.ArrayView arrayView;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            // The view records the backing array, its offset and the buffer's limit, which the
            // check below compares against the array length.
            arrayView = new BufferHelper.ArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            arrayView = null;
        }
        byte[] data;
        // Use the backing array directly only when it spans exactly the buffer's contents
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            data = buffer.array();
        } else {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            // The copy reads from index 0 up to the limit, whatever the buffer's current position;
            // a limit of 512 gives a 512-byte array.
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new ByteArrayResource(data);
    }
}
