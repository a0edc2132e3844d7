// Stand-in for the Firebase remote config (obfuscated name c.e.c.q.g_2). There is no server:
// fetch-and-activate makes the XML defaults the active values.
package c.e.c.q;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class g_2 {

    /** Runs work on the main thread. */
    public final Executor c_4 = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** The settings applied by f_2. */
    l settings;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    g_2(Context context) {
        this.context = context;
    }

    /** Sets the defaults from a {@code <defaultsMap><entry><key/><value/></entry>...} resource. */
    public void a(int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        defaults.clear();
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if (parser.getName().equals("entry") && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            parser.close();
        }
    }

    /** Fetch and activate: completes on the main thread with true once the defaults are active. */
    public Task<Boolean> a() {
        final TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        c_4.execute(new Runnable() {
            @Override
            public void run() {
                active = new HashMap<>(defaults);
                task.setResult(true);
            }
        });
        return task.getTask();
    }

    /** The active value of the key, "" when absent. */
    public String a(String key) {
        // Only the activated values are read here, so until a() copies the defaults every key
        // gives "", whereas Firebase falls back to the defaults for a key with no activated value.
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
