package listener;

/**
 * Callback interface of the home screen.
 */
public interface HomeCallback {
}
