package controllers;

/** Holds the object that a user of the holder works on. */
public final class UserHolder {

    public final Object target;

    public UserHolder(Object target) {
        this.target = target;
    }
}
