// Stand-in for the Firebase remote config settings (obfuscated name c.e.c.q.l): keeps the
// minimum fetch interval given to its builder.
package c.e.c.q;

public class l {

    final long minimumFetchIntervalSeconds;

    public l(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.c_4;
    }

    public static class b_2 {
        /** Minimum fetch interval in seconds. */
        public long c_4;
    }
}
