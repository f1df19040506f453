/*
 * Holds two shared BaseBytes constants, each an anonymous CachedBytes whose createBytes supplies
 * its bytes; as BaseBytes they compare by content, and the private constructor keeps the holder
 * from being instantiated.
 */
package parcelable;

// Stands for closed data that cannot be had: the library's two built-in byte constants. They are
// left empty here; nothing of their content is copied.
final class BytesProvider {
    private BytesProvider() {
    }

    static final BaseBytes PRIMARY = new CachedBytes(new byte[0]) {
        @Override
        protected byte[] createBytes() {
            return new byte[0];
        }
    };

    static final BaseBytes SECONDARY = new CachedBytes(new byte[0]) {
        @Override
        protected byte[] createBytes() {
            return new byte[0];
        }
    };
}
