// Stand-in for Play services' Task, under the code's shrunk name d.d.b.b.l.i; not the real Play
// services SDK. The working task is e0.
package d.d.b.b.l;

public abstract class i<T> {
}
