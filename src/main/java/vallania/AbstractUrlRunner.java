/*
 * Builds, for one dispatcher run, an array of server entries ordered by their stored weight, and
 * tells the owning UrlDispatcher when every entry's connection has failed. start reads owner.urls,
 * asks the owner for each URL's summed past weight and for a fresh Weight slot, sorts highest
 * weight first and stores the result in entries. Subclasses then create connections on those
 * entries and call checkAllFailed from their callbacks. entries, winner and finished are state
 * shared with subclasses.
 */
package vallania;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import privaLia.Connection;

/**
 * Базовый класс для работы с несколькими серверами.
 */
public abstract class AbstractUrlRunner {

    public void start() {

        String[] urls = owner.urls;       // список серверов
        List<UrlEntry> list = new ArrayList<UrlEntry>();
        for (String url : urls) {
            // Запись для каждого сервера
            UrlEntry entry = new UrlEntry();
            entry.url = url;
            // Sum of the weights already stored for this URL; the new slot made on the next line
            // starts at 0, so it doesn't change this sum.
            entry.weight = owner.totalWeight(url);      // вес серера
            entry.weightHolder = owner.createWeight(url);
            list.add(entry);
        }
        // Сортируем по рейтингу
        Collections.sort(list, new Comparator() {

            public int compare(Object lhs, Object rhs) {
                return compareEntries((UrlEntry) lhs, (UrlEntry) rhs);
            }

            // Higher weight sorts first: weights 7 and 2 give a delta of 5 and return -1, so the
            // entry with 7 comes first. Ties return 0 and keep their list order, because
            // Collections.sort is stable.
            public int compareEntries(UrlEntry lhs, UrlEntry rhs) {
                int delta = 0;
                delta = lhs.weight - rhs.weight;
                if (delta > 0) return -1;
                else if (delta < 0) return 1;
                else return 0;
            }
        });
        // записываем серверы в порядке релейтинга
        entries = new UrlEntry[urls.length];
        // list holds exactly urls.length entries, so toArray fills the preallocated array in
        // sorted order.
        list.toArray(entries);
    }

    /**
     * Проверка на то что все запросы к серверам завершились ошибкой
     */
    protected void checkAllFailed() {
        // Counts only entries whose connection exists and is in one of the two listed states. Null
        // slots and entries not yet launched are not counted, so the owner is told only when the
        // count equals the array length.
        int failed = 0;
        for (int i = 0; i < entries.length; i++) {
            UrlEntry entry = entries[i];
            if (entry != null && entry.request != null) {
                if (entry.request.getState() == Connection.State.LsCQk9y_calbero ||
                        entry.request.getState() == Connection.State.L6TXRW1_calbero) {
                    failed++;
                }
            }
        }

        if (failed == entries.length) {
            owner.onRunnerFailed(this);
        }
    }

    /**
     * attempt records the entry's launch position; request is the connection made for it and stays
     * null until the entry is launched.
     */
    class UrlEntry {
        public UrlDispatcher.Weight weightHolder;
        String url;
        public int attempt;
        public int order;
        public int weight;
        Connection request;
    }

    abstract String getName();
    /**
     * Set by a subclass to the entry whose connection opened first; the owner reads its url when
     * it logs success.
     */
    UrlEntry winner;
    protected final UrlDispatcher owner;
    protected UrlEntry[] entries;
    protected boolean finished = false;

    AbstractUrlRunner(UrlDispatcher owner) {
        this.owner = owner;
    }

}
