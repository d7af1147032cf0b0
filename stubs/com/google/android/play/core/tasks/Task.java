// Stand-in for the Play Core library (not served here): the result of a Play Core call.
// The review stand-in only makes tasks that are already complete.
package com.google.android.play.core.tasks;

/**
 * Has only these three members, while the Play Core Task also has success and failure listeners,
 * isComplete and getException.
 */
public abstract class Task<T> {

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
