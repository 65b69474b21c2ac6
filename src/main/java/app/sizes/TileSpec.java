/*
 * Defines a fixed table of tile sizes, each with outer and inner dimensions and a layout of
 * repeated segments. The constructor derives cellCount from the layout, so every entry in SPECS
 * carries its total as soon as the table is built.
 */
package app.sizes;

public final class TileSpec {
    /**
     * cellCount is derived rather than passed in: it is the sum over all segments of (length +
     * margin) * repeat.
     */
    public final int id, width, height, innerWidth, innerHeight, cellCount;
    public final Layout2 layout;

    public TileSpec(final int id, final int width, final int height, final int innerWidth, final int innerHeight, final Layout2 layout) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.layout = layout;
        // layout must be non-null or construction throws. For example, spec 1 has margin 5 and one
        // segment of length 3 repeated once, giving (3 + 5) * 1 = 8; spec 15 has margin 42 and
        // Segment(2, 102), giving (102 + 42) * 2 = 288.
        final int margin = this.layout.margin;
        int cellCount = 0;
        for (final Segment segment : this.layout.segments) {
            cellCount += (segment.length + margin) * segment.repeat;
        }
        this.cellCount = cellCount;
    }

    @Override
    public final String toString() {
        // Only the id is printed, so two specs with the same id print identically.
        return String.valueOf(id);
    }

    public final static class Segment {
        public final int repeat;
        public final int length;

        /**
         * The arguments are repeat first, then length, so Segment(4, 92) means length 92 repeated
         * 4 times.
         */
        public Segment(int repeat, int length) {
            this.repeat = repeat;
            this.length = length;
        }
    }

    public final static class Layout2 {
        public final int margin;
        public final Segment[] segments;

        /**
         * The int argument, though named length, becomes the margin added to every segment.
         */
        public Layout2(int length, Segment segment) {
            margin = length;
            segments = new Segment[]{segment};
        }

        /**
         * The two-segment form always uses a margin of 62; for spec 24 that gives (156 + 62) * 8 +
         * (155 + 62) * 2 = 1744 + 434 = 2178.
         */
        public Layout2(Segment segment, Segment segment2) {
            margin = 62;
            segments = new Segment[]{segment, segment2};
        }
    }

    /**
     * Ids run 1 to 30 in array order, so SPECS[i].id equals i + 1; entries 1 to 24 have equal
     * width and height, and the rest do not.
     */
    public static final TileSpec[] SPECS = new TileSpec[]{
            /* Square Tiles */
            new TileSpec(1, 10, 10, 8, 8,new Layout2(5, new Segment(1, 3))),
            new TileSpec(2, 12, 12, 10, 10, new Layout2(7, new Segment(1, 5))),
            new TileSpec(3, 14, 14, 12, 12, new Layout2(10, new Segment(1, 8))),
            new TileSpec(4, 16, 16, 14, 14, new Layout2(12, new Segment(1, 12))),
            new TileSpec(5, 18, 18, 16, 16, new Layout2(14, new Segment(1, 18))),
            new TileSpec(6, 20, 20, 18, 18, new Layout2(18, new Segment(1, 22))),
            new TileSpec(7, 22, 22, 20, 20, new Layout2(20, new Segment(1, 30))),
            new TileSpec(8, 24, 24, 22, 22, new Layout2(24, new Segment(1, 36))),
            new TileSpec(9, 26, 26, 24, 24, new Layout2(28, new Segment(1, 44))),
            new TileSpec(10, 32, 32, 14, 14, new Layout2(36, new Segment(1, 62))),
            new TileSpec(11, 36, 36, 16, 16, new Layout2(42, new Segment(1, 86))),
            new TileSpec(12, 40, 40, 18, 18, new Layout2(48, new Segment(1, 114))),
            new TileSpec(13, 44, 44, 20, 20, new Layout2(56, new Segment(1, 144))),
            new TileSpec(14, 48, 48, 22, 22, new Layout2(68, new Segment(1, 174))),
            new TileSpec(15, 52, 52, 24, 24, new Layout2(42, new Segment(2, 102))),
            new TileSpec(16, 64, 64, 14, 14, new Layout2(56, new Segment(2, 140))),
            new TileSpec(17, 72, 72, 16, 16, new Layout2(36, new Segment(4, 92))),
            new TileSpec(18, 80, 80, 18, 18, new Layout2(48, new Segment(4, 114))),
            new TileSpec(19, 88, 88, 20, 20, new Layout2(56, new Segment(4, 144))),
            new TileSpec(20, 96, 96, 22, 22, new Layout2(68, new Segment(4, 174))),
            new TileSpec(21, 104, 104, 24, 24, new Layout2(56, new Segment(6, 136))),
            new TileSpec(22, 120, 120, 18, 18, new Layout2(68, new Segment(6, 175))),
            new TileSpec(23, 132, 132, 20, 20, new Layout2(62, new Segment(8, 163))),
            new TileSpec(24, 144, 144, 22, 22, new Layout2(new Segment(8, 156), new Segment(2, 155))),
            /* Rectangular Tiles */
            new TileSpec(25, 8, 18, 6, 16, new Layout2(7, new Segment(1, 5))),
            new TileSpec(26, 8, 32, 6, 14, new Layout2(11, new Segment(1, 10))),
            new TileSpec(27, 12, 26, 10, 24, new Layout2(14, new Segment(1, 16))),
            new TileSpec(28, 12, 36, 10, 16, new Layout2(18, new Segment(1, 22))),
            new TileSpec(29, 16, 36, 14, 16, new Layout2(24, new Segment(1, 32))),
            new TileSpec(30, 16, 48, 14, 22, new Layout2(28, new Segment(1, 49)))
    };
}
