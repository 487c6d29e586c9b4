package util.lines;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects the bytes of a line longer than the reader's buffer; toString drops a trailing '\r'
 * and decodes with the reader's charset.
 */
final class LineAccumulator extends ByteArrayOutputStream {
  private final LineReader reader;

  LineAccumulator(LineReader reader, int size) {
    super(size);
    this.reader = reader;
  }

  @Override
  public String toString() {
    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
    try {
      return new String(buf, 0, length, reader.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
