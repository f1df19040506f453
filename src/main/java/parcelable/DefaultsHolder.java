/*
 * Static array of BytesProvider.PRIMARY followed by BytesProvider.SECONDARY.
 */
package parcelable;

abstract class DefaultsHolder {
    static final BaseBytes[] providers = {BytesProvider.PRIMARY, BytesProvider.SECONDARY};
}
