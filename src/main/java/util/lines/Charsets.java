package util.lines;

import java.nio.charset.Charset;

/**
 * The one charset LineReader accepts.
 */
final class Charsets {
  static final Charset DEFAULT_CHARSET = Charset.forName("US-ASCII");

  private Charsets() {
  }
}
