/* Stand-in for a class of the Flutter camera plugin (not served here): the owner of a camera. */
package io.flutter.plugins.camera;

/** Owns a camera. */
public final class c_2 {

    public final i_2 b;

    public c_2(i_2 b) {
        this.b = b;
    }
}
