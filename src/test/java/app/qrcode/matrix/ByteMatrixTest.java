package app.qrcode.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The byte matrix: cells set by x and y on a grid wider than high, read back, and printed row by row. */
public class ByteMatrixTest {
    @Test
    public void setReadAndPrintCells() {
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.set(0, 0, true);
        matrix.set(1, 0, false);
        matrix.set(2, 0, 257); // narrowed to a byte: 1
        matrix.set(1, 1, 5);   // neither 0 nor 1: printed as blanks

        assertEquals(1, matrix.get(0, 0));
        assertEquals(1, matrix.get(2, 0));
        assertEquals(5, matrix.get(1, 1));
        assertEquals(0, matrix.get(2, 1));
        assertEquals(" 1 0 1\n 0   0\n", matrix.toString());
    }
}
