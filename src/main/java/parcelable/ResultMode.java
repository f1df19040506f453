/*
 * Maps a stored value to a constant numbered from 1; negative values give 1.
 */
package parcelable;

// An enum kept as plain ints, numbered like ResultState.
final class ResultMode {
    private ResultMode() {
    }

    static int fromValue(int value) {
        return value >= 0 ? value + 1 : 1;
    }
}
