/*
 * Fixed-size byte grid with x,y accessors and a text dump, where each row is its own array.
 */
package app.qrcode.matrix;

/**
 * Grid of bytes indexed bytes[y][x], width wide and height high. Cells hold 0, 1 or any other byte.
 */
public final class ByteMatrix {


  public final byte[][] bytes;

  public final int width;
  public final int height;


  public ByteMatrix(int width, int height) {
      // Rows come first, so the array is allocated height by width, and the accessors swap x and y
      // into bytes[y][x].
      bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }


  public byte get(int x, int y) {
    // No bounds check of its own; an x or y outside the grid throws
    // ArrayIndexOutOfBoundsException.
    return bytes[y][x];
  }

  public void set(int x, int y, int value) {
    // The int is narrowed to a byte; for example, 257 is stored as 1 and 255 as -1.
    bytes[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    bytes[y][x] = value ? (byte) 1 : 0;
  }


  @Override
  public String toString() {

    // Two characters per cell plus two spare. Each row also adds a newline, so this is only a
    // sizing hint that the builder grows past when the height exceeds 2.
    StringBuilder result = new StringBuilder(2 * width * height + 2);

    for (int y = 0; y < height; y++) {
      byte[] bitsY = bytes[y];
      for (int x = 0; x < width; x++) {

          switch (bitsY[x]) {
              case 0:
                  result.append(" 0");
                  break;
              case 1:
                  result.append(" 1");
                  break;
              // Any value other than 0 or 1 prints as two spaces, for example the -1 left by
              // set(x, y, 255).
              default:
                  result.append("  ");
                  break;
          }

      }
      result.append('\n');
    }

    return result.toString();
  }

}
