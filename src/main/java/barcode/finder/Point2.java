/*
 * Immutable integer point with value equality on x and y. hashCode XORs them, so (1,2) and (2,1)
 * share hash 3. toString prints x(y).
 */
package barcode.finder;

public class Point2 {
    public final int x;

    public final int y;

    public final String toString() {
        return this.x + "(" + this.y + ')';
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Point2))
            return false;
        Point2 point = (Point2)other;
        return this.x == point.x && this.y == point.y;
    }

    public final int hashCode() {
        return this.x ^ this.y;
    }
}
