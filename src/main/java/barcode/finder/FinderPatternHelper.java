/*
 * Static helpers for judging bar and space run counts in a one-dimensional reader, plus
 * per-instance scratch arrays that none of the static helpers touch. stateWidths and stateHits are
 * sized to half of stateCounts, so four entries each.
 */
package barcode.finder;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternHelper extends OneDReader {
    public final int[] counts;
    public final int[] stateCounts;

    public final float[] errorScores;
    public final float[] bestScores;

    public final int[] stateWidths;
    public final int[] stateHits;

    public FinderPatternHelper() {
        this.counts = new int[4];
        this.stateCounts = new int[8];

        this.errorScores = new float[4];
        this.bestScores = new float[4];

        this.stateWidths = new int[stateCounts.length / 2];
        this.stateHits = new int[stateCounts.length / 2];
    }

    /**
     * Returns the first pattern in array order whose variance against counts is under 0.2, with a
     * per-element limit of 0.45, rather than the closest pattern; with no match it throws the
     * shared NotFoundException.
     */
    public static int findBestMatch(int[] counts, int[][] patterns) throws NotFoundException {
        for(int i = 0; i < patterns.length; i++) {
            if (OneDReader.patternMatchVariance(counts, patterns[i], 0.45F) < 0.2F) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Lowers the count with the smallest error, and strict comparison keeps the earliest index on
     * ties; incrementBest mirrors this for the largest error. errors must be at least as long as
     * counts.
     */
    public static void decrementBest(int[] counts, float[] errors) {
        float best = errors[0];
        int index = 0;

        for(int i = 1; i < counts.length; i++) {
            if (errors[i] < best) {
                best = errors[i];
                index = i;
            }
        }

        counts[index]--;
    }

    public static void incrementBest(int[] counts, float[] errors) {
        float best = errors[0];
        int index = 0;

        for (int i = 1; i < counts.length; i++) {
            if (errors[i] > best) {
                best = errors[i];
                index = i;
            }
        }

        counts[index]++;
    }

    /**
     * Example: counts 4,4,1,1 give a ratio of 8/10 = 0.8, inside the range, and max 4 < min 1 *
     * 10, so the group is valid. All-zero counts make the ratio NaN, which fails both comparisons.
     */
    public static boolean isValidPattern(int[] counts) {
        int sum = counts[0] + counts[1];
        float ratio = (float) sum / (float) (sum + counts[2] + counts[3]);

        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            // A zero run makes min * 10 zero, so any group containing one is rejected.
            if (max < min * 10) {
                return true;
            }
        }

        return false;
    }
}
