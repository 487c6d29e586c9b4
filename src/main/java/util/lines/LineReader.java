package util.lines;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads data from an underlying input stream line by line.
 *
 * <p>The stream is read in chunks into one reusable byte buffer, which is then scanned for line
 * endings.
 */
public final class LineReader implements Closeable {
  public final InputStream stream;

  public final Charset charset;

  public byte[] buffer;
  public int pos;
  public int end;

  /**
   * Only Charsets.DEFAULT_CHARSET is accepted; a null charset throws NullPointerException, and any
   * other charset throws IllegalArgumentException.
   */
  public LineReader(FileInputStream stream, Charset charset) {
    if (charset == null) {
      throw new NullPointerException();
    }
    if (!charset.equals(Charsets.DEFAULT_CHARSET)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.stream = stream;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  public final String readLine() throws IOException {
    // Reads and close lock the same stream object, so close cannot null the buffer in the middle
    // of a scan.
    synchronized (stream) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }

      if (pos >= end) {
        // nothing left in the buffer, fill it again
        int read = stream.read(buffer, 0, buffer.length);
        if (read == -1) {
          throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
      }

      for (int i = pos; i != end; i++) {
        if (buffer[i] == '\n') {
          // newline is found. read the slice of the buffer, create a line and
          // return it
          int cr = i != pos && buffer[i - 1] == '\r' ? i - 1 : i;
          String line = new String(buffer, pos, cr - pos, charset.name());
          pos = i + 1;
          return line;
        }
      }

      // if we arrived here, the buffer holds no newline, only a partial or
      // absent line
      LineAccumulator accumulator = new LineAccumulator(this, (end - pos) + 80 /* bit of space */);

      // Each pass copies everything not yet scanned. After the first pass that is the whole
      // refilled buffer, which held no newline.
      while (true) {
        accumulator.write(buffer, pos, end - pos);
        // mark the line as unterminated in case the read below throws
        end = -1;
        int read = stream.read(buffer, 0, buffer.length);
        if (read == -1) {
          throw new EOFException();
        }
        pos = 0;
        end = read;
        for (int i = 0; i != end; i++) {
          if (buffer[i] == '\n') {
            // newline is found. read the slice of the buffer, create a line and
            // return it
            if (i != pos) {
              // if we have data before the newline, append it
              accumulator.write(buffer, pos, i - pos);
            }
            // mark the data already copied to a line string as read
            pos = i + 1;
            // Bytes after the newline stay between pos and end for the next call.
            return accumulator.toString();
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (stream) {
      if (buffer != null) {
        // The buffer is nulled first, so the reader counts as closed even if stream.close throws,
        // and a second close does nothing.
        this.buffer = null;
        stream.close();
      }
    }
  }

}
