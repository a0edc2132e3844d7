// Stand-in for the task of the Play services tasks API (obfuscated name c.e.b.b.g.i_2): completed
// once by its producer; completion listeners are posted to the main thread.
package c.e.b.b.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {

    private final List<d_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** True once the task completed with a result. */
    public synchronized boolean d() {
        return complete && exception == null;
    }

    public synchronized T b() {
        return result;
    }

    /** The listener runs on the main thread once the task is complete. */
    public synchronized i_2<T> a(Activity activity, d_2<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    private synchronized void complete(T result, Exception e) {
        this.result = result;
        this.exception = e;
        this.complete = true;
        for (d_2<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(i_2.this);
            }
        });
    }
}
