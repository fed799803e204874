package unnamed;

/**
 * Implemented by the start screen, which hands itself to StartHelper.
 */
public interface StartHelperCallback {
}
