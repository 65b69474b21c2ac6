/*
 * Holds a detected pattern's module size, its center positions and two bounds on the same row y,
 * with the right bound first. Equality and hashing use only moduleSize, so infos whose centers or
 * bounds differ still count as equal.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;

public final class FinderPatternInfo {
    public final ResultPoint[] bounds;
    public final int moduleSize;
    public final int[] centers;

    public FinderPatternInfo(int moduleSize, int[] centers, int rightX, int leftX, int y) {
        this.moduleSize = moduleSize;
        this.centers = centers;
        this.bounds = new ResultPoint[]{new ResultPoint(rightX, (float) y), new ResultPoint(leftX, (float) y)};
    }


    public final boolean equals(Object other) {
        if (!(other instanceof FinderPatternInfo))
            return false;
        FinderPatternInfo info = (FinderPatternInfo) other;
        return this.moduleSize == info.moduleSize;
    }

    public final int hashCode() {
        return this.moduleSize;
    }
}
