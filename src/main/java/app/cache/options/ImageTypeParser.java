/*
 * Contract for reading an image's type and orientation from either a stream or a ByteBuffer.
 */
package app.cache.options;

import blur.BlurAlgorithmAndroid;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {

  ImageType getType(InputStream is) throws IOException;

  ImageType getType(ByteBuffer buffer) throws IOException;

  /**
   * The BlurAlgorithmAndroid argument is passed under the name byteArrayPool; both orientation
   * methods return an int and may throw IOException.
   */
  int getOrientation(InputStream is, BlurAlgorithmAndroid byteArrayPool)
    throws IOException;

  int getOrientation(ByteBuffer buffer, BlurAlgorithmAndroid byteArrayPool)
    throws IOException;

}
