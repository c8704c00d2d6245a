// Stand-in for the Play Games leaderboards client, under the code's shrunk name d.d.b.b.i.h.i; not
// the real Play services SDK. It exists only once a player is signed in; a submitted score is kept
// in submittedScores (nothing is sent anywhere) so a test can read it.
package d.d.b.b.i.h;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.tasks.Task;

import d.d.b.b.l.e0;

public class i {
    /** The signed-in account the client acts for. */
    public final String account;
    /** Every score submitted, in order. */
    public final List<SubmittedScore> submittedScores = Collections.synchronizedList(new ArrayList<>());

    public i(String account) {
        this.account = account;
    }

    /** Runs a read call (method is the call's kind, 0 here); the result is a finished task. */
    public Task c(int method, b_2 call) {
        return e0.succeeded(call.call.run());
    }

    /** Submits a score to a leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        submittedScores.add(new SubmittedScore(leaderboardId, score));
        Log.i("Leaderboards", "Score " + score + " submitted to " + leaderboardId + " for " + account);
    }

    public static final class SubmittedScore {
        public final String leaderboardId;
        public final long score;

        SubmittedScore(String leaderboardId, long score) {
            this.leaderboardId = leaderboardId;
            this.score = score;
        }

        @Override
        public String toString() {
            return leaderboardId + "=" + score;
        }
    }
}
