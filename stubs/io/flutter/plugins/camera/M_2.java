/* Stand-in for a callback of the Flutter camera plugin (not served here). */
package io.flutter.plugins.camera;

/** Takes a result. */
public interface M_2 {

    void success(Object result);
}
