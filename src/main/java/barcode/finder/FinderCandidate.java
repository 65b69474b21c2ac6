/*
 * Integer grid point carrying its finder pattern info and a mutable hit counter.
 */
package barcode.finder;

public final class FinderCandidate extends Point2 {
    public final FinderPatternInfo info;

    public int hitCount;

    public FinderCandidate(int x, int y, FinderPatternInfo info) {
        super(x, y);

        this.info = info;
    }

}
