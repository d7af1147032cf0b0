// Stand-in for the Play Core review library (not served here): no Play Store.
//
// requestReviewFlow completes successfully with a ReviewInfo; launchReviewFlow shows nothing and
// completes successfully. Both tasks are complete when returned, so a listener added to them is
// called at once, inside addOnCompleteListener.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new LocalReviewManager();
    }

    private static class LocalReviewManager implements ReviewManager {

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            return new CompletedTask<>(new ReviewInfo());
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            return new CompletedTask<>(null);
        }
    }

    private static class CompletedTask<T> extends Task<T> {

        private final T result;

        CompletedTask(T result) {
            this.result = result;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            listener.onComplete(this);
            return this;
        }

        /**
         * Always true, while a Play Core review task can fail, in which case getResult throws
         * instead of returning a value.
         */
        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }
    }
}
