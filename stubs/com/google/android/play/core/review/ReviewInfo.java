// Stand-in for the Play Core review library (not served here): the token for one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
