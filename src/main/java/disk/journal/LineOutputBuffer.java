/*
 * Collects the bytes of a line that spans several LineReader buffer fills and turns them into a
 * string in the reader's charset.
 */
package disk.journal;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineOutputBuffer(LineReader lineReader, int size) {
        super(size);
        this.reader = lineReader;
    }

    // drops a trailing carriage return
    @Override
    public final String toString() {
        int length = this.count;
        if (length > 0 && this.buf[length - 1] == 13) {
            length--;
        }
        try {
            // The charset comes from a Charset object, so its name is expected to resolve, and a
            // failure is raised as AssertionError.
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
