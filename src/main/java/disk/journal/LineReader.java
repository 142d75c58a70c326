/*
 * Reads lines from a file stream through an 8192-byte buffer, using the charset held by
 * AppComponent. Each readLine returns the text up to the next LF, drops a CR directly before it,
 * and leaves pos just past the LF so the next call continues there. Reads and close both lock on
 * the input stream. Close nulls the buffer, and later calls treat that as closed.
 */
package disk.journal;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public int end;
    public final InputStream inputStream;
    public int pos;

    public LineReader(FileInputStream fileInputStream) {
        Charset charset = AppComponent.charset;
        if (!charset.equals(charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = fileInputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            byte[] bytes = this.buf;
            if (bytes == null) {
                throw new IOException("LineReader is closed");
            }
            // pos at or past end means nothing is buffered, so a fill is needed before scanning;
            // end of stream here throws EOFException.
            if (this.pos >= this.end) {
                int length = bytes.length;
                int count = this.inputStream.read(bytes, 0, length);
                if (count == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = count;
            }
            for (int index = this.pos; index != this.end; index++) {
                byte[] current = this.buf;
                if (current[index] == 10) {
                    int start = this.pos;
                    int lineEnd = index;
                    // A CR is stripped only when the line has at least one byte in this buffer.
                    // For example, bytes ab CR LF cd return ab and set pos to 4.
                    if (index != start) {
                        int previous = index - 1;
                        if (current[previous] == 13) {
                            lineEnd = previous;
                        }
                    }
                    String str = new String(current, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return str;
                }
            }
            // the line continues past the buffered data: collect it across refills
            LineOutputBuffer outputBuffer = new LineOutputBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                byte[] pending = this.buf;
                int start = this.pos;
                outputBuffer.write(pending, start, this.end - start);
                // Setting end to -1 before the refill means that if read throws, the next call
                // sees pos past end and refills rather than returning bytes already copied.
                this.end = -1;
                byte[] refill = this.buf;
                int length = refill.length;
                int count = this.inputStream.read(refill, 0, length);
                // Stream end inside an unterminated line throws EOFException, and the partial line
                // is lost.
                if (count == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = count;
                for (int index = 0; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        int lineStart = this.pos;
                        if (index != lineStart) {
                            outputBuffer.write(this.buf, lineStart, index - lineStart);
                        }
                        this.pos = index + 1;
                        // A CR that ended the previous chunk is still removed, because
                        // LineOutputBuffer.toString drops a trailing CR.
                        return outputBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
