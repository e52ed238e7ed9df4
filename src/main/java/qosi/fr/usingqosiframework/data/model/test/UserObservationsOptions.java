/*
 * Pairs two strings fixed at construction and stored unchecked, so either may be null. Because it
 * is Serializable, the pair can be passed whole as an Intent extra.
 */
package qosi.fr.usingqosiframework.data.model.test;

import java.io.Serializable;

/**
 * This class contains a user reference and a user comment
 */
public class UserObservationsOptions implements Serializable {

    private final String mUserReference, mUserComment;

    public UserObservationsOptions(String userReference, String userComment) {
        mUserReference = userReference;
        mUserComment = userComment;
    }

    public String getmUserReference() {
        return mUserReference;
    }

    public String getmUserComment() {
        return mUserComment;
    }
}
