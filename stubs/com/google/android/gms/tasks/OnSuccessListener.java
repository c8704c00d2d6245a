// Stand-in for Play services' OnSuccessListener; not the real Play services SDK.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
