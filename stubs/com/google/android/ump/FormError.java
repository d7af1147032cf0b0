// Stand-in for the Google User Messaging Platform SDK (not served here): a consent error.
package com.google.android.ump;

/**
 * Has only a message, while the SDK's FormError also carries an error code.
 */
public class FormError {

    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
