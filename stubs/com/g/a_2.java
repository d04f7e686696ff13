// Stand-in for the outside network-request library (not served): a queue that runs each request on
// a background thread; every request carries a tag, and a(tag) cancels those of that tag still
// waiting in the queue.
package com.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class a_2 {

    private static final ExecutorService queue = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "request-queue");
            t.setDaemon(true);
            return t;
        }
    });

    private static final Map<Object, List<Future<?>>> queued = new HashMap<Object, List<Future<?>>>();

    /** Queues a request under a tag. */
    public static synchronized void add(Object tag, Runnable request) {
        List<Future<?>> list = queued.get(tag);
        if (list == null) {
            list = new ArrayList<Future<?>>();
            queued.put(tag, list);
        }
        for (Iterator<Future<?>> it = list.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        list.add(queue.submit(request));
    }

    /** Cancels the requests of this tag that have not started yet. */
    public static synchronized void a(Object tag) {
        List<Future<?>> list = queued.remove(tag);
        if (list != null) {
            for (Future<?> f : list) {
                f.cancel(false);
            }
        }
    }
}
