// Stand-in for Play services' table of sign-in kinds, under the code's shrunk name d.d.b.b.b.a.d.h;
// not the real Play services SDK. Maps GoogleSignInClient.e() - 1 to the case LeaderboardsListener
// switches on: through Play services -> 2 (the plain sign-in intent), fallback -> 1 (the fallback intent).
package d.d.b.b.b.a.d;

public final class h {
    public static final int[] a = {2, 1};

    private h() {
    }
}
