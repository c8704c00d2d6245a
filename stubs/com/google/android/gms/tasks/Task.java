// Stand-in for Play services' Task; not the real Play services SDK. The working task is
// d.d.b.b.l.e0.
package com.google.android.gms.tasks;

/**
 * This stub is empty, unlike Play services' Task, which declares many methods.
 */
public abstract class Task<T> {
}
