/*
 * Gives byte constants content equality: the hash is computed once from the constructor's bytes,
 * and equals compares hashes first, then the arrays returned by getBytes().
 */
package parcelable;

import java.util.Arrays;

// A byte constant compared by content. Only the hash of the given bytes is kept; subclasses
// hand out the bytes themselves through getBytes().
abstract class BaseBytes {
    private final int hash;

    BaseBytes(byte[] bytes) {
        this.hash = Arrays.hashCode(bytes);
    }

    abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // The hash test rejects most mismatches before getBytes() is called on either side.
        return obj instanceof BaseBytes && hash == ((BaseBytes) obj).hash
                && Arrays.equals(getBytes(), ((BaseBytes) obj).getBytes());
    }
}
