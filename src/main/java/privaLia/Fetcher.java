/*
 * Turns the manager's url list into a candidate array ordered by how well each url did before, for
 * subclasses that open connections to them. start reads the urls the manager holds, so select must
 * set them first. For each url it sums the stored history into score and appends a new zero weight
 * entry, which a subclass can raise when that url wins. Subclasses fill in each candidate's
 * request and call checkDone from their failure callbacks.
 */
package privaLia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Fetcher {
    protected Candidate[] candidates;
    protected boolean done = false;
    final protected UrlManager manager;
    Candidate selected;

    Fetcher(UrlManager manager) {
        this.manager = manager;
    }

    abstract String getName();

    public void start() {
        String[] urls = manager.urls;
        List<Candidate> list= new ArrayList<Candidate>();

        for(String url : urls) {
            Candidate item = new Candidate();
            item.url = url;
            item.score = manager.totalWeight(url);
            item.weight = manager.newWeight(url);
            list.add(item);
        }

        // Higher accumulated score sorts first.
        Collections.sort(list, new Comparator() {
            public int compareCandidates(Candidate lhs, Candidate rhs) {
                // For example, scores 5 and 2 give 3, so the 5 goes first; equal scores keep their
                // input order because Collections.sort is stable.
                int result = lhs.score - rhs.score;
                if(result > 0){
                    return -1;
                }else if(result < 0){
                    return 1;
                }else{
                    return 0;
                }
            }

            public int compare(Object lhs, Object rhs) {
                return compareCandidates((Candidate) lhs, (Candidate) rhs);
            }
        });

        candidates = new Candidate[urls.length];
        list.toArray(candidates);
    }


    // Notifies the manager of failure once every candidate's request is in a failed state.
    protected void checkDone() {
        // Null slots and candidates with no request yet are never counted, so while any exist the
        // count stays below the length and no failure is reported.
        int failed = 0;
        for(int i = 0, n = candidates.length; i < n; ++i) {
            Candidate candidate = candidates[i];
            if(candidate != null) {
                if (candidate.request != null) {
                    if(candidate.request.getState() == Connection.State.LsCQk9y_calbero ||
                            candidate.request.getState() == Connection.State.L6TXRW1_calbero) {
                        failed ++;
                    }
                }
            }
        }
        if(failed == candidates.length) {
            manager.onFailure(this);
        }
    }

    class Candidate {
        String url;
        public int rank;
        public int index;
        Connection request;
        public UrlManager.Weight weight;
        public int score;
    }
}
