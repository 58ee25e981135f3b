package g.e.c.n.c;

/**
 * Grid of bytes indexed a[y][x]; b is width, c is height. Cells hold 0, 1 or any other byte.
 */
public final class b {


  public final byte[][] a;

  public final int b;
  public final int c;


  /**
   * Rows are allocated per height, so every accessor takes x first but indexes row y first.
   */
  public b(int width, int height) {
      a = new byte[height][width];
    this.b = width;
    this.c = height;
  }


  /**
   * Out-of-range x or y throws ArrayIndexOutOfBoundsException; there is no bounds check here.
   */
  public byte a(int x, int y) {
    return a[y][x];
  }

  /**
   * The int is narrowed to a byte, so values outside -128..127 wrap.
   */
  public void b(int x, int y, int value) {
    a[y][x] = (byte) value;
  }

  public void c(int x, int y, boolean value) {
    a[y][x] = value ? (byte) 1 : 0;
  }


  @Override
  public String toString() {

    // Two chars per cell plus slack; a 3x2 grid reserves 14 chars.
    StringBuilder result = new StringBuilder(2 * b * c + 2);

    for (int y = 0; y < c; y++) {
      byte[] bitsY = a[y];
      for (int x = 0; x < b; x++) {

          switch (bitsY[x]) {
              case 0:
                  result.append(" 0");
                  break;
              case 1:
                  result.append(" 1");
                  break;
              // Any value other than 0 or 1 prints as two spaces, keeping columns aligned.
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
