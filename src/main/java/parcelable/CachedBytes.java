package parcelable;

import java.lang.ref.WeakReference;

// Creates the bytes lazily and keeps them only weakly so they can be rebuilt after collection
abstract class CachedBytes extends BaseBytes {
    private static final WeakReference EMPTY_REF = new WeakReference<>(null);
    private WeakReference cachedBytes = EMPTY_REF;
    protected abstract byte[] createBytes();

    CachedBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        byte[] bytes;
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = createBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
        }
        return bytes;
    }
}
