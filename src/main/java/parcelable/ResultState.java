/*
 * Same mapping as ResultMode; for example a stored 2 yields 3, and a stored -5 yields 1.
 */
package parcelable;

// An enum kept as plain ints: fromValue gives the constant for a stored value, numbered from 1
// (value + 1, so ResultOptions subtracts 1 to store it); an unknown (negative) value gives the first.
final class ResultState {
    private ResultState() {
    }

    static int fromValue(int value) {
        return value >= 0 ? value + 1 : 1;
    }
}
